/*
 * Getter-only row for one consultation. sessionId, workStart and status are ints, so a missing
 * value reads as 0: for status that falls in the not-started case, and for workStart it means hour
 * 0.
 */
package com.talvono.fuyu_doctor.bean;

/**
 * /caseBook/getTherapyListByTime 的一条问诊：
 * status 0 未开始，2 或 3 已结束，其他为进行中；workStart 是开始的整点小时。
 */
public class HomeWenZhenEntity {
    private int sessionId;
    private String patientMobile;
    private String patientName;
    private String medClassName;
    private int workStart;
    private int status;

    public int getSessionId() {
        return sessionId;
    }

    public String getPatientMobile() {
        return patientMobile;
    }

    public String getPatientName() {
        return patientName;
    }

    public String getMedClassName() {
        return medClassName;
    }

    public int getWorkStart() {
        return workStart;
    }

    public int getStatus() {
        return status;
    }
}
