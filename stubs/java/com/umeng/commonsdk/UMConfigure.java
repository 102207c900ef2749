// Stand-in for the Umeng (友盟) common SDK's com.umeng.commonsdk.UMConfigure, which can't be had here.
// Plain no-ops: nothing is reported.
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    public static void init(Context context, int deviceType, String pushSecret) {
    }

    public static void setLogEnabled(boolean enabled) {
    }
}
