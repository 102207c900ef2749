/*
 * View callbacks for failures with code and message, network errors, and the loading indicator.
 */
package com.talvono.fuyu_doctor.common.interfaces;

/**
 * <p>描述：所有View的基类接口</p>
 */
public interface IView {
    void onFail(Throwable e, int code, String msg);

    void onNetError();

    void showLoading();

    void dismissLoading();
}
