// Stand-in for the Easemob (环信) chat SDK's com.hyphenate.chat.EMGroupManager, which can't be had here.
// The stand-in keeps no local groups: loading them does nothing.
package com.hyphenate.chat;

public class EMGroupManager {
    public void loadAllGroups() {
    }
}
