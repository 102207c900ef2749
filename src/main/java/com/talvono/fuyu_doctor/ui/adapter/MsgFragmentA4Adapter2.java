/*
 * Shows clinical trial records in the shared item_msg1_a3 layout with only six lines: name,
 * registration number, principal, unit, start time and recruit count. The inclusion and exclusion
 * lines are hidden on every bind. Delete and details controls are shown only when the
 * constructor's flag is set. Their taps go to a listener that must be registered through
 * setonMsgFragmentA4CallBack2, and without one they do nothing.
 */
package com.talvono.fuyu_doctor.ui.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvono.fuyu_doctor.R;
import com.talvono.fuyu_doctor.bean.ClinicalTrialsResp;

import java.util.List;

public class MsgFragmentA4Adapter2 extends BaseQuickAdapter<ClinicalTrialsResp, BaseViewHolder> {

    private Context context;

    private onMsgFragmentA4CallBack2 callBack;
    private boolean isShowDelete = false;

    public MsgFragmentA4Adapter2(Context context, boolean isShowDelete, @Nullable List<ClinicalTrialsResp> data) {
        super(R.layout.item_msg1_a3, data);
        this.context = context;
        this.isShowDelete = isShowDelete;
    }

    @Override
    protected void convert(final BaseViewHolder helper, ClinicalTrialsResp item) {
        helper.setText(R.id.tv_text1, "研究名称：" + item.getTestName());
        helper.setText(R.id.tv_text2, "1注册号或登记号：" + item.getRegistrationNumber());
        helper.setText(R.id.tv_text3, "2研究负责人：" + item.getPrincipal());
        helper.setText(R.id.tv_text4, "3所在单位：" + item.getBelongsTo());
        helper.setText(R.id.tv_text5, "4研究启动时间：" + item.getStartTime());
        helper.setText(R.id.tv_text6, "5招募人数：" + item.getNumber());
        // tv_text7 and tv_text8 exist in the layout but are not filled here, so they are hidden
        // rather than left blank.
        helper.setVisible(R.id.tv_text7,false);
        helper.setVisible(R.id.tv_text8,false);

        helper.setVisible(R.id.img_delete, isShowDelete);
        helper.setVisible(R.id.tv_details, isShowDelete);

        // Click listeners are attached whether or not the controls are visible, and they pass the
        // holder's position as read at click time.
        helper.setOnClickListener(R.id.img_delete, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callBack != null) {
                    callBack.delete(helper.getPosition());
                }
            }
        });

        helper.setOnClickListener(R.id.tv_details, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callBack != null) {
                    callBack.details(helper.getPosition());
                }
            }
        });

    }

    /**
     * 临床试验  --- 删除和详情  按钮回调
     */
    public interface onMsgFragmentA4CallBack2 {
        void delete(int pos);

        void details(int pos);
    }


    /**
     * Replaces any previously set listener; passing null turns off both callbacks.
     */
    public void setonMsgFragmentA4CallBack2(onMsgFragmentA4CallBack2 callBack) {
        this.callBack = callBack;
    }

}
