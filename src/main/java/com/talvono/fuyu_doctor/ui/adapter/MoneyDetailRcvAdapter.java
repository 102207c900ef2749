/*
 * Renders money detail entries into item_money_detail_rcv rows, choosing the label, the sign and
 * the colour of the amount from the entry's detail code.
 */
package com.talvono.fuyu_doctor.ui.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvono.fuyu_doctor.R;
import com.talvono.fuyu_doctor.bean.MoneyDetailEntity;

import java.util.List;

public class MoneyDetailRcvAdapter extends BaseQuickAdapter<MoneyDetailEntity, BaseViewHolder> {
    public MoneyDetailRcvAdapter(@Nullable List<MoneyDetailEntity> data) {
        super(R.layout.item_money_detail_rcv, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MoneyDetailEntity item) {

        // Code 1 is shown as a service fee credit with a blue plus amount, so money 50 gives
        // "+50"; code 2 is shown as a withdrawal with a grey minus amount, "-50".
        if(item.getDetail()==1){
            helper.setText(R.id.tv_item_name,"服务费入账");
            helper.setTextColor(R.id.tv_item_price, Color.parseColor("#2C6EFD"));
            helper.setText(R.id.tv_item_price,"+"+item.getMoney());
            helper.setText(R.id.tv_item_message,item.getMessage());
        }else if(item.getDetail()==2) {
            helper.setText(R.id.tv_item_name,"提现");
            helper.setTextColor(R.id.tv_item_price,Color.parseColor("#999999"));
            helper.setText(R.id.tv_item_price,"-"+item.getMoney());
            helper.setText(R.id.tv_item_message,item.getMessage());
        }
        // The time is set for every code, but for a code other than 1 or 2 the name, price and
        // message views are not written.
        helper.setText(R.id.tv_item_time,item.getCreateTime());


    }
}
