/*
 * Shows short or long toasts through one Toast kept in mToast. The Toast is created from the
 * application context on first use, and later calls set new text and a new duration on that same
 * object before showing it. Null or empty messages are ignored.
 */
package com.talvono.fuyu_doctor.utils;

import android.text.TextUtils;
import android.widget.Toast;

import com.talvono.fuyu_doctor.common.AppApplication;

public class ToastUtils {
    public static Toast mToast;

    public static void showToast(String msg) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        if (mToast == null) {
            mToast = Toast.makeText(AppApplication.getContext(), msg, Toast.LENGTH_SHORT);
        } else {
            // Duration is reset each time because the shared Toast may last have been shown with
            // the other length.
            mToast.setText(msg);
            mToast.setDuration(Toast.LENGTH_SHORT);
        }
        mToast.show();
    }

    public static void showToastLong(String msg) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        if (mToast == null) {
            mToast = Toast.makeText(AppApplication.getContext(), msg, Toast.LENGTH_LONG);
        } else {
            mToast.setText(msg);
            mToast.setDuration(Toast.LENGTH_LONG);
        }
        mToast.show();
    }

    public static void showToastDebug(String msg) {
    }
}
