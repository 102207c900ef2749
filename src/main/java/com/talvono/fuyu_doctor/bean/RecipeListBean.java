package com.talvono.fuyu_doctor.bean;

/**
 * One prescription of an order (/prescription/addPrescription, /prescription/getPrescriptionList).
 * drugName holds the drug names already joined by the server.
 */
public class RecipeListBean {
    private String prescriptionId;
    private String patientName;
    private String patientSex;
    private String patientAge;
    private String decideLabel;//诊断
    private String drugName;

    public String getPrescriptionId() {
        return prescriptionId;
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

    public String getDecideLabel() {
        return decideLabel;
    }

    public String getDrugName() {
        return drugName;
    }
}
