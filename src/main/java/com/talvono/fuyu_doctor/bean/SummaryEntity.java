/*
 * Two levels of getter-only nodes: a row holds its text and a list of LinksBean cells, and each
 * cell holds its own text, type and list of image address strings. Either list is null when the
 * reply omits it.
 */
package com.talvono.fuyu_doctor.bean;

import java.util.List;

/**
 * 病历摘要的一行（/caseBook/getDigest）：文字 content 和若干格 links。
 */
public class SummaryEntity {
    private String content;
    private List<LinksBean> links;

    public String getContent() {
        return content;
    }

    public List<LinksBean> getLinks() {
        return links;
    }

    /**
     * 摘要中的一格：type 为 "number" 时 content 是数值文本（画折线图），否则 links 是图片地址
     */
    public static class LinksBean {
        private String content;
        private List<String> links;
        private String type;

        public String getContent() {
            return content;
        }

        public List<String> getLinks() {
            return links;
        }

        public String getType() {
            return type;
        }
    }
}
