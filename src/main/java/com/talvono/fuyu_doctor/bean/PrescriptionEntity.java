package com.talvono.fuyu_doctor.bean;

import java.util.List;

/**
 * One prescription of /caseBook/getPrescriptionInfoList: its header (prescriptionInfo2Resp) and
 * its drugs (list).
 */
public class PrescriptionEntity {
    private PrescriptionInfo2Resp prescriptionInfo2Resp;
    private List<PrescriptionDrugInfoResp> list;

    public PrescriptionInfo2Resp getPrescriptionInfo2Resp() {
        return prescriptionInfo2Resp;
    }

    public List<PrescriptionDrugInfoResp> getList() {
        return list;
    }

    public static class PrescriptionInfo2Resp {
        /**
         * Only put into the H5 address, so a number from the server arrives as its text.
         */
        private String id;
        /**
         * 4 审核失败, 2 审核通过, anything else 未审核.
         */
        private int reviewStatus;
        private String diseaseName;//诊断
        private String doctorName;
        private String updateTime;

        public String getId() {
            return id;
        }

        public int getReviewStatus() {
            return reviewStatus;
        }

        public String getDiseaseName() {
            return diseaseName;
        }

        public String getDoctorName() {
            return doctorName;
        }

        public String getUpdateTime() {
            return updateTime;
        }
    }

    public static class PrescriptionDrugInfoResp {
        private String drugName;

        public String getDrugName() {
            return drugName;
        }
    }
}
