package com.talvono.fuyu_doctor.bean;

/**
 * 首页日期条的一天：str 是当天 0 点的秒级时间戳（字符串），data 是 yyyy-MM-dd，
 * postion 为 1 表示选中。
 */
public class HomeScheduleEntity {
    private String str;
    private String data;
    private int postion;

    public String getStr() {
        return str;
    }

    public void setStr(String str) {
        this.str = str;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public int getPostion() {
        return postion;
    }

    public void setPostion(int postion) {
        this.postion = postion;
    }
}
