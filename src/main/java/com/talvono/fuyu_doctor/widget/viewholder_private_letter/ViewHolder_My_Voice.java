/*
 * Holds a voice-message row. Binding wires taps on the voice text to the listener set by
 * setOnClickVoiceListener, and does so only when the entity has a voice path.
 */
package com.talvono.fuyu_doctor.widget.viewholder_private_letter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.talvono.fuyu_doctor.R;
import com.talvono.fuyu_doctor.bean.PrivateLetterEntity;
import com.talvono.fuyu_doctor.ui.chat.MessageQueueAdapter;
import com.talvono.fuyu_doctor.widget.CircleImageView;

//音频消息
public class ViewHolder_My_Voice extends IViewHolderLetter {

    public TextView tv_time;
    public CircleImageView civ_photo;
    public TextView tv_voice;
    public TextView tv_length;
    public TextView tv_name;

    /**
     * Receives the tapped voice view together with the bound entity.
     */
    private MessageQueueAdapter.ClickVoiceListener mClickVoiceListener;

    public ViewHolder_My_Voice(View itemView) {
        super(itemView);
    }

    @Override
    public void initView(View itemView) {
        tv_time = itemView.findViewById(R.id.tv_time);
        civ_photo = itemView.findViewById(R.id.civ_photo);
        tv_voice = itemView.findViewById(R.id.tv_voice);
        tv_length = itemView.findViewById(R.id.tv_length);
        tv_name = itemView.findViewById(R.id.tv_name);
    }

    /**
     * The lambda reads this field at tap time, so setting it after binding still takes effect;
     * while it is null, taps do nothing.
     */
    public void setOnClickVoiceListener(MessageQueueAdapter.ClickVoiceListener clickVoiceListener) {
        this.mClickVoiceListener = clickVoiceListener;
    }

    //设置数据
    @Override
    public void onBindData(final PrivateLetterEntity privateLetterEntity) {
        // Exceptions during binding are printed and swallowed rather than passed on to the
        // adapter.
        try {
            // A click handler is attached only when there is a voice path; otherwise the one a
            // reused row may carry is removed.
            if (!TextUtils.isEmpty(privateLetterEntity.getVoicePath())) {
                tv_voice.setOnClickListener(view -> {
                    if (mClickVoiceListener != null) {
                        // view is tv_voice itself, so the cast to TextView holds.
                        mClickVoiceListener.onClickVoice((TextView) view, privateLetterEntity);
                    }
                });
            } else {
                tv_voice.setOnClickListener(null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
