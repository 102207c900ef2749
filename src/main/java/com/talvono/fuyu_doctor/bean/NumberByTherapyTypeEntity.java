/*
 * Carries a ScoreRespBean with satisfaction counts and a score string, plus a list of
 * GetNumberRespsBean rows. Each row pairs a medClassCode and medClassName with a count num.
 * Nothing here sums num, links the rows to the score, or checks that codes are unique, so any
 * totals are worked out by callers.
 */
package com.talvono.fuyu_doctor.bean;

import java.util.List;

public class NumberByTherapyTypeEntity {

    private ScoreRespBean scoreResp;
    /**
     * Because the field name already starts with "get", its accessors become
     * getGetNumberResps/setGetNumberResps, while the bean property is still getNumberResps.
     */
    private List<GetNumberRespsBean> getNumberResps;

    public ScoreRespBean getScoreResp() {
        return scoreResp;
    }

    public void setScoreResp(ScoreRespBean scoreResp) {
        this.scoreResp = scoreResp;
    }

    public List<GetNumberRespsBean> getGetNumberResps() {
        return getNumberResps;
    }

    public void setGetNumberResps(List<GetNumberRespsBean> getNumberResps) {
        this.getNumberResps = getNumberResps;
    }

    public static class ScoreRespBean {

        /**
         * Both counts are int, so an absent value reads 0. The class computes no ratio from them.
         */
        private int dissatisfaction;
        private int satisfaction;
        /**
         * Stored as a String and not derived from satisfaction or dissatisfaction here, so it can
         * disagree with those counts.
         */
        private String score;

        public int getDissatisfaction() {
            return dissatisfaction;
        }

        public void setDissatisfaction(int dissatisfaction) {
            this.dissatisfaction = dissatisfaction;
        }

        public int getSatisfaction() {
            return satisfaction;
        }

        public void setSatisfaction(int satisfaction) {
            this.satisfaction = satisfaction;
        }

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }
    }

    public static class GetNumberRespsBean {

        /**
         * The code and name are set separately and nothing checks that they belong together; num
         * is an int that reads 0 when unset.
         */
        private int medClassCode;
        private String medClassName;
        private int num;

        public int getMedClassCode() {
            return medClassCode;
        }

        public void setMedClassCode(int medClassCode) {
            this.medClassCode = medClassCode;
        }

        public String getMedClassName() {
            return medClassName;
        }

        public void setMedClassName(String medClassName) {
            this.medClassName = medClassName;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }
    }
}
