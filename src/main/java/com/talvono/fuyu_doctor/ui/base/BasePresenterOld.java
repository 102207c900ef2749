/*
 * Older presenter base that creates one LoadingDialog for its context on first use and shows or
 * dismisses it. Any exception from creating, showing or dismissing is printed and swallowed, so it
 * does not reach the caller.
 */
package com.talvono.fuyu_doctor.ui.base;

import android.content.Context;

import com.talvono.fuyu_doctor.ui.dialogs.LoadingDialog;

/**
 * 旧式 Presenter 基类：只负责加载框
 */
public class BasePresenterOld {
    private Context mContext;
    private LoadingDialog loadingDialog;

    public BasePresenterOld(Context context) {
        mContext = context;
    }

    public void showLoadingDialog() {
        try {
            // The dialog is reused across calls, and the isShowing check keeps a second show call
            // from doing anything.
            if (loadingDialog == null) {
                loadingDialog = new LoadingDialog(mContext);
            }
            if (!loadingDialog.isShowing()) {
                loadingDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void dismissLoadingDialog() {
        try {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
