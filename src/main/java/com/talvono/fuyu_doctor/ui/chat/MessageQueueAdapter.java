/*
 * Feeds chat messages to a RecyclerView. Each entity maps to one of nine view types from its
 * sender and viewType strings, and the matching row layout and holder are inflated for that type.
 * getItemViewType and onCreateViewHolder must stay in step: each constant the first returns has
 * its own case in the second, and any other number falls to the inform holder. On each bind the
 * current voice or HTML listener is passed to the holder before its data is bound. getItemCount
 * treats a null list as empty.
 */
package com.talvono.fuyu_doctor.ui.chat;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talvono.fuyu_doctor.R;
import com.talvono.fuyu_doctor.bean.PrivateLetterEntity;
import com.talvono.fuyu_doctor.widget.viewholder_private_letter.IViewHolderLetter;
import com.talvono.fuyu_doctor.widget.viewholder_private_letter.ViewHolder_Inform;
import com.talvono.fuyu_doctor.widget.viewholder_private_letter.ViewHolder_My_Html;
import com.talvono.fuyu_doctor.widget.viewholder_private_letter.ViewHolder_My_Pic;
import com.talvono.fuyu_doctor.widget.viewholder_private_letter.ViewHolder_My_Text;
import com.talvono.fuyu_doctor.widget.viewholder_private_letter.ViewHolder_My_Voice;
import com.talvono.fuyu_doctor.widget.viewholder_private_letter.ViewHolder_Other_Html;
import com.talvono.fuyu_doctor.widget.viewholder_private_letter.ViewHolder_Other_Pic;
import com.talvono.fuyu_doctor.widget.viewholder_private_letter.ViewHolder_Other_Text;
import com.talvono.fuyu_doctor.widget.viewholder_private_letter.ViewHolder_Other_Voice;

import java.util.List;

/**
 * 聊天消息列表：按发送方（senderUserType 为 "doctor" 是医生自己，其余是患者）和消息种类
 * （viewType：text / image / voice / html）选行布局和 holder，其他种类按系统通知显示。
 * 语音和 HTML 行的点击交给外面设置的监听。
 */
public class MessageQueueAdapter extends RecyclerView.Adapter<IViewHolderLetter> {

    /**
     * Each value stands for one layout and holder pair. A change must be matched in both switches,
     * and RecyclerView reuses holders only between rows with the same value.
     */
    public static final int TYPE_INFORM = 0;
    public static final int TYPE_MY_TEXT = 1;
    public static final int TYPE_MY_PIC = 2;
    public static final int TYPE_MY_VOICE = 3;
    public static final int TYPE_MY_HTML = 4;
    public static final int TYPE_OTHER_TEXT = 5;
    public static final int TYPE_OTHER_PIC = 6;
    public static final int TYPE_OTHER_VOICE = 7;
    public static final int TYPE_OTHER_HTML = 8;

    private List<PrivateLetterEntity> list;
    private LayoutInflater inflater;
    private ClickVoiceListener clickVoiceListener;
    private ClickHtmlListener clickHtmlListener;

    public interface ClickVoiceListener {
        void onClickVoice(TextView v, PrivateLetterEntity entity);
    }

    public interface ClickHtmlListener {
        void onClickHtml(PrivateLetterEntity entity);
    }

    /**
     * @param list 直接使用这份列表（不复制），列表内容变了再 notify
     */
    public MessageQueueAdapter(Context context, List<PrivateLetterEntity> list) {
        this.list = list;
        inflater = LayoutInflater.from(context);
    }

    public void setOnClickVoiceListener(ClickVoiceListener clickVoiceListener) {
        this.clickVoiceListener = clickVoiceListener;
    }

    public void setClickHtmlListener(ClickHtmlListener clickHtmlListener) {
        this.clickHtmlListener = clickHtmlListener;
    }

    @Override
    public int getItemViewType(int position) {
        PrivateLetterEntity entity = list.get(position);
        // The comparison is exact and case-sensitive, so any other sender type, including null,
        // renders on the patient side.
        boolean my = "doctor".equals(entity.getSenderUserType());
        // A null viewType becomes the empty string; this avoids a NullPointerException in the
        // String switch and sends the row to the inform case. Example: sender "patient" with
        // viewType "voice" gives 7, TYPE_OTHER_VOICE, while viewType "system" gives 0 whatever the
        // sender.
        String viewType = entity.getViewType() == null ? "" : entity.getViewType();
        switch (viewType) {
            case "text":
                return my ? TYPE_MY_TEXT : TYPE_OTHER_TEXT;
            case "image":
                return my ? TYPE_MY_PIC : TYPE_OTHER_PIC;
            case "voice":
                return my ? TYPE_MY_VOICE : TYPE_OTHER_VOICE;
            case "html":
                return my ? TYPE_MY_HTML : TYPE_OTHER_HTML;
            default:
                return TYPE_INFORM;
        }
    }

    @NonNull
    @Override
    public IViewHolderLetter onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_MY_TEXT:
                return new ViewHolder_My_Text(inflate(R.layout.chat_item_text_me, parent));
            case TYPE_MY_PIC:
                return new ViewHolder_My_Pic(inflate(R.layout.chat_item_pic_me, parent));
            case TYPE_MY_VOICE:
                return new ViewHolder_My_Voice(inflate(R.layout.chat_item_voice_me, parent));
            case TYPE_MY_HTML:
                return new ViewHolder_My_Html(inflate(R.layout.chat_item_html_me, parent));
            case TYPE_OTHER_TEXT:
                return new ViewHolder_Other_Text(inflate(R.layout.chat_item_text_you, parent));
            case TYPE_OTHER_PIC:
                return new ViewHolder_Other_Pic(inflate(R.layout.chat_item_pic_you, parent));
            case TYPE_OTHER_VOICE:
                return new ViewHolder_Other_Voice(inflate(R.layout.chat_item_voice_you, parent));
            case TYPE_OTHER_HTML:
                return new ViewHolder_Other_Html(inflate(R.layout.chat_item_html_you, parent));
            default:
                return new ViewHolder_Inform(inflate(R.layout.chat_item_inform, parent));
        }
    }

    private View inflate(int layoutId, ViewGroup parent) {
        // attachToRoot is false because RecyclerView adds the row itself. Passing the parent still
        // lets the row's layout params be built for it.
        return inflater.inflate(layoutId, parent, false);
    }

    /**
     * Listeners are handed over on every bind, so a recycled holder picks up whichever listener is
     * current at that moment, or null if none has been set.
     */
    @Override
    public void onBindViewHolder(@NonNull IViewHolderLetter holder, int position) {
        // 监听在绑定时交给 holder，所以先建适配器、后设监听也可以
        if (holder instanceof ViewHolder_My_Voice) {
            ((ViewHolder_My_Voice) holder).setOnClickVoiceListener(clickVoiceListener);
        } else if (holder instanceof ViewHolder_Other_Voice) {
            ((ViewHolder_Other_Voice) holder).setOnClickVoiceListener(clickVoiceListener);
        } else if (holder instanceof ViewHolder_My_Html) {
            ((ViewHolder_My_Html) holder).setClickHtmlListener(clickHtmlListener);
        }
        // Binding by position relies on getItemCount, which returns 0 for a null list, so no row
        // is bound when the list is absent.
        holder.onBindData(list.get(position));
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }
}
