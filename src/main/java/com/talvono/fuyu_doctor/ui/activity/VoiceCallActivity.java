/*
 * Reads the call parameters from the Intent once in initData, fills in the name and state texts,
 * and closes the screen on hang-up. The activity holds no call state of its own.
 */
package com.talvono.fuyu_doctor.ui.activity;

import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talvono.fuyu_doctor.R;
import com.talvono.fuyu_doctor.ui.base.BaseMvpActivity;
import com.talvono.fuyu_doctor.ui.base.BasePresenter;

/**
 * 语音通话：显示呼叫的是谁，挂断即关闭。
 * 参数直接放在 Intent 上：username（对方的聊天账号）、name（对方姓名）、isComingCall（是否来电）。
 */
public class VoiceCallActivity extends BaseMvpActivity {

    @BindView(R.id.tv_call_name)
    TextView tvCallName;
    @BindView(R.id.tv_call_state)
    TextView tvCallState;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_voice_call;
    }

    @Override
    protected void initData() {
        String username = getIntent().getStringExtra("username");
        String name = getIntent().getStringExtra("name");
        // Defaults to false, so a missing extra is shown as an outgoing call.
        boolean isComingCall = getIntent().getBooleanExtra("isComingCall", false);
        // 没有姓名时显示对方的聊天账号
        tvCallName.setText(TextUtils.isEmpty(name) ? username : name);
        // Shows the invitation text for incoming calls and the calling text otherwise.
        tvCallState.setText(isComingCall ? "邀请你进行语音通话" : "正在呼叫…");
    }

    @OnClick(R.id.tv_hang_up)
    public void onHangUp() {
        // Hanging up only finishes this activity; nothing else is torn down here.
        finish();
    }
}
