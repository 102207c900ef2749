/*
 * Course detail shell. Its only member here is the nested PeriodListBean, a getter-only pair of
 * strings that keeps the duration as unparsed text.
 */
package com.talvono.fuyu_doctor.bean;

/**
 * 课程详情（/course/getCourseInfo）。
 */
public class CourseInfoEntity {
    /**
     * 课程的一节：标题和时长
     */
    public static class PeriodListBean {
        private String periodTitle;
        private String periodDuration;

        public String getPeriodTitle() {
            return periodTitle;
        }

        public String getPeriodDuration() {
            return periodDuration;
        }
    }
}
