/*
 * Holds one doctor's profile, contact, account and certificate fields as a plain mutable bean,
 * with one getter and one setter per field and no checks or links between fields. Every field is
 * an object type, so unset values read null. The one exception is orderId, which starts at 0.
 * Because it implements Serializable, an instance can travel by Java serialization, for example
 * inside JingZhuenEntity. That only works while every field type stays serializable, as String and
 * Integer are.
 */
package com.talvono.fuyu_doctor.bean;

import java.io.Serializable;

public class DoctorResp implements Serializable {
    /**
     * Integer rather than int, so a missing id stays null instead of reading 0; callers that unbox
     * it into an int must check for null first or get a NullPointerException.
     */
    private Integer doctorId;//医生ID

    private String doctorMobile;//手机号

    private String doctorWX;//微信号

    /**
     * Kept as a nullable Integer; this class gives its values no meaning and accepts any number,
     * including negative ones.
     */
    private Integer doctorStatus;//状态

    private String doctorName;//医生姓名

    private String doctorTitle;//职称

    private String doctorTeacherTitle;//学术头衔

    private String doctorGoodAt;//擅长

    private String doctorUnion;//加入协会

    private String doctorStudy;//学历

    private String doctorHospital;//医院名称

    private String doctorDepartment;//所在科室

    /**
     * The image and certificate fields from here down are stored exactly as given; nothing checks
     * that a value is non-empty or in any particular format.
     */
    private String doctorWorkImg;//工作证

    private String doctorPhoto;//照片

    /**
     * Starts at 0 rather than null, so a fresh instance returns 0 from getOrderId until something
     * is set; a reader cannot tell "never set" from an explicit 0.
     */
    private Integer orderId = 0;//医嘱ID

    private String bankAccount;//银行卡账号

    /**
     * Held as a String, unlike the double doctorMoney in UserEntity, so no arithmetic or rounding
     * happens here; parsing it into a number is left to callers.
     */
    private String doctorMoney;//余额

    private String doctorPermitImg;//医师资格证书

    private String frontIdcard;//身份证正面照

    private String reverseIdcard;//身份证反面照

    private String doctorCertificate;//执业证书

    private String doctorTitleCertificate;//职称证



    private String doctorSex;//医生性别

    /**
     * Nullable Integer like doctorId, so unboxing an unset age throws instead of giving 0.
     */
    private Integer doctorAge;//医生年龄

    private String idNumber;//身份证号

    private String city;//城市

    private String which;//省厅

    private String position;//大陆地区或东南亚地区

    private String personalBrand;//个人品牌

    /**
     * The underscore is part of both the field and the accessor names
     * (getCancer_type/setCancer_type), so the bean property name is also cancer_type; any mapping
     * by name must use it exactly.
     */
    private String cancer_type;//医生擅长肿瘤类型

    private String customCancer;//自定义肿瘤类型

    private String phaseType;//医生主要负责的阶段类型

    private String operationMethod;//手术方式

    /**
     * The spelling specila_demand is shared by the field and its accessors, so any name-based
     * mapping has to match it letter for letter.
     */
    private String specila_demand;//特殊要求

    public Integer getDoctorId() {
        return doctorId;
    }

    public void setDoctorId(Integer doctorId) {
        this.doctorId = doctorId;
    }

    public String getDoctorMobile() {
        return doctorMobile;
    }

    public void setDoctorMobile(String doctorMobile) {
        this.doctorMobile = doctorMobile;
    }

    public String getDoctorWX() {
        return doctorWX;
    }

    public void setDoctorWX(String doctorWX) {
        this.doctorWX = doctorWX;
    }

    public Integer getDoctorStatus() {
        return doctorStatus;
    }

    public void setDoctorStatus(Integer doctorStatus) {
        this.doctorStatus = doctorStatus;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public String getDoctorTitle() {
        return doctorTitle;
    }

    public void setDoctorTitle(String doctorTitle) {
        this.doctorTitle = doctorTitle;
    }

    public String getDoctorTeacherTitle() {
        return doctorTeacherTitle;
    }

    public void setDoctorTeacherTitle(String doctorTeacherTitle) {
        this.doctorTeacherTitle = doctorTeacherTitle;
    }

    public String getDoctorGoodAt() {
        return doctorGoodAt;
    }

    public void setDoctorGoodAt(String doctorGoodAt) {
        this.doctorGoodAt = doctorGoodAt;
    }

    public String getDoctorUnion() {
        return doctorUnion;
    }

    public void setDoctorUnion(String doctorUnion) {
        this.doctorUnion = doctorUnion;
    }

    public String getDoctorStudy() {
        return doctorStudy;
    }

    public void setDoctorStudy(String doctorStudy) {
        this.doctorStudy = doctorStudy;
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

    public String getDoctorWorkImg() {
        return doctorWorkImg;
    }

    public void setDoctorWorkImg(String doctorWorkImg) {
        this.doctorWorkImg = doctorWorkImg;
    }

    public String getDoctorPhoto() {
        return doctorPhoto;
    }

    public void setDoctorPhoto(String doctorPhoto) {
        this.doctorPhoto = doctorPhoto;
    }

    public Integer getOrderId() {
        return orderId;
    }

    /**
     * Accepts null, which replaces the default 0, so getOrderId can return null after this call.
     */
    public void setOrderId(Integer orderId) {
        this.orderId = orderId;
    }

    public String getBankAccount() {
        return bankAccount;
    }

    public void setBankAccount(String bankAccount) {
        this.bankAccount = bankAccount;
    }

    public String getDoctorMoney() {
        return doctorMoney;
    }

    public void setDoctorMoney(String doctorMoney) {
        this.doctorMoney = doctorMoney;
    }

    public String getDoctorPermitImg() {
        return doctorPermitImg;
    }

    public void setDoctorPermitImg(String doctorPermitImg) {
        this.doctorPermitImg = doctorPermitImg;
    }

    public String getFrontIdcard() {
        return frontIdcard;
    }

    public void setFrontIdcard(String frontIdcard) {
        this.frontIdcard = frontIdcard;
    }

    public String getReverseIdcard() {
        return reverseIdcard;
    }

    public void setReverseIdcard(String reverseIdcard) {
        this.reverseIdcard = reverseIdcard;
    }

    public String getDoctorCertificate() {
        return doctorCertificate;
    }

    public void setDoctorCertificate(String doctorCertificate) {
        this.doctorCertificate = doctorCertificate;
    }

    public String getDoctorTitleCertificate() {
        return doctorTitleCertificate;
    }

    public void setDoctorTitleCertificate(String doctorTitleCertificate) {
        this.doctorTitleCertificate = doctorTitleCertificate;
    }

    public String getDoctorSex() {
        return doctorSex;
    }

    public void setDoctorSex(String doctorSex) {
        this.doctorSex = doctorSex;
    }

    public Integer getDoctorAge() {
        return doctorAge;
    }

    public void setDoctorAge(Integer doctorAge) {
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

    public String getWhich() {
        return which;
    }

    public void setWhich(String which) {
        this.which = which;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getPersonalBrand() {
        return personalBrand;
    }

    public void setPersonalBrand(String personalBrand) {
        this.personalBrand = personalBrand;
    }

    public String getCancer_type() {
        return cancer_type;
    }

    public void setCancer_type(String cancer_type) {
        this.cancer_type = cancer_type;
    }

    public String getCustomCancer() {
        return customCancer;
    }

    public void setCustomCancer(String customCancer) {
        this.customCancer = customCancer;
    }

    public String getPhaseType() {
        return phaseType;
    }

    public void setPhaseType(String phaseType) {
        this.phaseType = phaseType;
    }

    public String getOperationMethod() {
        return operationMethod;
    }

    public void setOperationMethod(String operationMethod) {
        this.operationMethod = operationMethod;
    }

    public String getSpecila_demand() {
        return specila_demand;
    }

    public void setSpecila_demand(String specila_demand) {
        this.specila_demand = specila_demand;
    }
}
