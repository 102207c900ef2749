/*
 * Two-button message dialog 80% of the screen wide. The right button reports true and the left
 * button false to SettingDialogCallBack, each after the dialog is dismissed and a 300 ms delay.
 * Setters change the title, message and button texts, but they are ignored until onCreate has
 * bound the views, so they take effect only once the dialog has been shown.
 */
package com.talvono.fuyu_doctor.ui.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.talvono.fuyu_doctor.R;
import com.talvono.fuyu_doctor.utils.ScreenUtils;

/**
 * 提示信息弹出框
 */
public class SettingDialog extends Dialog {

    private Context mContext;
    private TextView tv_sure;
    private TextView tv_text;
    private TextView tv_cancle;
    private TextView tv_title;
    private SettingDialogCallBack mCallBack;

    public SettingDialog(Context context, SettingDialogCallBack callBack) {
        super(context, R.style.Dialog);
        mContext = context;
        mCallBack = callBack;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_setting);
        setDialogStyle(mContext);
        tv_text = findViewById(R.id.tv_dialog_set_context);
        tv_sure = findViewById(R.id.tv_dialog_set_sure);
        tv_title = findViewById(R.id.tv_setting_title);
        tv_cancle = findViewById(R.id.tv_dialog_set_cancle);
        // onCreate makes the left button visible, so hideCancle must be called after show() for
        // the button to stay hidden.
        tv_cancle.setVisibility(View.VISIBLE);
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback is posted 300 ms after dismiss through a Handler on the calling
                // thread's looper, so the receiver runs once the dialog has started closing; with
                // a null callback the dialog is only dismissed.
                dismiss();
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (mCallBack != null) {
                            mCallBack.settingDialogSure(true);
                        }
                    }
                }, 300);
            }
        });
        tv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (mCallBack != null) {
                            mCallBack.settingDialogSure(false);
                        }
                    }
                }, 300);
            }
        });
    }

    /**
     * Must be called after show(), because tv_cancle is bound only in onCreate and, unlike the
     * setters below, is not null-checked.
     */
    public void hideCancle() {
        tv_cancle.setVisibility(View.GONE);
    }

    private void setDialogStyle(Context context) {
        int width = ScreenUtils.getScreenWidth(context);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = (int) (width * 0.8);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;//设置对话框的高
        getWindow().setAttributes(lp);
    }

    /***
     * 修改提示信息
     */
    public void setContent(String content) {
        if (tv_text != null)
            tv_text.setText(content);
    }

    /***
     * 左边按钮文字
     */
    public void setLeftBtn(String text) {
        if (tv_cancle != null)
            tv_cancle.setText(text);
    }

    /***
     * 右边按钮文字
     */
    public void setRightBtn(String text) {
        if (tv_sure != null)
            tv_sure.setText(text);
    }

    /***
     * 标题文字
     */
    public void setSettingTitle(String title) {
        // A null or empty title leaves the title view as the layout defines it; a non-empty title
        // also makes the view visible.
        if (!TextUtils.isEmpty(title))
            if (tv_title != null) {
                tv_title.setVisibility(View.VISIBLE);
                tv_title.setText(title);
            }
    }

    /**
     * isSure is true for the right (sure) button and false for the left (cancel) one.
     */
    public interface SettingDialogCallBack {
        void settingDialogSure(boolean isSure);
    }
}
