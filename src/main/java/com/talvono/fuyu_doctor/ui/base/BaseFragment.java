/*
 * Handles lazy loading inside a ViewPager. setUserVisibleHint can be called before the view
 * exists, so it either runs processLogic at once or sets visibleBeforeInit. onActivityCreated then
 * runs initData, sets isInit and performs any deferred call. processLogic runs again every time
 * the page becomes visible after setup. The loading dialog is created on first use, and showing or
 * hiding it never throws. Bindings are released in onDestroy.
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

import com.talvono.fuyu_doctor.ui.dialogs.LoadingDialog;

/**
 * 不带 Presenter 的 Fragment 基类：绑定控件、加载框，可见时调用 processLogic 懒加载
 */
public abstract class BaseFragment extends Fragment {
    private Unbinder unbinder;
    /**
     * Holds the latest visibility hint for subclasses to read.
     */
    protected boolean isVisible = false;
    /**
     * Set only after initData, so processLogic never runs before initData.
     */
    private boolean isInit = false;
    /**
     * Records that the page became visible before setup, so onActivityCreated can run processLogic
     * for it.
     */
    private boolean visibleBeforeInit = false;
    private LoadingDialog loadingDialog;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getContentViewId(), container, false);
        // Keeps the Unbinder so onDestroy can release the bindings.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initData();
        isInit = true;
        // 在控件创建前就已可见（ViewPager 首页）时，此时再执行懒加载
        if (visibleBeforeInit) {
            // Cleared before the call, so the deferred load runs only once.
            visibleBeforeInit = false;
            processLogic();
        }
    }

    /**
     * 显示加载框
     */
    public void showLoadingDialog() {
        // Any failure to create or show the dialog is printed and otherwise ignored.
        try {
            if (loadingDialog == null) {
                // Created on first use with the host activity and reused afterwards.
                loadingDialog = new LoadingDialog(getActivity());
            }
            // Prevents showing the same dialog twice when calls overlap.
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
            // Does nothing if the dialog was never created or is already hidden.
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reads back the hint just stored by super.
        if (getUserVisibleHint()) {
            isVisible = true;
            // Before setup the views may not exist yet, so the call is deferred instead of run.
            if (isInit) {
                processLogic();// 如果可见做一些事
            } else {
                visibleBeforeInit = true;
            }
        } else {
            // Becoming hidden only clears the flag; work that has already started is not
            // cancelled.
            isVisible = false;
        }
    }

    @Override
    public void onDestroy() {
        // Null if onCreateView never ran, for example when the fragment was destroyed before
        // creating its view.
        if (unbinder != null) {
            // Released in onDestroy rather than onDestroyView, so the bound fields stay set until
            // the fragment itself is destroyed.
            unbinder.unbind();
        }
        super.onDestroy();
    }

    protected abstract int getContentViewId();

    protected abstract void initData();

    // 展示懒加载的逻辑
    protected abstract void processLogic();
}
