/*
 * Loading dialog that ignores taps outside it, plays the frame animation of its image view, and
 * cancels itself 30 seconds after the most recent show().
 */
package com.talvono.fuyu_doctor.ui.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;

import com.talvono.fuyu_doctor.R;

/**
 * 正在加载加载等待框
 */
public class LoadingDialog extends Dialog {


    private Context context;

    public LoadingDialog(Context context) {
        super(context, R.style.Dialog);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_loding);
        this.setCanceledOnTouchOutside(false);
        ImageView animView = findViewById(R.id.iv_loading);
        // The image view's drawable in the layout must be an AnimationDrawable, otherwise the cast
        // throws.
        AnimationDrawable animaition = (AnimationDrawable) animView.getDrawable();
        animaition.start();
    }


    @Override
    public void show() {
        super.show();
        // Clearing pending messages restarts the timeout, so each show() gets a full 30 s rather
        // than inheriting an earlier countdown.
        handler.removeCallbacksAndMessages(null);
        handler.sendEmptyMessageDelayed(1, 30 * 1000);
    }

    /**
     * 强制取消对话框
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            try {
                // cancel() runs only if the dialog is still on screen; any exception is printed,
                // not rethrown.
                if (isShowing()) {
                    cancel();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };


}
