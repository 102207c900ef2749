/*
 * Static accessors over one private preferences file, opened through the application context on
 * every call. Writes use apply(), which updates the in-memory values at once and writes to disk in
 * the background, so a read right after a save already sees the new value.
 */
package com.talvono.fuyu_doctor.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.talvono.fuyu_doctor.common.AppApplication;

/**
 * 本地存储：登录状态、医生ID、手机号、隐私同意和其它字符串。
 */
public class SharedPreferencesUtils {
    private static final String FILE_NAME = "fuyu_doctor";
    private static final String LOGIN_STATE = "login_state";
    private static final String USER_ID = "user_id";
    private static final String USER_PHONE = "user_phone";
    private static final String CONSENT = "consent";

    /**
     * getSharedPreferences caches the instance per file name, so calling this each time does not
     * reopen the file.
     */
    private static SharedPreferences sp() {
        return AppApplication.getContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static boolean getLoginState() {
        return sp().getBoolean(LOGIN_STATE, false);
    }

    public static void saveLoginState(boolean state) {
        sp().edit().putBoolean(LOGIN_STATE, state).apply();
    }

    public static String getUserId() {
        return sp().getString(USER_ID, "");
    }

    public static void saveUserId(String userId) {
        sp().edit().putString(USER_ID, userId).apply();
    }

    public static String getUserPhone() {
        return sp().getString(USER_PHONE, "");
    }

    public static void saveUserPhone(String phone) {
        sp().edit().putString(USER_PHONE, phone).apply();
    }

    public static void saveString(String key, String value) {
        sp().edit().putString(key, value).apply();
    }

    public static String getString(String key, String defValue) {
        return sp().getString(key, defValue);
    }

    /**
     * 是否还需要征求隐私同意（未同意前为 true）
     */
    public static boolean needsConsent() {
        // The key is absent on a fresh install, so the false default means consent is needed.
        return !sp().getBoolean(CONSENT, false);
    }

    /**
     * 记录已同意隐私政策，之后不再询问
     */
    public static void saveConsent() {
        sp().edit().putBoolean(CONSENT, true).apply();
    }

    /**
     * 清除登录信息（隐私同意保留）
     */
    public static void clearLogin() {
        // One edit, so all four removals are applied together; other keys written through
        // saveString survive.
        sp().edit().remove(LOGIN_STATE).remove(USER_ID).remove(USER_PHONE).remove("TOKEN").apply();
    }
}
