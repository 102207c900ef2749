// Stand-in for the Easemob (环信) chat SDK's com.hyphenate.chat.EMTextMessageBody, which can't be had here.
// toString() gives txt:"<text>" as the SDK's does (ChatActivity cuts the text out of it).
package com.hyphenate.chat;

public class EMTextMessageBody {
    private final String message;

    public EMTextMessageBody(String message) {
        this.message = message == null ? "" : message;
    }

    @Override
    public String toString() {
        return "txt:\"" + message + "\"";
    }
}
