/*
 * Shows the launch screen, records the display size in the application object, and after one
 * second sends the user on. Where the user goes depends on stored login data. Without a login flag
 * or a phone number, the login screen opens. Otherwise the chat-server login starts in the
 * background and the main screen opens at once, without waiting for that login. In both cases the
 * splash activity finishes, so Back does not return to it.
 */
package com.talvono.fuyu_doctor.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;

import com.talvono.fuyu_doctor.R;
import com.talvono.fuyu_doctor.common.AppApplication;
import com.talvono.fuyu_doctor.ui.base.BaseMvpActivity;
import com.talvono.fuyu_doctor.ui.base.BasePresenter;
import com.talvono.fuyu_doctor.utils.SharedPreferencesUtils;
import com.talvono.fuyu_doctor.utils.ToastUtils;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;

/**
 * 启动页
 */

public class SplashActivity extends BaseMvpActivity {

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initData() {
        hideBottomUIMenu();
        // Screen size is read once here and kept in AppApplication for use by other screens.
        DisplayMetrics metric = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metric);
        int width = metric.widthPixels;     // 屏幕宽度（像素）
        int height = metric.heightPixels;   // 屏幕高度（像素）
        ((AppApplication) AppApplication.getContext()).setScreenHeight(height);
        ((AppApplication) AppApplication.getContext()).setScreenWidth(width);
        // The Handler is created on the UI thread, so toMainActivity runs there after the 1000 ms
        // delay.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                toMainActivity();
            }
        }, 1000);
    }

    /**
     * Below KitKat only the navigation bar is hidden. From KitKat on, fullscreen plus
     * immersive-sticky keeps both bars hidden, and a swipe shows them only for a moment.
     */
    @SuppressLint("NewApi")
    protected void hideBottomUIMenu() {
        //隐藏虚拟按键，并且全屏
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB && Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) { // lower api
            View v = this.getWindow().getDecorView();
            v.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //for new api versions.
            View decorView = getWindow().getDecorView();
            int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
            decorView.setSystemUiVisibility(uiOptions);
        }
    }

    private void toGuideActivity() {
        Intent guideIntent = new Intent(this, GuideActivity.class);
        startActivity(guideIntent);
        finish();
    }

    private void toMainActivity() {
        boolean LoginState = SharedPreferencesUtils.getLoginState();
        String PhoneNO = SharedPreferencesUtils.getUserPhone();
        // Either a cleared login flag or an empty stored phone sends the user to login; for
        // example, a set flag with an empty phone still opens LoginActivity.
        if (!LoginState || TextUtils.isEmpty(PhoneNO)) {
            LoginActivity.startActivityForRes(this,0);
        } else {
            // loginIm returns at once; the IM login continues after MainActivity has been started.
            loginIm(PhoneNO);
            Intent mainIntent = new Intent(this, MainActivity.class);
            startActivity(mainIntent);
        }
        finish();
    }

    /**
     * 登录聊天服务器
     */
    private void loginIm(String PhoneNO) {
        // Both the IM user name and the password are built from the stored phone number with fixed
        // prefixes, so the phone alone determines the account.
        EMClient.getInstance().login("d_" + PhoneNO, "hx_user_" + PhoneNO, new EMCallBack() {//回调
            @Override
            public void onSuccess() {
                // On success, groups and conversations are loaded so the chat screens have them
                // when opened.
                EMClient.getInstance().groupManager().loadAllGroups();
                EMClient.getInstance().chatManager().loadAllConversations();
                Log.d("main", "登录聊天服务器成功！");
            }

            @Override
            public void onProgress(int progress, String status) {
                Log.d("main", "登录聊天服务器失败！");
            }

            @Override
            public void onError(int code, String message) {
                // The toast is posted with runOnUiThread because this callback is not assumed to
                // arrive on the UI thread.
                runOnUiThread(() -> ToastUtils.showToast("登录聊天服务器失败"));
            }
        });
    }
}
