/*
 * Holds one comment as three getter-only strings, filled from the JSON reply by field name; a
 * missing field stays null.
 */
package com.talvono.fuyu_doctor.bean;

/**
 * 文章/课程评论：内容和评论医生的姓名、头像。
 */
public class ArticleCommentEntity {
    private String content;
    private String doctorName;
    private String doctorPhoto;

    public String getContent() {
        return content;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public String getDoctorPhoto() {
        return doctorPhoto;
    }
}
