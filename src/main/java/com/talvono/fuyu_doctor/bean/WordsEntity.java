/*
 * Doctor certification form data. Every field has a setter, so one screen can fill it and pass the
 * whole object on to the next in a bundle. All fields except doctorAge are strings.
 */
package com.talvono.fuyu_doctor.bean;

import java.io.Serializable;

/**
 * 医生认证信息（/doctor/addCertification、/doctor/showInfo）。RenZhengActivity 放在 bundle 里传给
 * RenZheng2Activity，所以要可序列化。
 */
public class WordsEntity implements Serializable {

    /**
     * Fixed at 1, so a copy written by one build reads back in another as long as the fields stay
     * compatible; change it only when old serialized copies must be rejected.
     */
    private static final long serialVersionUID = 1L;

    /**
     * doctorName : 张三
     * doctorSex : 男
     * doctorAge : 40
     * idNumber : 110101198001010011
     * city : 北京
     * doctorHospital : 北京医院
     * doctorDepartment : 肿瘤科
     * doctorTitle : 主任医师
     */

    private String doctorName;
    private String doctorSex;
    /**
     * An absent age reads as 0, so the form shows "0" rather than "null".
     */
    private int doctorAge;
    /**
     * The ID number is text, not a number, so leading zeros and letters survive, and its length is
     * not checked here.
     */
    private String idNumber;
    private String city;
    private String doctorHospital;
    private String doctorDepartment;
    private String doctorTitle;

    public String getDoctorName() {
        return doctorName;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public String getDoctorSex() {
        return doctorSex;
    }

    public void setDoctorSex(String doctorSex) {
        this.doctorSex = doctorSex;
    }

    public int getDoctorAge() {
        return doctorAge;
    }

    /**
     * No range check: any int, zero or negative included, is stored as given.
     */
    public void setDoctorAge(int doctorAge) {
        this.doctorAge = doctorAge;
    }

    public String getIdNumber() {
        return idNumber;
    }

    public void setIdNumber(String idNumber) {
        this.idNumber = idNumber;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDoctorHospital() {
        return doctorHospital;
    }

    public void setDoctorHospital(String doctorHospital) {
        this.doctorHospital = doctorHospital;
    }

    public String getDoctorDepartment() {
        return doctorDepartment;
    }

    public void setDoctorDepartment(String doctorDepartment) {
        this.doctorDepartment = doctorDepartment;
    }

    public String getDoctorTitle() {
        return doctorTitle;
    }

    public void setDoctorTitle(String doctorTitle) {
        this.doctorTitle = doctorTitle;
    }
}
