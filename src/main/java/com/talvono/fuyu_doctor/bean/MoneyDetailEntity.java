package com.talvono.fuyu_doctor.bean;

/**
 * 资金明细（/doctor/getMoneyDetail 的一行）
 */
public class MoneyDetailEntity {

    /**
     * detail : 1
     * money : 30
     * message : 问诊服务费
     * createTime : 2020-05-01 10:00:00
     */

    /**
     * 1 服务费入账  2 提现
     */
    private int detail;
    /**
     * Kept as text, so the amount is shown as the server sends it ("30", not "30.0").
     */
    private String money;
    private String message;
    private String createTime;

    public int getDetail() {
        return detail;
    }

    public void setDetail(int detail) {
        this.detail = detail;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
