// Stand-in for the Easemob (环信) chat SDK's com.hyphenate.EMCallBack, which can't be had here.
// Only the members the app calls or overrides.
package com.hyphenate;

public interface EMCallBack {
    void onSuccess();

    void onError(int code, String error);

    void onProgress(int progress, String status);
}
