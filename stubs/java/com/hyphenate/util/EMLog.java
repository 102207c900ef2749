// Stand-in for the Easemob (环信) chat SDK's com.hyphenate.util.EMLog, which can't be had here.
// The log calls the app makes, passed on to android.util.Log.
package com.hyphenate.util;

import android.util.Log;

public class EMLog {
    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }
}
