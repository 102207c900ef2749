/*
 * Shows each WebTherapyRespEntity as a row of item_wenzhen1: one line combining the patient's
 * name, sex and age after fixed labels, with the illness description below it.
 */
package com.talvono.fuyu_doctor.ui.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvono.fuyu_doctor.R;
import com.talvono.fuyu_doctor.bean.WebTherapyRespEntity;

import java.util.List;

public class WenZhenRcvAdapter extends BaseQuickAdapter<WebTherapyRespEntity, BaseViewHolder> {
    private Context context;

    public WenZhenRcvAdapter(Context context, @Nullable List<WebTherapyRespEntity> data) {
        super(R.layout.item_wenzhen1, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, WebTherapyRespEntity item) {
        // The values are concatenated as they are, so a null field prints as "null" in the line.
        helper.setText(R.id.tv_user_msg, "患者姓名:" + item.getPatientName() + "   性别:" + item.getPatientSex() + "   年龄:" + item.getPatientAge());
        helper.setText(R.id.tv_content, item.getIllnessDescription());
    }
}
