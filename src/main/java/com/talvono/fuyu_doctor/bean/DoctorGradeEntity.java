/*
 * Holds a doctor's id, a money amount, a doctorWX string and a bank name and account, each behind
 * a plain getter and setter with no validation.
 */
package com.talvono.fuyu_doctor.bean;

public class DoctorGradeEntity {


    /**
     * doctorId : 1
     * doctorMoney : 98.0
     * doctorWX : doctor
     * bankName : 工商银行
     * bankAccount :
     */

    private int doctorId;
    /**
     * Kept as a double, as in the sample 98.0; unset it reads 0.0, while the unset strings below
     * read null.
     */
    private double doctorMoney;
    private String doctorWX;
    private String bankName;
    private String bankAccount;

    public String getBankAccount() {
        return bankAccount;
    }

    public void setBankAccount(String bankAccount) {
        this.bankAccount = bankAccount;
    }

    /**
     * The id is a primitive int, so a missing id reads as 0, not null.
     */
    public int getDoctorId() {
        return doctorId;
    }

    public void setDoctorId(int doctorId) {
        this.doctorId = doctorId;
    }

    public double getDoctorMoney() {
        return doctorMoney;
    }

    public void setDoctorMoney(double doctorMoney) {
        this.doctorMoney = doctorMoney;
    }

    public String getDoctorWX() {
        return doctorWX;
    }

    public void setDoctorWX(String doctorWX) {
        this.doctorWX = doctorWX;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }
}
