/*
 * Binds consultation entries to rows that show the patient name, the clinic type, the start hour
 * and a status label.
 */
package com.talvono.fuyu_doctor.ui.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvono.fuyu_doctor.R;
import com.talvono.fuyu_doctor.bean.HomeWenZhenEntity;

import java.util.List;

public class HomeWenZhenListAdapter extends BaseQuickAdapter<HomeWenZhenEntity, BaseViewHolder> {

    private Context context;

    public HomeWenZhenListAdapter(Context context, @Nullable List<HomeWenZhenEntity> data) {
        super(R.layout.item_home_wenzhen_rcv, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeWenZhenEntity item) {
        helper.setText(R.id.tv_name, item.getPatientName());//病人名字
        helper.setText(R.id.tv_way,item.getMedClassName());//门诊类型
        // The start hour gets ":00" added, so 9 is shown as "9:00".
        helper.setText(R.id.tv_time,item.getWorkStart()+":00");//时间
        // Status 0 shows the not-started label. Status 2 or 3 shows the ended label. Any other
        // value, such as 1, shows the in-progress label.
        if(item.getStatus()==0){
            helper.setText(R.id.tv_status,"未开始");
        }else if(item.getStatus()==2||item.getStatus()==3){
            helper.setText(R.id.tv_status,"已结束");
        }else {
            helper.setText(R.id.tv_status,"进行中");
        }
    }
}
