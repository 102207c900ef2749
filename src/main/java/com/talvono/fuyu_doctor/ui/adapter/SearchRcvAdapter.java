/*
 * Lists clinical-trial search results as single text rows showing the trial name and the person in
 * charge. The row backgrounds alternate between two translucent colours.
 */
package com.talvono.fuyu_doctor.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvono.fuyu_doctor.R;
import com.talvono.fuyu_doctor.bean.ClinicalTrialsResp;

import java.util.List;

public class SearchRcvAdapter extends BaseQuickAdapter<ClinicalTrialsResp, BaseViewHolder> {
    private Context context;

    public SearchRcvAdapter(Context context, @Nullable List<ClinicalTrialsResp> data) {
        super(R.layout.item_search_rcv, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ClinicalTrialsResp item) {

        TextView tvText = helper.getView(R.id.tv_text);
        // Name and person in charge are separated by three spaces.
        tvText.setText(item.getTestName() + "   " + item.getPrincipal());

        int position = helper.getPosition();
        // Even positions get the first colour and odd positions the second, so row 0 and row 2
        // match while row 1 differs.
        if (position % 2 == 0) {
            tvText.setBackgroundColor(Color.parseColor("#73cbe7fb"));
        } else {
            tvText.setBackgroundColor(Color.parseColor("#73bbd6fb"));
        }

    }
}
