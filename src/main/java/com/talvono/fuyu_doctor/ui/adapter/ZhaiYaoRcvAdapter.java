/*
 * Lists ZhaiYaoEntity.PresentBean records in item_zhaiyao_rcv, one row per record showing its time
 * and its description, with no click handling or per-row state.
 */
package com.talvono.fuyu_doctor.ui.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvono.fuyu_doctor.R;
import com.talvono.fuyu_doctor.bean.ZhaiYaoEntity;

import java.util.List;

public class ZhaiYaoRcvAdapter extends BaseQuickAdapter<ZhaiYaoEntity.PresentBean, BaseViewHolder> {

    public ZhaiYaoRcvAdapter(@Nullable List<ZhaiYaoEntity.PresentBean> data) {
        super(R.layout.item_zhaiyao_rcv, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ZhaiYaoEntity.PresentBean presentBean) {
        // Both fields are written on every bind, so a recycled row always shows its current
        // record.
        baseViewHolder.setText(R.id.tv_zhaiyao_time, presentBean.getTime());
        baseViewHolder.setText(R.id.tv_zhaiyao_content, presentBean.getDescription());

    }
}
