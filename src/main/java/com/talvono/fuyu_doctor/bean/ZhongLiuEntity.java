/*
 * Holds one row of per-cancer figures for a doctor: the cancer name, the operation method and four
 * counts, all kept as Strings. It is Serializable so it can sit in JingZhuenEntity's
 * ClinicalSituation list and be serialized with it.
 */
package com.talvono.fuyu_doctor.bean;

import java.io.Serializable;

public class ZhongLiuEntity implements Serializable {
    /**
     * A String here while DoctorResp.doctorId is an Integer, so matching the two needs a
     * conversion, for example Integer.valueOf("12") equals 12.
     */
    private String doctorId;
    /**
     * The field starts with a capital letter, but the accessors give the bean property cancerName,
     * so field-based and accessor-based mapping see different names.
     */
    private String CancerName;//肿瘤名称
    private String operationMethod;//手术方式
    /**
     * The count fields are Strings, so any arithmetic needs parsing first. Nothing checks that
     * they are numeric, or that number relates to the outpatient, in-hospital and operation
     * counts.
     */
    private String number;//患者数量
    private String outpatientNumber;//门诊数量
    private String inHospitalNumber;//住院数量
    private String operationNumber;//手术数量

    public String getDoctorId() {
        return doctorId;
    }

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }

    public String getCancerName() {
        return CancerName;
    }

    public void setCancerName(String cancerName) {
        CancerName = cancerName;
    }

    public String getOperationMethod() {
        return operationMethod;
    }

    public void setOperationMethod(String operationMethod) {
        this.operationMethod = operationMethod;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getOutpatientNumber() {
        return outpatientNumber;
    }

    public void setOutpatientNumber(String outpatientNumber) {
        this.outpatientNumber = outpatientNumber;
    }

    public String getInHospitalNumber() {
        return inHospitalNumber;
    }

    public void setInHospitalNumber(String inHospitalNumber) {
        this.inHospitalNumber = inHospitalNumber;
    }

    public String getOperationNumber() {
        return operationNumber;
    }

    public void setOperationNumber(String operationNumber) {
        this.operationNumber = operationNumber;
    }
}
