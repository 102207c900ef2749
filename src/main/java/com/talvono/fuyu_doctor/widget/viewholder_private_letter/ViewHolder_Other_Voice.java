/*
 * Shows a received voice message row. Its views are looked up once, and a listener is passed in
 * from outside through setOnClickVoiceListener. Tapping the voice text hands the tapped view and
 * the bound entity to that listener. The listener field is read when the tap happens, not at bind
 * time, so it can be set before or after onBindData. If no listener is set, a tap does nothing.
 */
package com.talvono.fuyu_doctor.widget.viewholder_private_letter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.talvono.fuyu_doctor.R;
import com.talvono.fuyu_doctor.bean.PrivateLetterEntity;
import com.talvono.fuyu_doctor.ui.chat.MessageQueueAdapter;
import com.talvono.fuyu_doctor.widget.CircleImageView;

public class ViewHolder_Other_Voice extends IViewHolderLetter {

    //1.声音布局对象的声明
    public TextView tv_voice;
    public TextView tv_length;
    public TextView tv_time, tv_name;
    public CircleImageView civ_photo;
    //2.设置监听对象声明
    private MessageQueueAdapter.ClickVoiceListener mClickVoiceListener;


    public ViewHolder_Other_Voice(View itemView) {
        super(itemView);
    }

    @Override
    public void initView(View convertView) {
        tv_time = convertView.findViewById(R.id.tv_time);
        civ_photo = convertView.findViewById(R.id.civ_photo);
        tv_voice = convertView.findViewById(R.id.tv_voice);
        tv_length = convertView.findViewById(R.id.tv_length);
        tv_name = convertView.findViewById(R.id.tv_name);
    }

    /**
     * Replaces any earlier listener; passing null makes later taps do nothing.
     */
    public void setOnClickVoiceListener(MessageQueueAdapter.ClickVoiceListener clickVoiceListener) {
        //传入监听
        mClickVoiceListener = clickVoiceListener;
    }

    @Override
    public void onBindData(PrivateLetterEntity entity) {
        try {
            // With no voice path, the method removes the click listener a reused row may carry and
            // returns before attaching one in this bind.
            if (TextUtils.isEmpty(entity.getVoicePath())) {
                tv_voice.setOnClickListener(null);
                return;
            }
            // The lambda captures this bind's entity, and each rebind replaces it, so a reused row
            // reports its current message.
            tv_voice.setOnClickListener(view -> {
                if (mClickVoiceListener != null) {
                    mClickVoiceListener.onClickVoice((TextView) view, entity);
                }
            });
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }


}
