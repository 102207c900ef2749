/*
 * Holds a single getter-only content string for one common phrase.
 */
package com.talvono.fuyu_doctor.bean;

/**
 * /api/common/sentence/doctor 的一条聊天常用语。
 */
public class sentenceEntity {
    private String content;

    public String getContent() {
        return content;
    }
}
