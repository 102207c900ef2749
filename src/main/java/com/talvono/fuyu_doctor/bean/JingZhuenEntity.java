/*
 * Bundles one DoctorResp with three lists: ZhongLiuEntity rows, ClinicalTrialsResp items and
 * PaperResp items. It is Serializable, so the bundle can be passed as one object, as long as every
 * element type is serializable too. DoctorResp and ZhongLiuEntity both are.
 */
package com.talvono.fuyu_doctor.bean;

import java.io.Serializable;
import java.util.List;

public class JingZhuenEntity implements Serializable {
    /**
     * The list fields begin with a capital letter while the accessors give the bean properties
     * clinicalSituation, clinicalTrials and paper. Tools that read fields see a different name
     * from tools that read accessors, so renaming one side changes what each kind of tool sees.
     */
    private List<ZhongLiuEntity> ClinicalSituation;
    private List<ClinicalTrialsResp> ClinicalTrials;
    private List<PaperResp> Paper;
    private DoctorResp doctor;

    public List<ZhongLiuEntity> getClinicalSituation() {
        return ClinicalSituation;
    }

    public void setClinicalSituation(List<ZhongLiuEntity> clinicalSituation) {
        ClinicalSituation = clinicalSituation;
    }

    public List<ClinicalTrialsResp> getClinicalTrials() {
        return ClinicalTrials;
    }

    public void setClinicalTrials(List<ClinicalTrialsResp> clinicalTrials) {
        ClinicalTrials = clinicalTrials;
    }

    public List<PaperResp> getPaper() {
        return Paper;
    }

    public void setPaper(List<PaperResp> paper) {
        Paper = paper;
    }

    public DoctorResp getDoctor() {
        return doctor;
    }

    public void setDoctor(DoctorResp doctor) {
        this.doctor = doctor;
    }
}
