package com.talvono.fuyu_doctor.bean;

/**
 * 文章详情（/article/getArticleInfo），客户端不读取其字段。
 */
public class ArticleInfoEntity {
}
