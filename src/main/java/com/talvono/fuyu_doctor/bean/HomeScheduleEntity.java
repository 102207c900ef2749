/*
 * Every field has a setter, so days can be built or changed on the client and not only parsed.
 * selected defaults to 0, and timestamp stays text that must be parsed before any arithmetic.
 */
package com.talvono.fuyu_doctor.bean;

/**
 * 首页日期条的一天：timestamp 是当天 0 点的秒级时间戳（字符串），date 是 yyyy-MM-dd，
 * selected 为 1 表示选中。
 */
public class HomeScheduleEntity {
    private String timestamp;
    private String date;
    private int selected;

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getSelected() {
        return selected;
    }

    public void setSelected(int selected) {
        this.selected = selected;
    }
}
