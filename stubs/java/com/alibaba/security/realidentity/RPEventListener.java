// Stand-in for the Alibaba real-person verification SDK's com.alibaba.security.realidentity.RPEventListener,
// which can't be had here. The callback the app overrides.
package com.alibaba.security.realidentity;

public abstract class RPEventListener {
    public abstract void onFinish(RPResult result, String code, String msg);
}
