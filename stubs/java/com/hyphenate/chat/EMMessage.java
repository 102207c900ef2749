// Stand-in for the Easemob (环信) chat SDK's com.hyphenate.chat.EMMessage, which can't be had here.
// A received text message as the stand-in EMClient builds it from the backend replacement's /hx/poll answer.
package com.hyphenate.chat;

public class EMMessage {
    private final String to;
    private final EMTextMessageBody body;

    EMMessage(String to, String text) {
        this.to = to;
        this.body = new EMTextMessageBody(text);
    }

    public String getTo() {
        return to;
    }

    public EMTextMessageBody getBody() {
        return body;
    }
}
