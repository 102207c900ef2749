/*
 * Holds a doctor profile made of nine strings and one int, each behind a getter and setter that
 * store and return the value unchanged. The string fields stay null until set, and the blank
 * sample values show that empty strings can arrive as well. Callers must therefore handle both
 * null and empty text themselves.
 */
package com.talvono.fuyu_doctor.bean;

public class DoctorInfoEntity {


    /**
     * doctorDepartment :
     * doctorGoodAt :
     * doctorHospital :
     * doctorName :
     * doctorPhoto :
     * doctorStatus : 0
     * doctorStudy :
     * doctorTeacherTitle :
     * doctorTitle :
     * doctorUnion :
     */

    private String doctorDepartment;
    private String doctorGoodAt;
    private String doctorHospital;
    private String doctorName;
    /**
     * Stored as a string, blank in the sample above, so an empty value and null are both possible
     * and are not told apart here.
     */
    private String doctorPhoto;
    /**
     * The only numeric field; the sample shows 0, which is also what it reads before any setter
     * runs.
     */
    private int doctorStatus;
    private String doctorStudy;
    private String doctorTeacherTitle;
    /**
     * Kept separate from doctorTeacherTitle; neither field is derived from or checked against the
     * other.
     */
    private String doctorTitle;
    private String doctorUnion;

    public String getDoctorDepartment() {
        return doctorDepartment;
    }

    public void setDoctorDepartment(String doctorDepartment) {
        this.doctorDepartment = doctorDepartment;
    }

    public String getDoctorGoodAt() {
        return doctorGoodAt;
    }

    public void setDoctorGoodAt(String doctorGoodAt) {
        this.doctorGoodAt = doctorGoodAt;
    }

    public String getDoctorHospital() {
        return doctorHospital;
    }

    public void setDoctorHospital(String doctorHospital) {
        this.doctorHospital = doctorHospital;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public String getDoctorPhoto() {
        return doctorPhoto;
    }

    public void setDoctorPhoto(String doctorPhoto) {
        this.doctorPhoto = doctorPhoto;
    }

    /**
     * Returns an int, so callers cannot tell an unset status from an explicit 0.
     */
    public int getDoctorStatus() {
        return doctorStatus;
    }

    public void setDoctorStatus(int doctorStatus) {
        this.doctorStatus = doctorStatus;
    }

    public String getDoctorStudy() {
        return doctorStudy;
    }

    public void setDoctorStudy(String doctorStudy) {
        this.doctorStudy = doctorStudy;
    }

    public String getDoctorTeacherTitle() {
        return doctorTeacherTitle;
    }

    public void setDoctorTeacherTitle(String doctorTeacherTitle) {
        this.doctorTeacherTitle = doctorTeacherTitle;
    }

    public String getDoctorTitle() {
        return doctorTitle;
    }

    public void setDoctorTitle(String doctorTitle) {
        this.doctorTitle = doctorTitle;
    }

    public String getDoctorUnion() {
        return doctorUnion;
    }

    public void setDoctorUnion(String doctorUnion) {
        this.doctorUnion = doctorUnion;
    }
}
