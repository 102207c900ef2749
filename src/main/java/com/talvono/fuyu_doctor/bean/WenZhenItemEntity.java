/*
 * Getter-only consultation row that mixes types: status is a string code, while year, month, day
 * and workStart are ints, so a missing part reads 0. For example, workStart 14 is the hour
 * starting at 14:00. orderId is a boxed Integer and stays null when absent, so it must be
 * null-checked before being unboxed for a refund notice.
 */
package com.talvono.fuyu_doctor.bean;

/**
 * /caseBook/getTherapyList 的一条问诊：status 是订单状态 "0".."8"（见 Constant.orderStatusName），
 * year/month/day 与 workStart（整点小时）是问诊时间，orderId 用于退费提醒。
 */
public class WenZhenItemEntity {
    private int sessionId;
    private Integer orderId;
    private String patientMobile;
    private String patientName;
    private String diseaseName;
    private String status;
    private int year;
    private int month;
    private int day;
    private int workStart;

    public int getSessionId() {
        return sessionId;
    }

    public Integer getOrderId() {
        return orderId;
    }

    public String getPatientMobile() {
        return patientMobile;
    }

    public String getPatientName() {
        return patientName;
    }

    public String getDiseaseName() {
        return diseaseName;
    }

    public String getStatus() {
        return status;
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }

    public int getWorkStart() {
        return workStart;
    }
}
