/*
 * Read-only view of clinical trial records in the item_msg1_a3 layout. All eight text lines are
 * filled, numbered 1 to 7 after the name, and the delete and details controls are always hidden.
 * No click listeners or callback are set, so the rows offer no actions.
 */
package com.talvono.fuyu_doctor.ui.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvono.fuyu_doctor.R;
import com.talvono.fuyu_doctor.bean.ClinicalTrialsResp;

import java.util.List;

public class MsgFragmentA6Adapter extends BaseQuickAdapter<ClinicalTrialsResp, BaseViewHolder> {


    public MsgFragmentA6Adapter( @Nullable List<ClinicalTrialsResp> data) {
        super(R.layout.item_msg1_a3, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, ClinicalTrialsResp item) {
        helper.setText(R.id.tv_text1, "研究名称：" + item.getTestName());
        helper.setText(R.id.tv_text2, "1注册号或登记号：" + item.getRegistrationNumber());
        helper.setText(R.id.tv_text3, "2研究负责人：" + item.getPrincipal());
        helper.setText(R.id.tv_text4, "3所在单位：" + item.getBelongsTo());
        helper.setText(R.id.tv_text5, "4研究启动时间：" + item.getStartTime());
        helper.setText(R.id.tv_text6, "5招募人数：" + item.getNumber());
        helper.setText(R.id.tv_text7, "6患者纳入标准：" + item.getIncludedStandard());
        helper.setText(R.id.tv_text8, "7患者排除标准：" + item.getRuleOutStandard());
        // Hidden on every bind because the shared layout carries these controls for the adapters
        // that use them.
        helper.setVisible(R.id.img_delete, false);
        helper.setVisible(R.id.tv_details, false);

    }
}
