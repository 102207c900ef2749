/*
 * Base Activity for MVP screens. onCreate sets the subclass layout, binds views with ButterKnife,
 * registers with AppManager, locks portrait and hides the soft keyboard, then creates and attaches
 * the presenter before calling initData. The IView loading callbacks use one lazily created
 * LoadingDialog, which failures and network errors close. onResume and onPause report to
 * MobclickAgent, and onDestroy undoes the setup: dialog, view binding, presenter, AppManager
 * entry. All startActivity overloads end in one method that sends a logged-out user to login
 * unless the target class name contains "RenZheng" or "Web".
 */
package com.talvono.fuyu_doctor.ui.base;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.talvono.fuyu_doctor.common.AppManager;
import com.talvono.fuyu_doctor.common.interfaces.IView;
import com.talvono.fuyu_doctor.ui.activity.LoginActivity;
import com.talvono.fuyu_doctor.ui.dialogs.LoadingDialog;
import com.talvono.fuyu_doctor.utils.PromptManager;
import com.talvono.fuyu_doctor.utils.SharedPreferencesUtils;
import com.hyphenate.chat.EMClient;
import com.umeng.analytics.MobclickAgent;

/**
 * 创建MVP的时候的公用类
 *
 * @param <P>
 */
public abstract class BaseMvpActivity<P extends BasePresenter> extends AppCompatActivity
        implements IView {
    protected P mPresenter;
    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks up the annotated views in
        // it.
        setContentView(getContentViewId());
        unbinder = ButterKnife.bind(this);
        AppManager.getInstance().addActivity(this);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        getWindow().setNavigationBarColor(Color.BLACK);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // The presenter is attached before initData so subclasses can use mPresenter there; if
        // createPresenter returns null, mPresenter stays null.
        initPresenter();
        initData();
    }

    public void finishActivity(Class<?> cls) {
        AppManager.getInstance().finishActivity(cls);
    }

    private void initPresenter() {
        mPresenter = createPresenter();
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
    }

    /**
     * Created on first show and reused afterwards; the isShowing check keeps repeated showLoading
     * calls from showing it twice. Exceptions from show or dismiss are printed and swallowed.
     */
    private LoadingDialog loadingDialog;

    /**
     * 显示加载框
     */
    public void showLoadingDialog() {
        try {
            if (loadingDialog == null) {
                loadingDialog = new LoadingDialog(this);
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
        dismissLoadingDialog();  // 请求数据失败的时候，关闭加载框
    }

    @Override
    public void onNetError() {
        dismissLoadingDialog();  // 请求数据失败的时候，关闭加载框
    }

    @Override
    public void showLoading() {
        showLoadingDialog();
    }

    @Override
    public void dismissLoading() {
        dismissLoadingDialog();
    }


    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        // The dialog is closed before super.onDestroy, and the presenter is detached and nulled so
        // it keeps no reference to this activity.
        dismissLoadingDialog();
        if (unbinder != null) {
            unbinder.unbind();
        }
        if (mPresenter != null) {
            mPresenter.detachView();
            mPresenter = null;
        }
        // Pairs with addActivity in onCreate.
        AppManager.getInstance().finishActivity(this);
        super.onDestroy();
    }


    /**
     * 创建重写的P对象
     */
    protected abstract P createPresenter();

    protected abstract int getContentViewId();

    protected abstract void initData();

    /**
     * The overloads differ only in their defaults, no extras and no clearTop, and all delegate to
     * the three-argument version.
     */
    public void startActivity(Class<? extends BaseMvpActivity> cls, Bundle bundle) {
        startActivity(cls, bundle, false);
    }


    /**
     * 直接启动一个Activity不带参数
     */
    public void startActivity(Class<? extends BaseMvpActivity> cls) {
        startActivity(cls, null, false);
    }

    public void startActivity(Class<? extends BaseMvpActivity> cls, boolean clearTop) {
        startActivity(cls, null, clearTop);
    }

    /**
     * 启动Activity
     *
     * @param cls    目标Activity
     * @param extras 参数
     */
    public void startActivity(Class<? extends BaseMvpActivity> cls, Bundle extras, boolean clearTop) {
        // The login check runs first. When logged out and the target name contains neither
        // "RenZheng" nor "Web", it logs out of the EMClient session, clears stored user info,
        // calls finishAllActivity and opens LoginActivity with request code 0 instead of the
        // target.
        if (!SharedPreferencesUtils.getLoginState() && !cls.getName().contains("RenZheng") && !cls.getName().contains("Web")) {
            EMClient.getInstance().logout(true);
            PromptManager.clearUserInfo();
            AppManager.getInstance().finishAllActivity();
            LoginActivity.startActivityForRes(BaseMvpActivity.this, 0);
        } else {
            if (cls == null) {
                throw new IllegalArgumentException("跳转的目标Activity 参数为空");
            }
            Intent intent = new Intent(this, cls);
            if (extras != null) {
                // Extras travel as one nested Bundle under "bundle_activity", so the target must
                // read them from that key, not from the intent's top-level extras.
                intent.putExtra("bundle_activity", extras);
            }
            if (clearTop) {
                // setFlags replaces any existing flags; with CLEAR_TOP, if the target is already
                // on the back stack, the activities above it are closed.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            }
            startActivity(intent);
        }
    }
}
