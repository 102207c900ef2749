/*
 * Getter-only chat line: msg is the text, and msgFrom is a plain string compared by value.
 */
package com.talvono.fuyu_doctor.bean;

/**
 * 问诊聊天记录（/common/getTherapyMsgList）：msgFrom 为 patient 或 doctor。
 */
public class WenZhenChatListEntity {
    private String msg;
    private String msgFrom;

    public String getMsg() {
        return msg;
    }

    public String getMsgFrom() {
        return msgFrom;
    }
}
