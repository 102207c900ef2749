/*
 * Holds three contact and account strings that also exist on DoctorResp: doctorMobile, doctorWX
 * and bankAccount. The two beans share no reference and nothing copies values between them, so
 * each one has to be filled on its own.
 */
package com.talvono.fuyu_doctor.bean;

public class SettingEntity {
    private String doctorMobile;
    private String doctorWX;
    private String bankAccount;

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

    public String getBankAccount() {
        return bankAccount;
    }

    public void setBankAccount(String bankAccount) {
        this.bankAccount = bankAccount;
    }
}
