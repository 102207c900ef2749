// Stand-in for the Easemob (环信) chat SDK's com.hyphenate.chat.EMOptions, which can't be had here.
// The setters the app calls; the stand-in client has nothing they would change.
package com.hyphenate.chat;

public class EMOptions {
    public void setAcceptInvitationAlways(boolean value) {
    }

    public void setAutoTransferMessageAttachments(boolean value) {
    }

    public void setAutoDownloadThumbnail(boolean value) {
    }
}
