/*
 * Binds DICOM entries to rows that show the location with its time and the category. Each row's
 * next button hands the entry's URL to the onDicomRcvCallBack given at construction.
 */
package com.talvono.fuyu_doctor.ui.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvono.fuyu_doctor.R;
import com.talvono.fuyu_doctor.bean.DicomEntity;

import java.util.List;

public class DicomRcvAdapter extends BaseQuickAdapter<DicomEntity, BaseViewHolder> {

    private Context context;
    private onDicomRcvCallBack callBack;

    public DicomRcvAdapter(Context context, @Nullable List<DicomEntity> data, onDicomRcvCallBack callBack) {
        super(R.layout.item_dicom_rcv, data);
        this.context = context;
        this.callBack = callBack;
    }

    @Override
    protected void convert(BaseViewHolder helper, final DicomEntity item) {
        // For example, location "Chest" with time "10:00" is shown as "Chest(10:00)".
        helper.setText(R.id.tv_location, item.getLocation() + "(" + item.getTime() + ")");
        helper.setText(R.id.tv_category, item.getType());

        // The listener captures this row's item, so a click reports the URL of the entry bound at
        // that time.
        helper.setOnClickListener(R.id.tv_next, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click is ignored when no callback was given or the entry has an empty URL.
                if (callBack != null && !TextUtils.isEmpty(item.getUrl()))
                    callBack.goDicom(item.getUrl());
            }
        });
    }

    public interface onDicomRcvCallBack {
        void goDicom(String url);
    }
}
