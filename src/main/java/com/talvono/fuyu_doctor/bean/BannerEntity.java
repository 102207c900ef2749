/*
 * Getter-only banner slide: two strings with no setters, filled from the JSON reply by field name.
 */
package com.talvono.fuyu_doctor.bean;

/**
 * 首页轮播图：图片地址和点击跳转地址。
 */
public class BannerEntity {
    private String img;
    private String url;

    public String getImg() {
        return img;
    }

    public String getUrl() {
        return url;
    }
}
