/*
 * Login result with a setter on every field. doctorStatus is an int, so a reply without it reads
 * as 0, which the status rule above treats as verification in progress, not as verified.
 */
package com.talvono.fuyu_doctor.bean;

/**
 * 登录返回：医生ID、token 和认证状态（0 认证中，2 未认证，3 认证失败，其它为已认证）
 */
public class LoginEntity {
    private int doctorId;
    private String token;
    private int doctorStatus;

    public int getDoctorId() {
        return doctorId;
    }

    public void setDoctorId(int doctorId) {
        this.doctorId = doctorId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public int getDoctorStatus() {
        return doctorStatus;
    }

    public void setDoctorStatus(int doctorStatus) {
        this.doctorStatus = doctorStatus;
    }
}
