/*
 * Lists ZhongLiuEntity records in item_msg_msga4 rows with six labelled counts and lets a caller
 * react to a row's update control. The listener is supplied to the constructor together with a
 * type: type 1 hides the update control, and any other type shows it.
 */
package com.talvono.fuyu_doctor.ui.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvono.fuyu_doctor.R;
import com.talvono.fuyu_doctor.bean.ZhongLiuEntity;

import java.util.List;

public class MsgFragmentA4Adapter1 extends BaseQuickAdapter<ZhongLiuEntity, BaseViewHolder> {

    private Context context;
    private onMsgFragmentA4CallBack callBack;

    private int type = 0;

    public MsgFragmentA4Adapter1(Context context,int type, @Nullable List<ZhongLiuEntity> data, onMsgFragmentA4CallBack callBack) {
        super(R.layout.item_msg_msga4, data);
        this.context = context;
        this.callBack = callBack;
        this.type=type;
    }

    @Override
    protected void convert(final BaseViewHolder helper, ZhongLiuEntity item) {

        helper.setText(R.id.tv_tv0, "肿瘤名称：" + item.getCancerName());
        helper.setText(R.id.tv_tv1, "术式：" + item.getOperationMethod());
        helper.setText(R.id.tv_tv2, "总人数：" + item.getNumber());
        helper.setText(R.id.tv_tv3, "住院人数：" + item.getInHospitalNumber());
        helper.setText(R.id.tv_tv4, "门诊人数：" + item.getOutpatientNumber());
        helper.setText(R.id.tv_tv5, "手术台数：" + item.getOperationNumber());
        // Both branches set visibility explicitly because a recycled row keeps the state of its
        // previous item.
        if(type==1){
            helper.setVisible(R.id.tv_update,false);
        }else {
            helper.setVisible(R.id.tv_update, true);
        }

        // The listener is set on each bind and reports the holder's position when tapped; a null
        // callback makes the tap do nothing.
        helper.setOnClickListener(R.id.tv_update, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callBack != null) {
                    callBack.update(helper.getPosition());
                }
            }
        });
    }


    public interface onMsgFragmentA4CallBack {
        void update(int pos);
    }


}
