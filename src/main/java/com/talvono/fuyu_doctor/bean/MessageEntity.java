/*
 * Getter-only notice. status and msgType are ints, so a missing status reads 0 and counts as
 * unread, and a missing msgType matches neither 11 nor 12. extend stays raw text, so the 12 case
 * needs a separate JSON parse, while the 11 case uses it directly.
 */
package com.talvono.fuyu_doctor.bean;

/**
 * 一条系统通知。status 为 1 表示已读；msgType 11 是患者申请添加医生（extend 为患者账号），
 * 12 是 H5 提醒（extend 为 JSON：contentUrl、imgUrl、sendName）。
 */
public class MessageEntity {
    private int id;
    private int orderId;
    private int orderStatus;
    private int msgType;
    private int status;
    private String content;
    private String time;
    private String extend;

    public int getId() {
        return id;
    }

    public int getOrderId() {
        return orderId;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public int getMsgType() {
        return msgType;
    }

    public int getStatus() {
        return status;
    }

    public String getContent() {
        return content;
    }

    public String getTime() {
        return time;
    }

    public String getExtend() {
        return extend;
    }
}
