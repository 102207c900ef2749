/*
 * Static helpers with no state of their own. The login pair writes to and clears
 * SharedPreferencesUtils; the rest are independent conversions and system lookups.
 */
package com.talvono.fuyu_doctor.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Pattern;

/**
 * 常用工具：手机号校验、登录信息保存与清除、版本名、链接参数、剪贴板、位图转 Base64、尺寸换算。
 */
public class PromptManager {
    /**
     * Eleven digits: a leading 1, a second digit from 3 to 9, then nine more digits.
     */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    public static boolean checkMobile(String mobile) {
        return mobile != null && MOBILE.matcher(mobile).matches();
    }

    /**
     * 登录成功：保存登录状态、医生ID与手机号
     */
    public static void saveLoginInfo(int doctorId, String phone) {
        // Three separate apply() calls, so the login flag is queued after the ID and phone it
        // vouches for.
        SharedPreferencesUtils.saveUserId(String.valueOf(doctorId));
        SharedPreferencesUtils.saveUserPhone(phone);
        SharedPreferencesUtils.saveLoginState(true);
    }

    public static void clearUserInfo() {
        SharedPreferencesUtils.clearLogin();
    }

    public static String getAppVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // If the lookup of the app's own package fails, the result is an empty string instead
            // of an exception.
            return "";
        }
    }

    /**
     * 取链接中的参数值，没有时为 ""
     */
    public static String getValueByName(String url, String name) {
        // getQueryParameter decodes the value, so for ?b=x%20y and name b it returns "x y"; a
        // missing name gives null, which becomes "".
        String value = Uri.parse(url).getQueryParameter(name);
        return value == null ? "" : value;
    }

    public static boolean copy(Context context, String text) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm == null) {
            return false;
        }
        cm.setPrimaryClip(ClipData.newPlainText("text", text));
        return true;
    }

    /**
     * 逗号分隔的字符串转为列表，空串为空列表
     */
    public static List<String> strToList(String str) {
        if (TextUtils.isEmpty(str)) {
            return new ArrayList<>();
        }
        // Splits on both the ASCII comma and the full-width comma. split drops trailing empty
        // pieces, so "a,b," gives [a, b], while "a,,b" keeps an empty middle entry. The result is
        // copied into an ArrayList so callers can add and remove items.
        return new ArrayList<>(Arrays.asList(str.split("[,，]")));
    }

    public static String bitmapToBase64(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        // PNG is lossless and ignores the quality argument; NO_WRAP keeps the Base64 output on one
        // line.
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }

    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncation rounds to the nearest pixel: 10 dp at density 2.75 gives
        // 27.5 + 0.5 = 28 px.
        return (int) (dpValue * scale + 0.5f);
    }
}
