/*
 * Wraps one opinion string behind a getter and setter that pass it through unchanged; it stays
 * null until set.
 */
package com.talvono.fuyu_doctor.bean;

public class BaoGaoEntity {




    /**
     * secondDoctorIdea : 此处2级医师填写意见文字
     */

    private String secondDoctorIdea;


    public String getSecondDoctorIdea() {
        return secondDoctorIdea;
    }

    public void setSecondDoctorIdea(String secondDoctorIdea) {
        this.secondDoctorIdea = secondDoctorIdea;
    }

}
