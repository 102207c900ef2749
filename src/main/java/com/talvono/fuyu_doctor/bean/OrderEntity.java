/*
 * Holds one order row: ids, status codes, patient details, first- and second-doctor names and ids,
 * a run of time values kept as Strings, and payCost. Fields are primitives or Strings with plain
 * accessors and no cross-checks, so unset ints and payCost read 0 and unset Strings read null. No
 * field depends on another, so setters can be called in any order.
 */
package com.talvono.fuyu_doctor.bean;

public class OrderEntity {

    /**
     * A primitive int, so an unset id reads 0, unlike DoctorResp.orderId, which is an Integer and
     * can become null.
     */
    private int orderId;
    /**
     * Kept as raw int codes, like reportStatus below; this class defines no allowed values and
     * accepts any int.
     */
    private int orderStatus;
    private int patientAge;
    private String patientName;
    private String patientPhoto;
    private String patientSex;
    /**
     * The time fields in this class are plain Strings with no parsing. Ordering or comparing them
     * as times depends on callers knowing the format, since String comparison is by characters.
     */
    private String payTime;
    /**
     * A String here while firstDoctorId is an int, so an absent second doctor reads null but an
     * absent first doctor reads 0; the two need different "unset" checks.
     */
    private String secondDoctorId;
    private String secondDoctorIdeaTime;
    private String secondDoctorSelectTime;
    private String firstDoctorName;
    private String secondDoctorName;
    private String devideMoneyTime;
    private String reportReadTime;
    private int reportStatus;
    private String orderAddTime;
    private int firstDoctorId;
    private String firstDoctorCheckTime;
    private String decideLabel;
    /**
     * Stays 0 when not provided, which cannot be told apart from a real id of 0.
     */
    private int caseBookId;
    /**
     * Stored as a binary double, so decimal amounts are not exact: adding 0.1 and 0.2 gives
     * 0.30000000000000004. Round before display or equality checks.
     */
    private double payCost;

    public double getPayCost() {
        return payCost;
    }

    public void setPayCost(double payCost) {
        this.payCost = payCost;
    }

    public String getDecideLabel() {
        return decideLabel;
    }

    public void setDecideLabel(String decideLabel) {
        this.decideLabel = decideLabel;
    }

    public String getFirstDoctorCheckTime() {
        return firstDoctorCheckTime;
    }

    public void setFirstDoctorCheckTime(String firstDoctorCheckTime) {
        this.firstDoctorCheckTime = firstDoctorCheckTime;
    }

    public int getFirstDoctorId() {
        return firstDoctorId;
    }

    public void setFirstDoctorId(int firstDoctorId) {
        this.firstDoctorId = firstDoctorId;
    }

    public String getOrderAddTime() {
        return orderAddTime;
    }

    public void setOrderAddTime(String orderAddTime) {
        this.orderAddTime = orderAddTime;
    }

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public int getCaseBookId() {
        return caseBookId;
    }

    public void setCaseBookId(int caseBookId) {
        this.caseBookId = caseBookId;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public int getPatientAge() {
        return patientAge;
    }

    public void setPatientAge(int patientAge) {
        this.patientAge = patientAge;
    }

    public String getPatientName() {
        return patientName;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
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

    public String getPayTime() {
        return payTime;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public String getSecondDoctorId() {
        return secondDoctorId;
    }

    public void setSecondDoctorId(String secondDoctorId) {
        this.secondDoctorId = secondDoctorId;
    }

    public String getSecondDoctorIdeaTime() {
        return secondDoctorIdeaTime;
    }

    public void setSecondDoctorIdeaTime(String secondDoctorIdeaTime) {
        this.secondDoctorIdeaTime = secondDoctorIdeaTime;
    }

    public String getSecondDoctorSelectTime() {
        return secondDoctorSelectTime;
    }

    public void setSecondDoctorSelectTime(String secondDoctorSelectTime) {
        this.secondDoctorSelectTime = secondDoctorSelectTime;
    }

    public String getFirstDoctorName() {
        return firstDoctorName;
    }

    public void setFirstDoctorName(String firstDoctorName) {
        this.firstDoctorName = firstDoctorName;
    }

    public String getSecondDoctorName() {
        return secondDoctorName;
    }

    public void setSecondDoctorName(String secondDoctorName) {
        this.secondDoctorName = secondDoctorName;
    }

    public String getDevideMoneyTime() {
        return devideMoneyTime;
    }

    public void setDevideMoneyTime(String devideMoneyTime) {
        this.devideMoneyTime = devideMoneyTime;
    }

    public String getReportReadTime() {
        return reportReadTime;
    }

    public void setReportReadTime(String reportReadTime) {
        this.reportReadTime = reportReadTime;
    }

    public int getReportStatus() {
        return reportStatus;
    }

    public void setReportStatus(int reportStatus) {
        this.reportStatus = reportStatus;
    }
}
