/*
 * Getter-only course row of three strings; any of them is null when the reply leaves it out.
 */
package com.talvono.fuyu_doctor.bean;

/**
 * 课程列表项：封面、标题、简介。
 */
public class CourseEntity {
    private String img;
    private String title;
    private String content;

    public String getImg() {
        return img;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
