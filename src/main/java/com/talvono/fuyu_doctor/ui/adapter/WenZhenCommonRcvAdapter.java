/*
 * Binds WenZhenItemEntity rows into one shared item layout and reports button taps through
 * onWenZhenAdapterCallBack. A list mode fixed at construction decides which action buttons a row
 * shows. Each bind hides all four buttons and then reveals the mode's set, so recycled rows never
 * carry buttons from another mode. The status code is turned into a label through
 * Constant.orderStatusName, and status also sets the refund button's label and whether it is
 * clickable. A tap passes a button code from 0 to 3 and the row position to the callback; with a
 * null callback, taps do nothing.
 */
package com.talvono.fuyu_doctor.ui.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvono.fuyu_doctor.R;
import com.talvono.fuyu_doctor.bean.WenZhenItemEntity;
import com.talvono.fuyu_doctor.common.config.Constant;

import java.util.List;

public class WenZhenCommonRcvAdapter extends BaseQuickAdapter<WenZhenItemEntity, BaseViewHolder> {
    private Context context;
    private onWenZhenAdapterCallBack callBack;
    /**
     * Mode 0 shows tv_suizhen, 1 shows tv_open and tv_out, 2 shows tv_open2; any other value shows
     * none of them.
     */
    private int type = 0;

    public WenZhenCommonRcvAdapter(Context context, int type,@Nullable List<WenZhenItemEntity> data,onWenZhenAdapterCallBack callBack) {
        super(R.layout.item_wenzhen_common_rcv, data);
        this.context = context;
        this.type = type;
        this.callBack = callBack;
    }

    @Override
    protected void convert(BaseViewHolder holder, WenZhenItemEntity entity) {
        // All four are hidden first so every reused row starts from the same state before the
        // mode's buttons are turned on.
        holder.setVisible(R.id.tv_suizhen,false);
        holder.setVisible(R.id.tv_open,false);
        holder.setVisible(R.id.tv_open2,false);
        holder.setVisible(R.id.tv_out,false);

        if (type == 0) {
            holder.setVisible(R.id.tv_suizhen,true);
        } else if (type == 1) {
            holder.setVisible(R.id.tv_open, true);
            holder.setVisible(R.id.tv_out, true);
        } else if (type == 2) {
            holder.setVisible(R.id.tv_open2, true);
        }

        // Status is a string while the map keys are ints, so each key is compared as decimal text;
        // for status "3" the label under key 3 is shown. If no key matches, tv_order_status is not
        // written in this bind.
        for (int i : Constant.orderStatusName.keySet()) {
            if (entity.getStatus().equals(String.valueOf(i))) {
                holder.setText(R.id.tv_order_status, Constant.orderStatusName.get(i));
            }
        }

        holder.setText(R.id.tv_name, entity.getPatientName());
        holder.setText(R.id.tv_content, entity.getDiseaseName());
        // The date parts are joined with dots, then a space, then workStart followed by ":00";
        // workStart 9 ends the text in " 9:00".
        holder.setText(R.id.tv_time, entity.getYear() + "." + entity.getMonth() + "." + entity.getDay() + " " + entity.getWorkStart() + ":00");


        // A reused row may come from a refunded one or from one wired to code 0, so tv_out gets the
        // layout's label back and loses any listener first. For status "7" or "8", tv_out then gets
        // a fixed label and no click listener. Any other status, including empty, wires tv_out to
        // code 0.
        holder.setText(R.id.tv_out, "退费提醒");
        holder.setOnClickListener(R.id.tv_out, null);
        if (!TextUtils.isEmpty(entity.getStatus())&&entity.getStatus().equals("7")){
            holder.setText(R.id.tv_out, "退款完成");
        }else if (!TextUtils.isEmpty(entity.getStatus())&&entity.getStatus().equals("8")){
            holder.setText(R.id.tv_out, "退款失败");
        }else {
            holder.setOnClickListener(R.id.tv_out, v -> {
                if (callBack != null) {
                    callBack.tvClick(0, holder.getPosition());
                }
            });
        }

        // These three listeners are set on every bind whatever the mode, so hidden buttons keep
        // theirs. Each lambda reads holder.getPosition() at tap time, not at bind time.
        holder.setOnClickListener(R.id.tv_open, v -> {
            if (callBack != null) {
                callBack.tvClick(1, holder.getPosition());
            }
        });
        holder.setOnClickListener(R.id.tv_suizhen, v -> {
            if (callBack != null) {
                callBack.tvClick(2, holder.getPosition());
            }
        });
        holder.setOnClickListener(R.id.tv_open2, v -> {
            if (callBack != null) {
                callBack.tvClick(3, holder.getPosition());
            }
        });
    }

    /**
     * Receives the button code (0 tv_out, 1 tv_open, 2 tv_suizhen, 3 tv_open2) and the tapped
     * row's position.
     */
    public interface onWenZhenAdapterCallBack {
        void tvClick(int type, int position);
    }
}
