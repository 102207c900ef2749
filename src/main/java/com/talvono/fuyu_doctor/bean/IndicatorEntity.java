/*
 * Built on the client rather than parsed. Both constructors set tagid and tagname, and the
 * three-argument one delegates to the two-argument one before storing imgId, which otherwise stays
 * 0.
 */
package com.talvono.fuyu_doctor.bean;

/**
 * 选项卡的一项：tagid 是该项代表的状态码，tagname 是显示的标题，imgId 是标题左侧的图标（可无）。
 */
public class IndicatorEntity {
    private String tagid;
    private String tagname;
    private int imgId;

    public IndicatorEntity(String tagid, String tagname) {
        this.tagid = tagid;
        this.tagname = tagname;
    }

    public IndicatorEntity(String tagid, String tagname, int imgId) {
        this(tagid, tagname);
        this.imgId = imgId;
    }

    public String getTagname() {
        return tagname;
    }

    public int getImgId() {
        return imgId;
    }
}
