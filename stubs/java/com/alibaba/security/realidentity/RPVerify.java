// Stand-in for the Alibaba real-person verification SDK's com.alibaba.security.realidentity.RPVerify,
// which can't be had here. No face check: a non-empty verify token passes (AUDIT_PASS), an empty one is
// not verified (AUDIT_NOT). The result is posted on the main Looper.
package com.alibaba.security.realidentity;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

public class RPVerify {
    public static void init(Context context) {
    }

    public static void start(Context context, final String token, final RPEventListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(token)) {
                    listener.onFinish(RPResult.AUDIT_NOT, "-1", "未认证");
                } else {
                    listener.onFinish(RPResult.AUDIT_PASS, "1", "认证通过");
                }
            }
        });
    }
}
