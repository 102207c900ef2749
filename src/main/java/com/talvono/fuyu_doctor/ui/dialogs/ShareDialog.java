/*
 * A dialog pinned to the bottom of the screen at full width, with four share options. Tapping one
 * passes an integer code from 1 to 4 to the ShareDataListener given at construction, then closes
 * the dialog. onCreate sets the layout before initView looks up and wires the four views. Tapping
 * outside the dialog cancels it.
 */
package com.talvono.fuyu_doctor.ui.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.talvono.fuyu_doctor.R;

public class ShareDialog extends Dialog implements View.OnClickListener{

    private ShareDataListener listener;
    private TextView weixin;
    private TextView moments;
    private TextView qq;
    private TextView weibo;
    private Context context;

    public ShareDialog(Context context, ShareDataListener listener) {
        // The listener may be null; onClick checks for it on every tap.
        super(context, R.style.Dialog);
        this.context = context;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must come before initView, or findViewById returns null and setting the listeners
        // throws.
        setContentView(R.layout.dialog_share);
        setCanceledOnTouchOutside(true);
        setDialogStyle(context);
        initView();
    }

    private void initView() {
        weixin = findViewById(R.id.tv_share_weixin);
        moments = findViewById(R.id.tv_share_moments);
        qq = findViewById(R.id.tv_share_talvono);
        weibo = findViewById(R.id.tv_share_talvono_moments);
        weixin.setOnClickListener(this);
        moments.setOnClickListener(this);
        qq.setOnClickListener(this);
        weibo.setOnClickListener(this);
    }

    private void setDialogStyle(Context context) {
        Window dialogWindow = getWindow();
        // The content sits at the bottom edge. Setting the width to MATCH_PARENT and writing the
        // attributes back makes the dialog fill the screen width.
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(lp);
    }

    @Override
    public void onClick(View v) {
        // With no listener, a tap does nothing and the dialog stays open.
        if(listener==null){
            return;

        }
        switch (v.getId()){
            case R.id.tv_share_weixin:
                // Each option reports its own fixed code before the dialog is dismissed. The
                // receiver tells the options apart only by this number.
                listener.thirdShareClick(1);
                dismiss();
                break;
            case R.id.tv_share_moments:
                listener.thirdShareClick(2);
                dismiss();
                break;
            case R.id.tv_share_talvono:
                listener.thirdShareClick(3);
                dismiss();
                break;
            case R.id.tv_share_talvono_moments:
                listener.thirdShareClick(4);
                dismiss();
                break;
        }
    }


    public interface  ShareDataListener{
        void thirdShareClick(int shareType);
    }

}
