/*
 * Binds WebTherapyRespEntity rows into item_wenzhen2, filling in end time, patient name and
 * illness description, and shows layout_img only when the status is "3".
 */
package com.talvono.fuyu_doctor.ui.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvono.fuyu_doctor.R;
import com.talvono.fuyu_doctor.bean.WebTherapyRespEntity;

import java.util.List;

public class WenZhenRcvAdapter2 extends BaseQuickAdapter<WebTherapyRespEntity, BaseViewHolder> {
    private Context context;

    public WenZhenRcvAdapter2(Context context, @Nullable List<WebTherapyRespEntity> data) {
        super(R.layout.item_wenzhen2, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, WebTherapyRespEntity item) {
        helper.setText(R.id.tv_time, item.getEndTime());
        helper.setText(R.id.tv_name, item.getPatientName());
        helper.setText(R.id.tv_content, item.getIllnessDescription());

        // equals is called on the constant, so a null status takes the else branch and hides the
        // image. Both branches set visibility, so a recycled row never keeps another row's image
        // state.
        if ("3".equals(item.getStatus())) {
            helper.setVisible(R.id.layout_img, true);
        } else {
            helper.setVisible(R.id.layout_img, false);
        }
    }
}
