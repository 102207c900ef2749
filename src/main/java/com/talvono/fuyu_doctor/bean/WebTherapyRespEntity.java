/*
 * Getter-only consultation form in which every field, status and age included, is a string. The
 * marker test is a text comparison with "3", and endTime is plain text, not a parsed time.
 */
package com.talvono.fuyu_doctor.bean;

/**
 * 网络问诊单：患者信息、病情描述、结束时间，status 为 "3" 时显示标记图。
 */
public class WebTherapyRespEntity {
    private String patientName;
    private String patientSex;
    private String patientAge;
    private String illnessDescription;
    private String endTime;
    private String status;

    public String getPatientName() {
        return patientName;
    }

    public String getPatientSex() {
        return patientSex;
    }

    public String getPatientAge() {
        return patientAge;
    }

    public String getIllnessDescription() {
        return illnessDescription;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getStatus() {
        return status;
    }
}
