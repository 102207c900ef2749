/*
 * Mutable holder for one bus message; a sender fills the fields through setters, and any field it
 * leaves unset stays 0 or null, so receivers should check type before reading result or msg.
 */
package com.talvono.fuyu_doctor.utils.LiveDataBus;

import android.graphics.Bitmap;

/**
 * LiveDataBus 传递的消息：type 区分用途，result 为数据，msg 为附带的文字（如图片路径），img 为图片。
 */
public class BusEntity<T> {

    private int type;
    private T result;
    private String msg;
    private Bitmap img;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public T getResult() {
        return result;
    }

    public void setResult(T result) {
        this.result = result;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setImg(Bitmap img) {
        this.img = img;
    }
}
