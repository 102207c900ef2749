/*
 * Base Fragment for MVP screens. onCreateView inflates the subclass layout and binds it with
 * ButterKnife, then onActivityCreated creates and attaches a presenter and calls initData. Loading
 * display uses one lazily created LoadingDialog tied to the host activity, and the failure
 * callbacks close it. setUserVisibleHint tracks visibility in isVisible and calls processLogic
 * whenever the fragment is marked visible, giving subclasses a hook for lazy loading. onDestroy
 * closes the dialog, unbinds the views and detaches the presenter.
 */
package com.talvono.fuyu_doctor.ui.base;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.talvono.fuyu_doctor.common.interfaces.IView;
import com.talvono.fuyu_doctor.ui.dialogs.LoadingDialog;

public abstract class BaseMvpFragment<P extends BasePresenter> extends Fragment implements IView {
    protected P mPresenter;
    private Unbinder unbinder;
    /**
     * True while the last visibility hint was visible; only setUserVisibleHint updates it.
     */
    protected boolean isVisible = false;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getContentViewId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after the host activity exists, so initData and the loading dialog can use
        // getActivity().
        initPresenter();
        initData();
    }

    private void initPresenter() {
        // A recreated view brings a new presenter; the one of the old view lets go of it first.
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        mPresenter = createPresenter();
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
    }


    @Override
    public void showLoading() {
        showLoadingDialog();
    }

    @Override
    public void dismissLoading() {
        dismissLoadingDialog();
    }

    private LoadingDialog loadingDialog;
    /**
     * 显示加载框
     */
    public void showLoadingDialog() {
        try {
            if (loadingDialog == null) {
                // The host activity is the dialog's context; the dialog is created once and reused
                // until the fragment is destroyed.
                loadingDialog = new LoadingDialog(getActivity());
            }

            if (!loadingDialog.isShowing()) {
                loadingDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 隐藏加载框
     */
    public void dismissLoadingDialog() {
        try {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFail(Throwable t, int code, String msg) {
        dismissLoadingDialog();
    }

    @Override
    public void onNetError() {
        dismissLoadingDialog();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint is read back after super stores it. processLogic runs on every call that leaves
        // the hint true, not just the first, so one-time loading has to be tracked by the
        // subclass.
        if (getUserVisibleHint()) {
            isVisible = true;
            processLogic();// 如果可见做一些事
        } else {
            isVisible = false;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Teardown order is dialog closed, views unbound, then presenter detached and nulled so it
        // keeps no reference to this fragment.
        dismissLoadingDialog();
        if (unbinder != null) {
            unbinder.unbind();
        }
        if (mPresenter != null) {
            mPresenter.detachView();
            mPresenter = null;
        }
        super.onDestroy();
    }

    protected abstract int getContentViewId();

    protected abstract void initData();

    protected abstract P createPresenter();

    // 展示懒加载的逻辑
    protected abstract void processLogic();

}
