/*
 * Pairs a label name with a type number, a type title and a click flag, filled either through the
 * setters or through the four-argument constructor.
 */
package com.talvono.fuyu_doctor.bean;

public class DiseaseLabel {


    /**
     * type : 1
     * name : 不孕不育
     */

    private Integer type;
    private String name;
    private String typeTitle;
    private int isClick;

    /**
     * Returns the boxed Integer, which is null until set; unboxing it into an int in that state
     * throws NullPointerException.
     */
    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTypeTitle() {
        return typeTitle;
    }

    public void setTypeTitle(String typeTitle) {
        this.typeTitle = typeTitle;
    }

    public int getIsClick() {
        return isClick;
    }

    public void setIsClick(int isClick) {
        this.isClick = isClick;
    }

    /**
     * Leaves type, name and typeTitle null and isClick 0.
     */
    public DiseaseLabel() {
    }

    public DiseaseLabel(Integer type, String name, String typeTitle, int isClick) {
        this.type = type;
        this.name = name;
        this.typeTitle = typeTitle;
        this.isClick = isClick;
    }
}
