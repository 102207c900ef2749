/*
 * Builds the chat input bar by inflating one layout into this vertical LinearLayout and caching
 * its views. The class only handles visibility. The voice icon toggles between the hold-to-talk
 * button and the text editor. The face and more panels exclude each other and hide the soft
 * keyboard, and touching the editor closes both panels. Every TextView found under the face panel
 * becomes a button that inserts its own text at the cursor. Callers wire the remaining clicks
 * through the getters and read or replace the text with getEditText and setEditText.
 */
package com.talvono.fuyu_doctor.ui.chat;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talvono.fuyu_doctor.R;
import com.talvono.fuyu_doctor.ui.chat.recoder.RecorderButton;

import java.util.ArrayList;
import java.util.List;

/**
 * 聊天界面底部的输入区：语音/文字切换、输入框、按住说话按钮、表情面板、更多功能面板
 * （图片、拍照、常用语、开处方、问诊小结、电子病历、医生排班、语音通话）。
 * 各按钮的点击由聊天界面通过 getter 取得后自行设置，这里只管切换显示。
 */
public class MessageInputLayout extends LinearLayout {

    private ImageView iv_voice;
    private TextView tv_voice_word;
    private LinearLayout edit_layout;
    private EditText et_content;
    private RecorderButton btn_voice;
    private ImageView iv_face;
    private ImageView iv_more;
    private TextView btn_send;
    private LinearLayout faceLayout;
    private LinearLayout moreLayout;
    private LinearLayout ll_pic;
    private LinearLayout ll_camera;
    private LinearLayout commonPhraseLayout;
    private LinearLayout prescriptionLayout;
    private LinearLayout inquirySummaryLayout;
    private LinearLayout medicalRecordLayout;
    private LinearLayout doctorScheduleLayout;
    private LinearLayout voiceCallLayout;

    public MessageInputLayout(Context context) {
        this(context, null);
    }

    public MessageInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // attachToRoot is true, so the inflated children become children of this view;
        // findViewById below searches them, and the orientation set above applies to them.
        LayoutInflater.from(context).inflate(R.layout.chat_layout_message_input, this, true);
        iv_voice = findViewById(R.id.iv_voice);
        tv_voice_word = findViewById(R.id.tv_voice_word);
        edit_layout = findViewById(R.id.edit_layout);
        et_content = findViewById(R.id.et_content);
        btn_voice = findViewById(R.id.btn_voice);
        iv_face = findViewById(R.id.iv_face);
        iv_more = findViewById(R.id.iv_more);
        btn_send = findViewById(R.id.btn_send);
        faceLayout = findViewById(R.id.face_layout);
        moreLayout = findViewById(R.id.more_layout);
        ll_pic = findViewById(R.id.ll_pic);
        ll_camera = findViewById(R.id.ll_camera);
        // The generic ids ll1 to ll6 map, in order, to common phrases, prescription, inquiry
        // summary, medical record, doctor schedule and voice call.
        commonPhraseLayout = findViewById(R.id.ll1);
        prescriptionLayout = findViewById(R.id.ll2);
        inquirySummaryLayout = findViewById(R.id.ll3);
        medicalRecordLayout = findViewById(R.id.ll4);
        doctorScheduleLayout = findViewById(R.id.ll5);
        voiceCallLayout = findViewById(R.id.ll6);

        // 语音/文字切换
        iv_voice.setOnClickListener(v -> {
            // The record button's visibility marks the current mode. When it is visible the bar is
            // in voice mode, so this branch returns to text mode; it does not reopen the keyboard.
            if (btn_voice.getVisibility() == VISIBLE) {
                btn_voice.setVisibility(GONE);
                edit_layout.setVisibility(VISIBLE);
                iv_voice.setImageResource(R.drawable.chat_ic_voice);
                tv_voice_word.setText("语音");
            } else {
                // Entering voice mode first closes both panels and the keyboard, so only the
                // record button remains.
                hideFaceLayout();
                hideKeyboard();
                edit_layout.setVisibility(GONE);
                btn_voice.setVisibility(VISIBLE);
                iv_voice.setImageResource(R.drawable.chat_ic_keyboard);
                tv_voice_word.setText("键盘");
            }
        });
        // 点输入框时收起面板，让键盘出来
        et_content.setOnTouchListener((v, event) -> {
            // Only the initial press closes the panels. Returning false lets the editor still
            // handle the touch, so it takes focus and can bring up the keyboard.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                hideFaceLayout();
            }
            return false;
        });
        // 点表情把它加到输入框光标处
        for (TextView face : findFaces(faceLayout, new ArrayList<>())) {
            face.setOnClickListener(v -> {
                // getSelectionStart can be -1 when the editor has no cursor; it is clamped to 0,
                // so the face goes at the front. Example: "hello" with the cursor at 2 becomes
                // "he" + face + "llo". A selected range is not replaced; the face is inserted at
                // its start.
                int start = Math.max(et_content.getSelectionStart(), 0);
                et_content.getText().insert(start, face.getText());
            });
        }
    }

    /**
     * Depth-first walk that appends every TextView under group to out and returns out. Nested
     * groups are searched, and TextView subclasses such as buttons are collected too.
     */
    private List<TextView> findFaces(ViewGroup group, List<TextView> out) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof TextView) {
                out.add((TextView) child);
            } else if (child instanceof ViewGroup) {
                findFaces((ViewGroup) child, out);
            }
        }
        return out;
    }

    public RecorderButton getBtn_voice() {
        return btn_voice;
    }

    public LinearLayout getll_pic() {
        return ll_pic;
    }

    public ImageView getIv_face() {
        return iv_face;
    }

    public ImageView getIv_more() {
        return iv_more;
    }

    public LinearLayout getll_camera() {
        return ll_camera;
    }

    /**
     * 常用语
     */
    public LinearLayout getCommonPhraseLayout() {
        return commonPhraseLayout;
    }

    /**
     * 开处方
     */
    public LinearLayout getPrescriptionLayout() {
        return prescriptionLayout;
    }

    /**
     * 问诊小结
     */
    public LinearLayout getInquirySummaryLayout() {
        return inquirySummaryLayout;
    }

    /**
     * 电子病历
     */
    public LinearLayout getMedicalRecordLayout() {
        return medicalRecordLayout;
    }

    /**
     * 医生排班
     */
    public LinearLayout getDoctorScheduleLayout() {
        return doctorScheduleLayout;
    }

    /**
     * 语音通话
     */
    public LinearLayout getVoiceCallLayout() {
        return voiceCallLayout;
    }

    public LinearLayout getMoreLayout() {
        return moreLayout;
    }

    public LinearLayout getFaceLayout() {
        return faceLayout;
    }

    public LinearLayout getEdit_layout() {
        return edit_layout;
    }

    /**
     * Returned as a plain View, so callers can set listeners and visibility but not text through
     * this reference.
     */
    public View getbtn_send() {
        return btn_send;
    }

    public String getEditText() {
        return et_content.getText().toString();
    }

    /**
     * Moving the selection to the end lets typing continue after the restored text.
     */
    public void setEditText(String text) {
        et_content.setText(text);
        et_content.setSelection(et_content.getText().length());
    }

    /**
     * 显示表情面板（收起键盘和更多面板）
     */
    public void showFaceLayout() {
        hideKeyboard();
        moreLayout.setVisibility(GONE);
        faceLayout.setVisibility(VISIBLE);
    }

    /**
     * 收起表情面板和更多面板
     */
    public void hideFaceLayout() {
        faceLayout.setVisibility(GONE);
        moreLayout.setVisibility(GONE);
    }

    /**
     * 显示更多功能面板（收起键盘和表情面板）
     */
    public void showMoreLayout() {
        hideKeyboard();
        faceLayout.setVisibility(GONE);
        moreLayout.setVisibility(VISIBLE);
    }

    /**
     * Hides the soft keyboard for the window holding the editor, whichever view there has focus.
     * Does nothing when the input service is unavailable.
     */
    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(et_content.getWindowToken(), 0);
        }
    }
}
