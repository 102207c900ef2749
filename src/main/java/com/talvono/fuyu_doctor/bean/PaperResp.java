/*
 * All six fields are Strings, which are themselves serializable, so a paper can be written out
 * along with the object holding it; time and journalPages are free text, not parsed values.
 */
package com.talvono.fuyu_doctor.bean;

import java.io.Serializable;

/**
 * 医生发表的论文，随 JingZhuenEntity 序列化。
 */
public class PaperResp implements Serializable {
    private String doctorNo;
    private String author;
    private String paperTitle;
    private String journalName;
    private String time;
    private String journalPages;

    public String getDoctorNo() {
        return doctorNo;
    }

    public String getAuthor() {
        return author;
    }

    public String getPaperTitle() {
        return paperTitle;
    }

    public String getJournalName() {
        return journalName;
    }

    public String getTime() {
        return time;
    }

    public String getJournalPages() {
        return journalPages;
    }
}
