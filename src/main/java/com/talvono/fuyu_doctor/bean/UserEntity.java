/*
 * Holds a doctor's display name, photo, hospital, two money totals, status, order count and
 * infoPage as a mutable bean with plain accessors. All numeric fields are primitives, so unset
 * values read 0 rather than null. doctorHospital is the only field without a note, and like the
 * others it is stored as given.
 */
package com.talvono.fuyu_doctor.bean;

public class UserEntity {
    private String doctorName;//医生姓名

    /**
     * A double here but a String in DoctorResp, so moving a value between the two needs a parse or
     * a format. doctorAllMoney is set on its own and is never computed from doctorMoney.
     */
    private double doctorMoney; //余额
    private double doctorAllMoney; //总收益

    private String doctorPhoto;//头像

    /**
     * A primitive int, unlike DoctorResp's nullable Integer status, so an absent status reads 0
     * here.
     */
    private int doctorStatus;//医生状态

    private int orderNum;//订单数量

    /**
     * Reads 0 when unset; the class sets no range and does not check it against any page count.
     */
    private int infoPage;//完善信息哪一页获取

    private String doctorHospital;

    public double getDoctorAllMoney() {
        return doctorAllMoney;
    }

    public void setDoctorAllMoney(double doctorAllMoney) {
        this.doctorAllMoney = doctorAllMoney;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public double getDoctorMoney() {
        return doctorMoney;
    }

    public void setDoctorMoney(double doctorMoney) {
        this.doctorMoney = doctorMoney;
    }

    public String getDoctorPhoto() {
        return doctorPhoto;
    }

    public void setDoctorPhoto(String doctorPhoto) {
        this.doctorPhoto = doctorPhoto;
    }

    public int getDoctorStatus() {
        return doctorStatus;
    }

    public void setDoctorStatus(int doctorStatus) {
        this.doctorStatus = doctorStatus;
    }

    public int getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(int orderNum) {
        this.orderNum = orderNum;
    }

    public int getInfoPage() {
        return infoPage;
    }

    public void setInfoPage(int infoPage) {
        this.infoPage = infoPage;
    }

    public String getDoctorHospital() {
        return doctorHospital;
    }

    public void setDoctorHospital(String doctorHospital) {
        this.doctorHospital = doctorHospital;
    }
}
