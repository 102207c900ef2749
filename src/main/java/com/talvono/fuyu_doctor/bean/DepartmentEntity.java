/*
 * Wraps one department name in a single value field, which the setter can overwrite after parsing.
 */
package com.talvono.fuyu_doctor.bean;

/**
 * 科室（/doctor/getDepartmentList 的一项）
 */
public class DepartmentEntity {

    /**
     * value : 肿瘤科
     */

    private String value;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
