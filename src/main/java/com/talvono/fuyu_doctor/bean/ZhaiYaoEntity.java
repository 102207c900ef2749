/*
 * Digest shell. Its only member here is PresentBean, a getter-only pair of strings that keeps time
 * as unparsed text.
 */
package com.talvono.fuyu_doctor.bean;

/**
 * 病历摘要。
 */
public class ZhaiYaoEntity {
    /**
     * 摘要中的一条现病史：时间和描述
     */
    public static class PresentBean {
        private String time;
        private String description;

        public String getTime() {
            return time;
        }

        public String getDescription() {
            return description;
        }
    }
}
