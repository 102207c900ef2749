/*
 * Runs the login screen: the user enters a phone number and a verification code, and an
 * LoginPresenterOld built in initData does the requests and reports back through the LoginView
 * callbacks toMainActivity, toRenZhengActivity and toDelayedWebActivity. Login is reached by three
 * paths that all end in mPresenter.login: a login click with every permission already granted, the
 * permission result for request 100, and an agree result from DelayedWebActivity under request
 * 345. The first two paths go to DelayedWebActivity instead while needsConsent is set. Back must
 * be pressed twice within a second to exit the app.
 */
package com.talvono.fuyu_doctor.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talvono.fuyu_doctor.R;
import com.talvono.fuyu_doctor.common.AppManager;
import com.talvono.fuyu_doctor.ui.activity.presenter.LoginPresenterOld;
import com.talvono.fuyu_doctor.ui.base.BaseMvpActivity;
import com.talvono.fuyu_doctor.ui.base.BasePresenter;
import com.talvono.fuyu_doctor.ui.dialogs.PrivateDialog;
import com.talvono.fuyu_doctor.utils.PermissionUtils;
import com.talvono.fuyu_doctor.utils.SharedPreferencesUtils;
import com.talvono.fuyu_doctor.utils.ToastUtils;

public class LoginActivity extends BaseMvpActivity implements LoginPresenterOld.LoginView {
    @BindView(R.id.et_login_account)
    EditText etLoginAccount;
    @BindView(R.id.et_login_code)
    EditText etLoginCode;
    @BindView(R.id.tv_login_code)
    TextView tvLoginCode;
    /**
     * Assigned only in initData, so the click, permission and result handlers depend on initData
     * having run before any of them.
     */
    private LoginPresenterOld mPresenter;
    /**
     * The set checked before login and passed to the request with code 100.
     * onRequestPermissionsResult receives a parameter of the same name that hides this field
     * there.
     */
    String[] permissions = new String[]{
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
            Manifest.permission.ACCESS_FINE_LOCATION
    };

    @Override
    protected int getContentViewId() {
        return R.layout.activity_login;
    }


    @Override
    protected BasePresenter createPresenter() {
        // No base presenter is supplied. The activity builds and keeps its own LoginPresenterOld
        // in mPresenter instead.
        return null;
    }

    @Override
    protected void initData() {
        mPresenter = new LoginPresenterOld(this,this);
        // Prefills the account field with the saved phone, so a returning user only needs a new
        // code.
        String userPhone = SharedPreferencesUtils.getUserPhone();
        if (!"".equals(userPhone)) {
            etLoginAccount.setText(userPhone);
        }
        // While needsConsent holds, the dialog appears on every open. Index 0 and 1 open WebActivity
        // with bundle_type 3 and 5. Index 2 exits the app. Index 3 records saveConsent so the
        // dialog stops appearing.
        if (SharedPreferencesUtils.needsConsent()) {
            PrivateDialog privateDialog = new PrivateDialog(this, new PrivateDialog.ClickCallback() {
                @Override
                public void click(int index) {
                    if (index == 0) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("bundle_type", 3);
                        startActivity(WebActivity.class, bundle);
                    } else if (index == 1) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("bundle_type", 5);
                        startActivity(WebActivity.class, bundle);
                    } else if (index == 2) {
                        // The exit call runs on a new thread rather than directly inside the
                        // dialog callback.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                AppManager.getInstance().AppExit(LoginActivity.this);
                            }
                        }).start();
                    }else if(index == 3){
                        SharedPreferencesUtils.saveConsent();
                    }
                }
            });
            // Touching outside the dialog does not dismiss it, so the user must pick one of its
            // choices.
            privateDialog.setCanceledOnTouchOutside(false);
            privateDialog.show();
        }
        // Keeps the soft keyboard hidden when the screen first appears, even though the screen has
        // input fields.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    @OnClick({R.id.tv_login_code, R.id.tv_login, R.id.tv_xieyi})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_login_code:
                // The presenter gets both the account field and the code button, so it reads the
                // number and updates the button itself.
                mPresenter.getCode(etLoginAccount, tvLoginCode);
                break;
            case R.id.tv_login:

                // Login needs all permissions. If needsConsent is still set, DelayedWebActivity opens
                // first, and login continues from onActivityResult.
                if (PermissionUtils.checkPermission(LoginActivity.this, permissions)) {
                    if (SharedPreferencesUtils.needsConsent())
                        toDelayedWebActivity();
                    else
                        mPresenter.login(etLoginAccount, etLoginCode);
                } else {

                    // Request code 100 must match the check in onRequestPermissionsResult, which
                    // continues the login once permissions are granted.
                    PermissionUtils.requestPermissions(LoginActivity.this, 100, permissions);

                }
                break;

            case R.id.tv_xieyi:
                Bundle bundle = new Bundle();
                bundle.putInt("bundle_type", 5);
                startActivity(WebActivity.class, bundle);
                break;
            default:
                break;
        }
    }

    /**
     * Static entry point used by MainActivity.outApp. FLAG_ACTIVITY_CLEAR_TOP reuses an existing
     * LoginActivity in the task and closes any activities above it.
     */
    public static void startActivityForRes(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivityForResult(intent, requestCode);
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Volatile because the worker thread in onKeyDown clears it while the UI thread reads it.
     */
    private volatile boolean isClicked = false;

    /**
     * Back must be pressed twice to exit. The first press sets isClicked, and a worker thread
     * clears it 1000 ms later. A second press inside that window exits the app.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            if (isClicked) {
                AppManager.getInstance().AppExit(this);
            } else {
                ToastUtils.showToast("再按一次退出程序");
                isClicked = true;
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Thread.sleep(1000);
                            isClicked = false;
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }).start();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void toMainActivity() {
        Intent intent = new Intent(this, MainActivity.class);
        // MainActivity reads this extra in onNewIntent to pick the tab, so rb_home opens the home
        // fragment.
        intent.putExtra("intent_activity_type", R.id.rb_home);
        startActivity(intent);
        // Finishing removes the login screen from the back stack, so back from MainActivity does
        // not return here.
        finish();
    }

    @Override
    public void toRenZhengActivity() {
        Intent intent = new Intent(this, RenZhengActivity.class);
        // Unlike toMainActivity, the login screen stays in the stack under RenZhengActivity.
        startActivity(intent);
    }

    @Override
    public void toDelayedWebActivity() {
        Intent intent = new Intent(this, DelayedWebActivity.class);
        // 345 must match the request code checked in onActivityResult.
        startActivityForResult(intent,345);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 345){
            // Any other result, including a plain back from DelayedWebActivity, leaves the user on
            // this screen with no login attempt.
            if (resultCode == DelayedWebActivity.RESULT_AGREE){
                mPresenter.login(etLoginAccount, etLoginCode);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only request 100 is handled, and only on Marshmallow or later; otherwise nothing here
        // starts the login.
        if (requestCode == 100 && PermissionUtils.isOverMarshmallow()) {
            // Uses the permissions array passed back by the system, which hides the field of the
            // same name.
            if (PermissionUtils.checkPermission(LoginActivity.this, permissions)) {
                if (SharedPreferencesUtils.needsConsent())
                    toDelayedWebActivity();
                else
                    mPresenter.login(etLoginAccount, etLoginCode);
            } else {
                // Shows a toast asking the user to grant the permissions and does not request them
                // again.
                ToastUtils.showToast("权限获取失败，请您授权");
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

    }
}
