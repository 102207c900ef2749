/*
 * Binds each last-message entry to a conversation row showing the patient name, a one-line
 * preview, the send time and an avatar. The preview comes from the message's view type rather than
 * from its content alone. convert runs for every bound row and receives the item at that position.
 */
package com.talvono.fuyu_doctor.ui.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvono.fuyu_doctor.R;
import com.talvono.fuyu_doctor.bean.LaseMessageEntity;

import java.util.List;

public class ConversationRcvAdapter extends BaseQuickAdapter<LaseMessageEntity, BaseViewHolder> {
    private Context context;

    public ConversationRcvAdapter(Context context, @Nullable List<LaseMessageEntity> data) {
        super(R.layout.item_conversation_rcv, data);
        // The context is kept only for the Glide avatar load in convert.
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, LaseMessageEntity item) {
        // A reused row is cleared first, so an empty name, preview or time stays blank.
        helper.setText(R.id.tv_name, "");
        helper.setText(R.id.tv_text, "");
        helper.setText(R.id.tv_time, "");
        if (!TextUtils.isEmpty(item.getPatientName()))
            helper.setText(R.id.tv_name, item.getPatientName());

        if (!TextUtils.isEmpty(item.getViewType())) {
            String sign = "";
            // Only these four types yield a preview. Any other type leaves sign empty, so tv_text
            // stays blank.
            switch (item.getViewType()) {
                // Image, voice and html messages show fixed labels. Only a "text" message shows
                // its own content as the preview.
                case "image":
                    sign = "图片";
                    break;
                case "text":
                    // A "text" message with empty content leaves sign empty, so the preview stays
                    // blank.
                    sign = item.getContent();
                    break;
                case "voice":
                    sign = "语音";
                    break;
                case "html":
                    sign = "处理事件";
                    break;
            }
            if (!TextUtils.isEmpty(sign))
                helper.setText(R.id.tv_text, sign);
        }

        if (!TextUtils.isEmpty(item.getSendTime()))
            helper.setText(R.id.tv_time, item.getSendTime());

        ImageView imgHead = helper.getView(R.id.img_head);
        // Every row gets the same bundled patient_photo resource, since nothing from the item
        // picks the avatar.
        Glide.with(context).load(R.mipmap.patient_photo).into(imgHead);

    }

}
