/*
 * Binds prescriptions to item_chufang rows showing review status, diagnosis, doctor, drug names
 * and update time. The review status picks the title text and colour and decides whether the edit
 * button tv_update is shown. A tap on that button hands the row position to
 * ChuFangRcvAdapterCallBack. Every entity must carry a non-null PrescriptionInfo2Resp and drug
 * list, since both are read without checks.
 */
package com.talvono.fuyu_doctor.ui.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvono.fuyu_doctor.R;
import com.talvono.fuyu_doctor.bean.PrescriptionEntity;

import java.util.List;

public class ChuFangRcvAdapter extends BaseQuickAdapter<PrescriptionEntity, BaseViewHolder> {
    private Context context;
    private ChuFangRcvAdapterCallBack callBack;

    public ChuFangRcvAdapter(Context context, ChuFangRcvAdapterCallBack callBack, @Nullable List<PrescriptionEntity> data) {
        super(R.layout.item_chufang, data);
        this.context = context;
        this.callBack = callBack;
    }

    @Override
    protected void convert(BaseViewHolder holder, PrescriptionEntity entity) {
        // A reused row may come from an approved one: the edit button is shown again first.
        holder.setVisible(R.id.tv_update, true);
        // Status 4 reads "review failed" in color_ff4d02, status 2 reads "review passed" in blue
        // with the edit button hidden, and any other value reads "not reviewed" in grey.
        if (entity.getPrescriptionInfo2Resp().getReviewStatus() == 4) {
            holder.setText(R.id.tv_title, "审核失败");
            holder.setTextColor(R.id.tv_title, context.getResources().getColor(R.color.color_ff4d02));
        } else if (entity.getPrescriptionInfo2Resp().getReviewStatus() == 2) {
            holder.setText(R.id.tv_title, "审核通过");
            holder.setVisible(R.id.tv_update, false);
            holder.setTextColor(R.id.tv_title, context.getResources().getColor(R.color.blue));
        } else {
            holder.setText(R.id.tv_title, "未审核");
            holder.setTextColor(R.id.tv_title, context.getResources().getColor(R.color.color_999999));
        }

        holder.setText(R.id.tv_zhenduan, entity.getPrescriptionInfo2Resp().getDiseaseName());
        holder.setText(R.id.tv_doctor_name, entity.getPrescriptionInfo2Resp().getDoctorName());
        // Drug names are appended back to back with no separator, so drugs "A" and "B" show as
        // "AB"; an empty drug list gives empty text.
        StringBuffer sb = new StringBuffer();
        for (PrescriptionEntity.PrescriptionDrugInfoResp yaoEntity : entity.getList()) {
            sb.append(yaoEntity.getDrugName());
        }

        holder.setText(R.id.tv_yao, sb);
        holder.setText(R.id.tv_time, entity.getPrescriptionInfo2Resp().getUpdateTime());

        // The position comes from the holder at tap time, and a null callback makes the tap do
        // nothing. Approved rows hide this button, so only other statuses reach go.
        holder.setOnClickListener(R.id.tv_update, v -> {
            if (callBack != null) {
                callBack.go(holder.getPosition());
            }
        });
    }


    public interface ChuFangRcvAdapterCallBack {
        public void go(int position);
    }

}
