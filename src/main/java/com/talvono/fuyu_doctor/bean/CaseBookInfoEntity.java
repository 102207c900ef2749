/*
 * Holds one case book record: patient details, label texts, the first doctor's idea, status and
 * count numbers, and a list of image entries. Each field has a plain getter and setter that store
 * and return values unchanged, with no checks between fields. Because it implements Serializable,
 * Java serialization writes the whole object, including its image list.
 */
package com.talvono.fuyu_doctor.bean;

import java.io.Serializable;
import java.util.List;

public class CaseBookInfoEntity implements Serializable {


    /**
     * caseBookId : 1
     * caseBookImg : [{"caseBookId":2,"contentType":"IMG"}]
     * caseBookStatus : 0
     * caseBookImgNum : 0
     * cureLabel : 促排卵
     * decideLabel : 促排卵
     * firstDoctorIdea : 症状不明显
     * medicineLabel : 辅助药
     * patientAge : 28岁
     * patientDesc : 不孕不育 原发性不孕 继发性不孕
     * patientPhoto :
     * patientSex : 女
     * patientName :
     * caseBookImgMax : 8
     * casebookDigestSum :
     */

    private int caseBookId;
    /**
     * Status codes and counts are primitive ints, so a field never set reads as 0 rather than
     * null; the sample shows 0 for both status and image count.
     */
    private int caseBookStatus;
    private int caseBookImgNum;
    private String cureLabel;
    private String decideLabel;
    private String firstDoctorIdea;
    private String medicineLabel;
    /**
     * Age is kept as display text, as in the sample "28岁", not as a number, so arithmetic on it
     * needs parsing first.
     */
    private String patientAge;
    private String patientDesc;
    private String patientPhoto;
    private String patientSex;
    private String patientName;
    /**
     * The sample pairs an image count of 0 with a maximum of 8; nothing in this class keeps the
     * count at or below this maximum.
     */
    private int caseBookImgMax;
    /**
     * Absent from the sample block above; like the other ints it reads 0 until set.
     */
    private int reportStatus;

    public String getCasebookDigestSum() {
        return casebookDigestSum;
    }

    public void setCasebookDigestSum(String casebookDigestSum) {
        this.casebookDigestSum = casebookDigestSum;
    }

    /**
     * Declared after its accessors; field order has no effect in Java, and the value is null until
     * set.
     */
    private String casebookDigestSum;


    /**
     * Java serialization of this object also writes this list and its elements, so it fails if an
     * element is not serializable. The getter hands back the same list reference, so changes made
     * through it alter this object.
     */
    private List<CaseBookImgEntity> caseBookImg;

    public int getCaseBookId() {
        return caseBookId;
    }

    public void setCaseBookId(int caseBookId) {
        this.caseBookId = caseBookId;
    }

    public List<CaseBookImgEntity> getCaseBookImg() {
        return caseBookImg;
    }

    public void setCaseBookImg(List<CaseBookImgEntity> caseBookImg) {
        this.caseBookImg = caseBookImg;
    }

    public int getCaseBookStatus() {
        return caseBookStatus;
    }

    public void setCaseBookStatus(int caseBookStatus) {
        this.caseBookStatus = caseBookStatus;
    }

    public int getCaseBookImgNum() {
        return caseBookImgNum;
    }

    public void setCaseBookImgNum(int caseBookImgNum) {
        this.caseBookImgNum = caseBookImgNum;
    }

    public String getCureLabel() {
        return cureLabel;
    }

    public void setCureLabel(String cureLabel) {
        this.cureLabel = cureLabel;
    }

    public String getDecideLabel() {
        return decideLabel;
    }

    public void setDecideLabel(String decideLabel) {
        this.decideLabel = decideLabel;
    }

    public String getFirstDoctorIdea() {
        return firstDoctorIdea;
    }

    public void setFirstDoctorIdea(String firstDoctorIdea) {
        this.firstDoctorIdea = firstDoctorIdea;
    }

    public String getMedicineLabel() {
        return medicineLabel;
    }

    public void setMedicineLabel(String medicineLabel) {
        this.medicineLabel = medicineLabel;
    }

    public String getPatientAge() {
        return patientAge;
    }

    public void setPatientAge(String patientAge) {
        this.patientAge = patientAge;
    }

    public String getPatientDesc() {
        return patientDesc;
    }

    public void setPatientDesc(String patientDesc) {
        this.patientDesc = patientDesc;
    }

    public String getPatientPhoto() {
        return patientPhoto;
    }

    public void setPatientPhoto(String patientPhoto) {
        this.patientPhoto = patientPhoto;
    }

    public String getPatientSex() {
        return patientSex;
    }

    public void setPatientSex(String patientSex) {
        this.patientSex = patientSex;
    }

    public String getPatientName() {
        return patientName;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    public int getCaseBookImgMax() {
        return caseBookImgMax;
    }

    public void setCaseBookImgMax(int caseBookImgMax) {
        this.caseBookImgMax = caseBookImgMax;
    }

    public int getReportStatus() {
        return reportStatus;
    }

    public void setReportStatus(int reportStatus) {
        this.reportStatus = reportStatus;
    }
}
