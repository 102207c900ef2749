/*
 * Getter-only pair of strings, nickname and photo, with no setters; either may be null.
 */
package com.talvono.fuyu_doctor.bean;

/**
 * 环信用户：昵称和头像。
 */
public class HuanXinUserEntity {
    private String nickname;
    private String photo;

    public String getNickname() {
        return nickname;
    }

    public String getPhoto() {
        return photo;
    }
}
