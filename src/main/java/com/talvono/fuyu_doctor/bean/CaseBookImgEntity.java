package com.talvono.fuyu_doctor.bean;

import java.io.Serializable;

/**
 * One picture of a case book. Serializable because picture lists travel in bundles
 * (BigPhotoActivity's "bundle_DATA").
 */
public class CaseBookImgEntity implements Serializable {
    private int caseBookImgId;
    private String img;//图片地址
    private String type;

    public int getCaseBookImgId() {
        return caseBookImgId;
    }

    public String getImg() {
        return img;
    }

    public String getType() {
        return type;
    }
}
