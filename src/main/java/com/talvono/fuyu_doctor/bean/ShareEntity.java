package com.talvono.fuyu_doctor.bean;

/**
 * 文章分享结果（/article/articleShare），客户端不读取其字段。
 */
public class ShareEntity {
}
