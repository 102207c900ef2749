/*
 * Wraps the whole face-check result in one string field, which has both a getter and a setter.
 */
package com.talvono.fuyu_doctor.bean;

/**
 * 人脸核验（/doctor/checkFace）：核验页面的地址
 */
public class CheckFaceEntity {

    /**
     * originalUrl : https://...
     */

    private String originalUrl;

    public String getOriginalUrl() {
        return originalUrl;
    }

    public void setOriginalUrl(String originalUrl) {
        this.originalUrl = originalUrl;
    }
}
