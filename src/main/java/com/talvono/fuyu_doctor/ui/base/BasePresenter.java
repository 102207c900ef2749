/*
 * Presenter base that creates its model during construction and holds the attached view. Loading
 * and failure calls reach that view only while it is attached, and detaching also cancels the
 * model's subscriptions.
 */
package com.talvono.fuyu_doctor.ui.base;

import com.talvono.fuyu_doctor.common.interfaces.IModel;
import com.talvono.fuyu_doctor.common.interfaces.IPresenter;
import com.talvono.fuyu_doctor.common.interfaces.IView;

/**
 * Presenter 基类：绑定界面，创建 Model，并把失败与加载状态转给界面
 */
public abstract class BasePresenter<V extends IView, M extends IModel> implements IPresenter<V> {
    private V mView;
    protected M mModel;

    public BasePresenter() {
        // This runs inside the base constructor, before subclass field initializers, so
        // createModel must not depend on subclass fields.
        mModel = createModel();
    }

    protected abstract M createModel();

    @Override
    public void attachView(V view) {
        mView = view;
    }

    @Override
    public void detachView() {
        // Clearing the view first turns the forwarding methods below into no-ops for any response
        // that arrives later.
        mView = null;
        if (mModel != null) {
            mModel.unSubscribe();
        }
    }

    @Override
    public boolean isViewAttach() {
        return mView != null;
    }

    public V getView() {
        return mView;
    }

    public void showLoading() {
        if (isViewAttach()) {
            mView.showLoading();
        }
    }

    public void dismissLoading() {
        if (isViewAttach()) {
            mView.dismissLoading();
        }
    }

    public void onFail(Throwable e, int code, String msg) {
        if (isViewAttach()) {
            mView.onFail(e, code, msg);
        }
    }

    public void onNetError() {
        if (isViewAttach()) {
            mView.onNetError();
        }
    }
}
