/*
 * Holds a single url field with a getter and setter, the whole result of an upload reply.
 */
package com.talvono.fuyu_doctor.bean;

/**
 * 上传图片返回的图片地址
 */
public class ImgEntity {
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
