package com.talvono.fuyu_doctor.bean;

import java.io.Serializable;

/**
 * One clinical trial. Serializable because SearchActivity returns the chosen one in a bundle and
 * JingZhuenEntity holds a list of them.
 */
public class ClinicalTrialsResp implements Serializable {
    private String testName;//研究名称
    private String registrationNumber;//注册号或登记号
    private String principal;//研究负责人
    private String belongsTo;//所在单位
    private String startTime;//研究启动时间
    private String number;//招募人数
    private String includedStandard;//患者纳入标准
    private String ruleOutStandard;//患者排除标准

    public String getTestName() {
        return testName;
    }

    public String getRegistrationNumber() {
        return registrationNumber;
    }

    public String getPrincipal() {
        return principal;
    }

    public String getBelongsTo() {
        return belongsTo;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getNumber() {
        return number;
    }

    public String getIncludedStandard() {
        return includedStandard;
    }

    public String getRuleOutStandard() {
        return ruleOutStandard;
    }
}
