/*
 * Binds clinical trial records into item_msg1_a3 rows and forwards taps on a row's delete and
 * details controls to a listener. The constructor fixes a type, which picks between two text
 * layouts, and also fixes whether the delete and details controls appear. The listener is
 * registered afterwards through setonMsgFragmentA3CallBack, and taps are ignored until then. Each
 * bind sets every text and visibility it touches in both branches, so recycled rows do not carry
 * over a previous item's state.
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

public class MsgFragmentA3Adapter extends BaseQuickAdapter<ClinicalTrialsResp, BaseViewHolder> {

    private Context context;

    private onMsgFragmentA3CallBack callBack;
    private boolean isShowDelete=false;

    private int type;
    public MsgFragmentA3Adapter(int type,boolean isShowDelete,Context context, @Nullable List<ClinicalTrialsResp> data) {
        super(R.layout.item_msg1_a3, data);
        this.context = context;
        this.type=type;
        this.isShowDelete=isShowDelete;
    }

    @Override
    protected void convert(final BaseViewHolder helper, ClinicalTrialsResp item) {
        helper.setText(R.id.tv_text1, "研究名称：" + item.getTestName());
        // For any type except 3, all eight lines are filled and numbered 1 to 7 after the name;
        // type 3 hides the registration number line and renumbers the rest 1 to 6.
        if (type != 3) {
            helper.setText(R.id.tv_text2, "1注册号或登记号：" + item.getRegistrationNumber());
            helper.setText(R.id.tv_text3, "2研究负责人：" + item.getPrincipal());
            helper.setText(R.id.tv_text4, "3所在单位：" + item.getBelongsTo());
            helper.setText(R.id.tv_text5, "4研究启动时间：" + item.getStartTime());
            helper.setText(R.id.tv_text6, "5招募人数：" + item.getNumber());
            helper.setText(R.id.tv_text7, "6患者纳入标准：" + item.getIncludedStandard());
            helper.setText(R.id.tv_text8, "7患者排除标准：" + item.getRuleOutStandard());
            helper.setVisible(R.id.tv_text2,true);
        } else {
            helper.setText(R.id.tv_text3, "1研究负责人：" + item.getPrincipal());
            helper.setText(R.id.tv_text4, "2所在单位：" + item.getBelongsTo());
            helper.setText(R.id.tv_text5, "3研究启动时间：" + item.getStartTime());
            helper.setText(R.id.tv_text6, "4招募人数：" + item.getNumber());
            helper.setText(R.id.tv_text7, "5患者纳入标准：" + item.getIncludedStandard());
            helper.setText(R.id.tv_text8, "6患者排除标准：" + item.getRuleOutStandard());
            helper.setVisible(R.id.tv_text2,false);
        }

        helper.setVisible(R.id.img_delete,isShowDelete);
        helper.setVisible(R.id.tv_details,isShowDelete);

        // Listeners are attached on every bind, even when the controls are hidden, and they read
        // the holder's position at click time rather than at bind time.
        helper.setOnClickListener(R.id.img_delete, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(callBack!=null){
                    callBack.delete(helper.getPosition());
                }
            }
        });

        helper.setOnClickListener(R.id.tv_details, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(callBack!=null){
                    callBack.details(helper.getPosition());
                }
            }
        });

    }


    /**
     * Receives the holder position of the row whose delete or details control was tapped.
     */
    public interface onMsgFragmentA3CallBack{
        void delete(int pos);
         void details(int pos);
    }


    public void setonMsgFragmentA3CallBack(onMsgFragmentA3CallBack callBack){
        this.callBack=callBack;

    }

}
