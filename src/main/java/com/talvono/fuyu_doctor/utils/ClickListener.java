/*
 * Single-method interface, so a lambda taking the int index can implement it.
 */
package com.talvono.fuyu_doctor.utils;

/**
 * 文字片段点击回调，参数为片段下标
 */
public interface ClickListener {
    void click(int position);
}
