/*
 * Getter-only chat message whose eleven fields are all strings, id and sendTime included. sendTime
 * must therefore be parsed to a number of seconds and multiplied by 1000 before it can feed a Java
 * millisecond time.
 */
package com.talvono.fuyu_doctor.bean;

/**
 * /api/session/{sessionId}/history 的一条聊天消息。
 * senderUserType 为 "doctor" 时是医生自己发的，否则是患者发的；viewType 为 text / image / voice / html；
 * html 消息的 type 是卡片种类（prescription、doctor_schedule 等），htmlPath 是它的链接；
 * sendTime 是发送时间（秒）；params 是带 "message" 键的 JSON 文本。
 */
public class PrivateLetterEntity {
    private String id;
    private String sessionId;
    /**
     * Compared as text against "doctor"; any other value, null included, counts as the patient's.
     */
    private String senderUserType;
    private String viewType;
    private String type;
    private String message;
    private String imgPath;
    private String voicePath;
    private String htmlPath;
    /**
     * Raw JSON text, not a parsed object; reading its message key needs a separate JSON parse.
     */
    private String params;
    private String sendTime;

    public String getId() {
        return id;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getSenderUserType() {
        return senderUserType;
    }

    public String getViewType() {
        return viewType;
    }

    public String getType() {
        return type;
    }

    public String getMessage() {
        return message;
    }

    public String getImgPath() {
        return imgPath;
    }

    public String getVoicePath() {
        return voicePath;
    }

    public String getHtmlPath() {
        return htmlPath;
    }

    public String getParams() {
        return params;
    }

    public String getSendTime() {
        return sendTime;
    }
}
