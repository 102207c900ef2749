// Stand-in for the Easemob (环信) chat SDK's com.hyphenate.chat.EMCallManager, which can't be had here.
// No calls come in through the stand-in; only the broadcast action's name is given.
package com.hyphenate.chat;

public class EMCallManager {
    private final String packageName;

    EMCallManager(String packageName) {
        this.packageName = packageName;
    }

    public String getIncomingCallBroadcastAction() {
        return packageName + ".action.incomingcall";
    }
}
