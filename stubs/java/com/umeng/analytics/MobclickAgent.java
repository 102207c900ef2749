// Stand-in for the Umeng (友盟) analytics SDK's com.umeng.analytics.MobclickAgent, which can't be had here.
// Plain no-ops: nothing is reported.
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {
    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}
