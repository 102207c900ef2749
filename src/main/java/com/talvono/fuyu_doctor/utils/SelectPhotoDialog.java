/*
 * Bottom-sheet dialog that only launches the next screen and closes. Each choice starts an
 * activity for result from the activity passed in, so results arrive in that activity and not in
 * the dialog. The camera path goes through the SelectPhotoUtils singleton, which keeps the target
 * file so the activity can read it back with getFile().
 */
package com.talvono.fuyu_doctor.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.talvono.fuyu_doctor.R;
import com.talvono.fuyu_doctor.common.config.Constant;
import com.talvono.fuyu_doctor.ui.activity.SelectAlbumActivity;

/**
 * 选择图片：底部弹出，相册 / 拍照 / 取消。
 * 相册由 SelectAlbumActivity 以请求码 2 打开（结果里的路径列表在 "select_result" 下），拍照由 SelectPhotoUtils 以请求码
 * 2001（Constant.REAUESRCODE_PAT_PHOTO）打开并保存拍得的文件；结果都回到传入的 Activity 的
 * onActivityResult。
 */
public class SelectPhotoDialog extends Dialog implements View.OnClickListener {

    /**
     * 相册的请求码
     */
    public static final int REQUEST_ALBUM = 2;

    /**
     * Dialog has no startActivityForResult, so the owning activity launches both screens.
     */
    private Activity activity;
    /**
     * 最多可选张数
     */
    private int maxCount;

    /**
     * @param isCrop 是否裁剪；这里不提供裁剪，调用处都传 false
     */
    public SelectPhotoDialog(Activity activity, int maxCount, boolean isCrop) {
        // R.style.Dialog supplies the window style; the layout and the listeners are set up later,
        // in onCreate.
        super(activity, R.style.Dialog);
        this.activity = activity;
        this.maxCount = maxCount;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_select_photo);
        setCanceledOnTouchOutside(true);
        Window dialogWindow = getWindow();
        // Bottom gravity together with MATCH_PARENT width makes the window span the full width
        // along the bottom edge; setAttributes applies the changed lp.
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(lp);
        findViewById(R.id.tv_photo_album).setOnClickListener(this);
        findViewById(R.id.tv_photo_camera).setOnClickListener(this);
        findViewById(R.id.tv_photo_cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_photo_album:
                // maxCount reaches SelectAlbumActivity as the "max_count" extra.
                activity.startActivityForResult(new Intent(activity, SelectAlbumActivity.class)
                        .putExtra("max_count", maxCount), REQUEST_ALBUM);
                // Dismissed after launching, so the sheet is already gone when the activity
                // returns.
                dismiss();
                break;
            case R.id.tv_photo_camera:
                SelectPhotoUtils.getInstance(activity).takePhoto(activity, Constant.REAUESRCODE_PAT_PHOTO);
                dismiss();
                break;
            case R.id.tv_photo_cancel:
                dismiss();
                break;
        }
    }
}
