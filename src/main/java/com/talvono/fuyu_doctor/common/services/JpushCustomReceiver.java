/*
 * Receives push SDK broadcasts and branches on the intent action. Registration, custom-message,
 * rich-push and connection events are only logged. A received notification has its EXTRA JSON
 * parsed, and its "msg" value is re-broadcast inside the app through sendBroadCast. An opened
 * notification starts SplashActivity when AppManager reports no current activity and MainActivity
 * otherwise, passing the whole extras bundle along. A JSON error in either of those branches is
 * logged, and the handler returns without broadcasting or starting anything.
 */
package com.talvono.fuyu_doctor.common.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.talvono.fuyu_doctor.common.AppApplication;
import com.talvono.fuyu_doctor.common.AppManager;
import com.talvono.fuyu_doctor.ui.activity.MainActivity;
import com.talvono.fuyu_doctor.ui.activity.SplashActivity;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自定义接收JPush的各种消息<br>
 */
public class JpushCustomReceiver extends BroadcastReceiver {

    /**
     * Log tag shared by every message from this receiver.
     */
    private static String TAG = "jiguang";

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
            String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
            Log.d(TAG, "[MyReceiver] 接收Registration Id : " + regId);
        } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
            Log.d(TAG, "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString("cn.jpush.android.MESSAGE"));
        } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
            int notifactionId = bundle.getInt("cn.jpush.android.NOTIFICATION_ID");
            Log.d(TAG, "[MyReceiver] 接收到推送下来的通知的ID: " + notifactionId);
            String extra = bundle.getString("cn.jpush.android.EXTRA");
            Log.d(TAG, "[MyReceiver] 接收到推送下来的附加字段: " + extra);
            try {
                JSONObject jsonObject = new JSONObject(extra);
                // EXTRA must be a JSON object with a "msg" key. Without that key, getString throws
                // JSONException, which the catch below handles, and nothing is broadcast.
                String msg = jsonObject.getString("msg");

                // The application context is used for the re-broadcast rather than the receiver's
                // context.
                sendBroadCast(AppApplication.getContext(), msg);

            } catch (JSONException e) {
                Log.d(TAG, "[MyReceiver]" + e.getMessage());
                e.printStackTrace();
                return;
            }

        } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
            Log.d(TAG, "[MyReceiver] 用户点击打开了通知");
            String extras = bundle.getString("cn.jpush.android.EXTRA");
            String type;
            try {
                JSONObject jsonObject = new JSONObject(extras);
                // The "type" value is not used afterwards, but reading it makes the key required:
                // if it is missing, the JSONException skips starting any activity.
                type = jsonObject.getString("type");
                // With no current activity, the app is entered through SplashActivity; otherwise
                // MainActivity is opened directly. NEW_TASK is needed because a receiver's context
                // is not an Activity. CLEAR_TOP removes activities above an existing instance, and
                // the copied bundle lets the started screen read the push extras.
                if (AppManager.getInstance().currentActivity() == null) {
                    Intent splashIntent = new Intent(context, SplashActivity.class);
                    splashIntent.putExtras(bundle);
                    splashIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                            | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    splashIntent.addCategory(Intent.CATEGORY_LAUNCHER);
                    context.startActivity(splashIntent);
                } else {
                    Log.d(TAG, "[MyReceiver] 这里打开首页面");
                    Intent mainIntent = new Intent(context, MainActivity.class);
                    mainIntent.putExtras(bundle);
                    mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                            | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);
                    context.startActivity(mainIntent);
                }
            } catch (JSONException e) {
                Log.d(TAG, "[MyReceiver]" + e.getMessage());
                e.printStackTrace();
                return;
            }

        } else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
            Log.d(TAG, "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString("cn.jpush.android.EXTRA"));

        } else if ("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
            // Falls back to false when the extra is absent.
            boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
            Log.w(TAG, "[MyReceiver]" + intent.getAction() + " connected state change to " + connected);
        } else {
            Log.d(TAG, "[MyReceiver] Unhandled intent - " + intent.getAction());
        }
    }

    // 打印所有的 intent extra 数据
    private static String printBundle(Bundle bundle) {
        // Writes one "\nkey:..., value:..." line per bundle key. NOTIFICATION_ID is read as an int
        // and CONNECTION_CHANGE as a boolean because they are not strings. EXTRA expands to one
        // line per JSON field; it is skipped when empty and only logged as an error when it is not
        // valid JSON.
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            } else if (key.equals("cn.jpush.android.CONNECTION_CHANGE")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else if (key.equals("cn.jpush.android.EXTRA")) {
                if (TextUtils.isEmpty(bundle.getString("cn.jpush.android.EXTRA"))) {
                    Log.i(TAG, "This message has no Extra data");
                    continue;
                }

                try {
                    JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                    Iterator<String> it = json.keys();

                    while (it.hasNext()) {
                        String myKey = it.next().toString();
                        sb.append("\nkey:" + key + ", value: [" +
                                myKey + " - " + json.optString(myKey) + "]");
                    }
                } catch (JSONException e) {
                    Log.e(TAG, "Get message extra JSON error!");
                }

            } else {
                sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
            }
        }
        return sb.toString();
    }

    /**
     * Receivers must register for this exact action and read the text from the "jpush_message"
     * key. The broadcast is kept to this app's package, so other apps do not get the text.
     */
    private void sendBroadCast(Context context, String msg) {
        Log.e(TAG, "发送广播给main:" + msg);
        Intent intent = new Intent("android.intent.action.ACTION_JPUSH_MESSAGE");
        intent.putExtra("jpush_message", msg);
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
    }
}
