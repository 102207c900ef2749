/*
 * Pairs an int isRead value with a list of MessageEntity items. isRead reads 0 and pushList reads
 * null until they are set, so callers must null-check before iterating.
 */
package com.talvono.fuyu_doctor.bean;

import java.util.List;

public class PushListEntity {

    private int isRead;
    private List<MessageEntity> pushList;

    public int getIsRead() {
        return isRead;
    }

    public void setIsRead(int isRead) {
        this.isRead = isRead;
    }

    public List<MessageEntity> getPushList() {
        return pushList;
    }

    public void setPushList(List<MessageEntity> pushList) {
        this.pushList = pushList;
    }
}
