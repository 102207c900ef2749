/*
 * Static helpers for runtime permissions. checkPermission reports whether all the given
 * permissions are granted. requestPermissions hands them to the system dialog, whose answer comes
 * back to the activity with the same request code. The settings dialog is shown separately, after
 * a denial.
 */
package com.talvono.fuyu_doctor.utils;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import com.talvono.fuyu_doctor.ui.dialogs.PermissionDialog;

/**
 * 运行时权限：检查、申请，以及被拒绝后引导去设置的提示框。
 */
public class PermissionUtils {

    public static boolean isOverMarshmallow() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    /**
     * 全部已授权时为 true（6.0 以下总为 true）
     */
    public static boolean checkPermission(Activity activity, String[] permissions) {
        // Below API 23 permissions are granted at install time, so no check is made.
        if (!isOverMarshmallow()) {
            return true;
        }
        for (String permission : permissions) {
            // Returns at the first missing permission; an empty array yields true.
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static void requestPermissions(Activity activity, int requestCode, String[] permissions) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }

    /**
     * 权限被拒绝时弹出去设置的提示框
     */
    public static void ShowPermissionDialog(Activity activity, String permission) {
        new PermissionDialog(activity).show();
    }
}
