/*
 * Presenter contract bound to one IView subtype, with attach, detach and an attached-state check.
 */
package com.talvono.fuyu_doctor.common.interfaces;

/**
 * <p>描述：所有Presenter的基类接口</p>
 */
public interface IPresenter<T extends IView> {
    void attachView(T view);

    void detachView();

    boolean isViewAttach();
}
