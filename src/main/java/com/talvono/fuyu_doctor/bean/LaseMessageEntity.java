/*
 * All seven fields are getter-only strings, sessionId included, so it compares as text rather than
 * as a number. content alone does not describe image, voice or html messages, whose kind must
 * first be read from viewType.
 */
package com.talvono.fuyu_doctor.bean;

/**
 * 会话列表的一行：一次问诊会话里最后一条消息。fromId / toId 是双方的手机号（医生或患者），
 * viewType 为 image / text / voice / html，text 时 content 是正文；sendTime 按原样显示。
 */
public class LaseMessageEntity {
    private String sessionId;
    private String fromId;
    private String toId;
    private String patientName;
    private String viewType;
    private String content;
    private String sendTime;

    public String getSessionId() {
        return sessionId;
    }

    public String getFromId() {
        return fromId;
    }

    public String getToId() {
        return toId;
    }

    public String getPatientName() {
        return patientName;
    }

    public String getViewType() {
        return viewType;
    }

    public String getContent() {
        return content;
    }

    public String getSendTime() {
        return sendTime;
    }
}
