/*
 * Base activity for fragment screens. On creation it sets the subclass layout, binds ButterKnife
 * views, registers itself with AppManager and then calls initData. On destruction it unbinds the
 * views and hands itself to AppManager's finishActivity before the framework teardown runs.
 */
package com.talvono.fuyu_doctor.ui.base;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.talvono.fuyu_doctor.common.AppManager;

/**
 * 承载 Fragment 的 Activity 基类：设置布局、绑定控件并加入 Activity 栈
 */
public abstract class BaseFragmentActivity extends FragmentActivity {
    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must exist before ButterKnife.bind, because binding looks the views up in it.
        setContentView(getContentViewId());
        unbinder = ButterKnife.bind(this);
        AppManager.getInstance().addActivity(this);
        // Runs last so subclasses can already use bound views and the registered activity here.
        initData();
    }

    @Override
    protected void onDestroy() {
        if (unbinder != null) {
            unbinder.unbind();
        }
        AppManager.getInstance().finishActivity(this);
        super.onDestroy();
    }

    protected abstract int getContentViewId();

    protected abstract void initData();
}
