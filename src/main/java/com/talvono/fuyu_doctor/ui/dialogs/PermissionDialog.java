/*
 * Permission prompt whose confirm button opens the system's app-details settings screen for this
 * package, and both buttons then close the dialog. The dialog is 80% of the screen width, computed
 * from the display metrics of the window service.
 */
package com.talvono.fuyu_doctor.ui.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.talvono.fuyu_doctor.R;

/**
 * 权限设置弹出框
 */
public class PermissionDialog extends Dialog implements View.OnClickListener {

    private Context mContext;
    private TextView tv_sure;
    private TextView tv_cancle;
    private TextView tv_title;

    public PermissionDialog(Context context) {
        super(context, R.style.Dialog);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_permission);
        initView();
        setDialogStyle(mContext);
    }

    private void initView() {
        tv_sure = findViewById(R.id.tv_sure_);
        tv_cancle = findViewById(R.id.tv_cancale_);
        tv_title = findViewById(R.id.tv_dialog_permis);

        tv_sure.setOnClickListener(this);
        tv_cancle.setOnClickListener(this);
    }

    private void setDialogStyle(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Example: a 720-pixel-wide display yields a 576-pixel dialog.
        lp.width = (int) (width * 0.8);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;//设置对话框的高
        getWindow().setAttributes(lp);
    }

    @Override
    public void onClick(View v) {
        // Only the confirm id opens settings; the cancel button, also bound to this listener,
        // falls through to dismiss.
        if (v.getId() == R.id.tv_sure_) {
            Intent intent = new Intent(
                    Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            // The "package:" URI tells the settings screen which app's details to show.
            Uri uri = Uri.parse("package:" + mContext.getPackageName());
            intent.setData(uri);
            mContext.startActivity(intent);
        }
        // Runs for both buttons, after the settings activity has been started when confirm was
        // tapped.
        dismiss();
    }
}
