/*
 * Binds course period entries to list rows, each showing the period title followed by its duration
 * in parentheses.
 */
package com.talvono.fuyu_doctor.ui.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvono.fuyu_doctor.R;
import com.talvono.fuyu_doctor.bean.CourseInfoEntity;

import java.util.List;

public class KeChengListAdapter extends BaseQuickAdapter<CourseInfoEntity.PeriodListBean, BaseViewHolder> {

    public KeChengListAdapter(@Nullable List<CourseInfoEntity.PeriodListBean> data) {
        super(R.layout.item_kechenglist_rcv, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseInfoEntity.PeriodListBean item) {
        // For example, title "Intro" with duration "10min" is shown as "Intro(10min)".
        helper.setText(R.id.tv_keshi_name,item.getPeriodTitle()+"("+item.getPeriodDuration()+")");
    }
}
