/*
 * Binds schedule entries to a row of day cells, each showing a weekday label and a day text. The
 * entry with selected == 1 gets the highlighted style.
 */
package com.talvono.fuyu_doctor.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvono.fuyu_doctor.R;
import com.talvono.fuyu_doctor.bean.HomeScheduleEntity;
import com.talvono.fuyu_doctor.utils.TimeUtils;

import java.util.List;

public class HomeDataRcvAdapter extends BaseQuickAdapter<HomeScheduleEntity, BaseViewHolder> {

    private Context context;

    public HomeDataRcvAdapter(Context context, @Nullable List<HomeScheduleEntity> data) {
        super(R.layout.item_home_data_rcv, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeScheduleEntity item) {

        // The default colours and a transparent background are restored first, because a recycled
        // cell may still carry the highlight from an earlier selected entry.
        helper.setTextColor(R.id.tv_day, context.getResources().getColor(R.color.color_666666));
        helper.setTextColor(R.id.tv_week, context.getResources().getColor(R.color.color_666666));
        helper.setBackgroundColor(R.id.tv_day, Color.TRANSPARENT);
        // selected == 1 marks the highlighted day: white day text on a blue shape, with a blue week
        // label.
        if (item.getSelected() == 1) {
            helper.setTextColor(R.id.tv_day, context.getResources().getColor(R.color.white));
            helper.setTextColor(R.id.tv_week, context.getResources().getColor(R.color.blue));
            helper.setBackgroundRes(R.id.tv_day, R.drawable.shape_2dp_blue);
        }

        // The weekday label comes from the entry's date, and the day text comes from its
        // timestamp, both formatted by TimeUtils.
        helper.setText(R.id.tv_week, TimeUtils.getWeek(item.getDate()));
        helper.setText(R.id.tv_day, TimeUtils.timeToday(item.getTimestamp()));
    }
}
