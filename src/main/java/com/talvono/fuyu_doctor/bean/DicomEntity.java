/*
 * Getter-only record of one imaging item; time and type are plain strings, so no date parsing or
 * category check happens here.
 */
package com.talvono.fuyu_doctor.bean;

/**
 * 影像资料（/caseBook/getDiComInfo）：部位、时间、类别和查看地址。
 */
public class DicomEntity {
    private String location;
    private String time;
    private String type;
    private String url;

    public String getLocation() {
        return location;
    }

    public String getTime() {
        return time;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }
}
