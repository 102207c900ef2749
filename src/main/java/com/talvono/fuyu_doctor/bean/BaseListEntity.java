/*
 * Works like BaseResultEntity, but result is typed List<T>; result is null, not an empty list,
 * when the reply carries no list.
 */
package com.talvono.fuyu_doctor.bean;

import java.util.List;

/**
 * 结果为列表的接口外壳：{code, message, result:[...]}。
 */
public class BaseListEntity<T> {
    private int code;
    private String message;
    private List<T> result;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<T> getResult() {
        return result;
    }
}
