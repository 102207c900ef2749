/*
 * Getter-only article row: readNum is an int, so a missing count reads as 0, while a missing text
 * field stays null.
 */
package com.talvono.fuyu_doctor.bean;

/**
 * 文章列表项：封面、标题、发布时间、阅读数。
 */
public class ArticleEntity {
    private String img;
    private String title;
    private String createTime;
    private int readNum;

    public String getImg() {
        return img;
    }

    public String getTitle() {
        return title;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getReadNum() {
        return readNum;
    }
}
