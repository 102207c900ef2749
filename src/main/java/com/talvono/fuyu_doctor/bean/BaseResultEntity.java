/*
 * Generic reply envelope: code reads 0 when absent, and when no type argument is given, result
 * arrives as a plain Object.
 */
package com.talvono.fuyu_doctor.bean;

/**
 * 接口返回的统一外壳：{code, message, result}，code 为 200 表示成功。
 */
public class BaseResultEntity<T> {
    private int code;
    private String message;
    private T result;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getResult() {
        return result;
    }
}
