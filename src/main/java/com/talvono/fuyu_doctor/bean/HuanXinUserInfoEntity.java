/*
 * Holds the same two strings as HuanXinUserEntity plus isClick; as an int, isClick reads 0 (not
 * selected) when the reply omits it.
 */
package com.talvono.fuyu_doctor.bean;

/**
 * 环信联系人：昵称、头像，isClick 为 1 表示已选中。
 */
public class HuanXinUserInfoEntity {
    private String nickname;
    private String photo;
    private int isClick;

    public String getNickname() {
        return nickname;
    }

    public String getPhoto() {
        return photo;
    }

    public int getIsClick() {
        return isClick;
    }
}
