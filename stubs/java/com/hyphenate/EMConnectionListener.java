// Stand-in for the Easemob (环信) chat SDK's com.hyphenate.EMConnectionListener, which can't be had here.
// Only the members the app overrides.
package com.hyphenate;

public interface EMConnectionListener {
    void onConnected();

    /** error: 206 login on another device, 207 user removed, 216 password changed, 217 kicked, 305 service restricted. */
    void onDisconnected(int error);
}
