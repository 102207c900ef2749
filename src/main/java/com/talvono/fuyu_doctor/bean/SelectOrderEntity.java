/*
 * Getter-only order row. id is a boxed Integer, so it is null rather than 0 when absent and must
 * be null-checked before unboxing. Each of the three label fields stays one comma-joined string
 * here; splitting happens outside this class.
 */
package com.talvono.fuyu_doctor.bean;

/**
 * 待选/待处理订单条目（/order/*、/caseBook/getWebTherapy 列表项）。标签字段为逗号分隔的字符串，由 PromptManager.strToList 拆分。
 */
public class SelectOrderEntity {
    private Integer id;
    private String patientName;
    private String patientSex;
    /**
     * Age is text, so it is never checked as a number here.
     */
    private String patientAge;
    private String patientPhoto;
    private String cureLabel;
    private String medicineLabel;
    private String decideLabel;
    private String illnessDescription;

    public Integer getId() {
        return id;
    }

    public String getPatientName() {
        return patientName;
    }

    public String getPatientSex() {
        return patientSex;
    }

    public String getPatientAge() {
        return patientAge;
    }

    public String getPatientPhoto() {
        return patientPhoto;
    }

    public String getCureLabel() {
        return cureLabel;
    }

    public String getMedicineLabel() {
        return medicineLabel;
    }

    public String getDecideLabel() {
        return decideLabel;
    }

    public String getIllnessDescription() {
        return illnessDescription;
    }
}
