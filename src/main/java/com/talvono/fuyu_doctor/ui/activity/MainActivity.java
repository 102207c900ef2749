/*
 * Runs the main tabbed screen. The home, message and mine fragments are shown in fl_main and
 * switched by the rg_main radio group. Each fragment is created on first selection and then only
 * hidden or shown. mCurrentFragmentId records the last tab so that onResume knows which fragment
 * to refresh. At startup initData opens home, sets a JPush alias, asks the server for a
 * face-verification token, runs a signature check and asks for a version update. A failed face
 * check, or a logged-out state found in onResume, ends in outApp. outApp logs out, clears the user
 * data, closes all activities and opens LoginActivity. It also turns a QR scan result into a
 * SignatureActivity launch.
 */
package com.talvono.fuyu_doctor.ui.activity;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.security.realidentity.RPEventListener;
import com.alibaba.security.realidentity.RPResult;
import com.alibaba.security.realidentity.RPVerify;
import com.talvono.fuyu_doctor.R;
import com.talvono.fuyu_doctor.bean.BaseResultEntity;
import com.talvono.fuyu_doctor.bean.VersionEntity;
import com.talvono.fuyu_doctor.common.AppManager;
import com.talvono.fuyu_doctor.common.config.HttpConstants;
import com.talvono.fuyu_doctor.common.net.QueryHelper;
import com.talvono.fuyu_doctor.ui.base.BaseFragmentActivity;
import com.talvono.fuyu_doctor.ui.dialogs.SettingDialog;
import com.talvono.fuyu_doctor.ui.fragment.HomeFragment;
import com.talvono.fuyu_doctor.ui.fragment.MessageFragment;
import com.talvono.fuyu_doctor.ui.fragment.MineFragment;
import com.talvono.fuyu_doctor.utils.PermissionUtils;
import com.talvono.fuyu_doctor.utils.PromptManager;
import com.talvono.fuyu_doctor.utils.SharedPreferencesUtils;
import com.talvono.fuyu_doctor.utils.SignCheck;
import com.talvono.fuyu_doctor.utils.ToastUtils;
import com.hyphenate.chat.EMClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MainActivity extends BaseFragmentActivity {

    @BindView(R.id.rb_home)
    RadioButton rbHome;
    @BindView(R.id.rb_message)
    RadioButton rbMessage;
    @BindView(R.id.rb_mine)
    RadioButton rbMine;
    @BindView(R.id.rg_main)
    RadioGroup rgMain;
    private HomeFragment homeFragment;
    private MessageFragment messageFragment;
    private MineFragment mineFragment;
    private FragmentManager mFragmentManager;
    /**
     * Written by switchToFragment, including for ids outside the three tabs, and read by onResume.
     */
    private int mCurrentFragmentId = R.id.rb_home;

    /**
     * onStart runs on every return to the foreground, so this flag makes the receiver register
     * only once. onDestroy unregisters only when the flag is set.
     */
    private boolean jpushReceiverRegistered = false;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initData() {
        // Must be set before switchToFragment, which begins a transaction on it.
        mFragmentManager = getSupportFragmentManager();
        switchToFragment(R.id.rb_home);
        // The alias is set only when a saved phone exists.
        if (!TextUtils.isEmpty(SharedPreferencesUtils.getUserPhone()))
            setAlias(SharedPreferencesUtils.getUserPhone());
        aliCheckFace();
        singCheck();
        getVersion();

    }

    private void singCheck() {
        // When check() returns false, SignCheck shows its error tips. The activity carries on
        // either way.
        SignCheck signCheck = new SignCheck(this, "57:D5:79:CD:5D:8D:09:54:70:E3:45:72:47:30:15:45:0A:D9:65:A2");
        if (!signCheck.check())
            signCheck.showCheckErrorTips();

    }

    private void aliCheckFace() {
        // The result depends on the response. A success code with a non-empty string result starts
        // checkFace with that token. A success code with a null or empty result calls outApp. A
        // null body, another code or a network failure does nothing.
        QueryHelper.getInstance(this).aliCheckFace(SharedPreferencesUtils.getUserId()).enqueue(new Callback<BaseResultEntity>() {
            @Override
            public void onResponse(Call<BaseResultEntity> call, Response<BaseResultEntity> response) {
                if (response.body() != null) {
                    if (response.body().getCode() == HttpConstants.CODE_REQUEST_SUCCESS) {
                        if (response.body().getResult() != null && !TextUtils.isEmpty((String) response.body().getResult())) {
                            String result = (String) response.body().getResult();
                            checkFace(result);
                        } else {
                            outApp();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResultEntity> call, Throwable t) {

            }
        });
    }

    private void checkFace(String verifyToken) {
       // Starts real-person verification with the server token. AUDIT_PASS shows a toast.
       // AUDIT_FAIL and AUDIT_NOT both sign the user out through outApp, and any other result is
       // ignored.
       RPVerify.start(this, verifyToken, new RPEventListener() {
           @Override
           public void onFinish(RPResult result, String code, String msg) {
               if (result == RPResult.AUDIT_PASS) {
                   ToastUtils.showToast("认证成功");
               } else if (result == RPResult.AUDIT_FAIL) {
                   outApp();
               } else if (result == RPResult.AUDIT_NOT){
                   outApp();
               }
           }
       });
    }

    @OnClick({R.id.rb_home, R.id.rb_message, R.id.rb_mine})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rb_home:
                switchToFragment(R.id.rb_home);
                break;
            case R.id.rb_message:
                switchToFragment(R.id.rb_message);
                break;
            case R.id.rb_mine:
                switchToFragment(R.id.rb_mine);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Defaults to home when the extra is absent. LoginActivity.toMainActivity sends rb_home
        // under this same key.
        switchToFragment(intent.getIntExtra("intent_activity_type", R.id.rb_home));
    }

    private void setAlias(String alias) {
        // JPush is initialised first so that the registration ID logged next and the alias call
        // have a context-ready client.
        JPushInterface.init(getApplicationContext());
        Log.i("JPush -->", JPushInterface.getRegistrationID(getApplicationContext()) + "  ----手机号码：" + alias);
        int sequence = 0;
        JPushInterface.setAlias(getApplicationContext(), sequence, alias);

    }

    private void registeJpushReceiver() {
        if (!jpushReceiverRegistered) {
            jpushReceiverRegistered = true;
            // Listens for a custom broadcast action rather than a system one.
            IntentFilter intentFilter = new IntentFilter("android.intent.action.ACTION_JPUSH_MESSAGE");
            registerReceiver(jPushDataReceiver, intentFilter);
        }
    }

    BroadcastReceiver jPushDataReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String message = intent.getStringExtra("jpush_message");
            if (messageFragment != null)
                ;
        }
    };

    private void outApp() {
        // The order matters. The chat client logs out and stored user info is cleared, then every
        // activity is closed, and LoginActivity is opened last from this activity with request
        // code 0.
        EMClient.getInstance().logout(true);
        PromptManager.clearUserInfo();
        AppManager.getInstance().finishAllActivity();
        LoginActivity.startActivityForRes(MainActivity.this, 0);
    }

    private void getVersion() {
        // Sends the current version name. Any response with the success code shows the update
        // dialog, and confirming it opens versionUrl with ACTION_VIEW, normally in a browser.
        QueryHelper.getInstance(this).getVersion(PromptManager.getAppVersionName(this))
                .enqueue(new Callback<BaseResultEntity<VersionEntity>>() {
                    @Override
                    public void onResponse(Call<BaseResultEntity<VersionEntity>> call, Response<BaseResultEntity<VersionEntity>> response) {
                        if (response.body() != null) {
                            if (response.body().getCode() == HttpConstants.CODE_REQUEST_SUCCESS) {
                                VersionEntity versionEntity = response.body().getResult();

                                SettingDialog settingDialog = new SettingDialog(MainActivity.this, new SettingDialog.SettingDialogCallBack() {
                                    @Override
                                    public void settingDialogSure(boolean isConfirm) {
                                        if (isConfirm) {
                                            Uri uri = Uri.parse(versionEntity.getVersionUrl());
                                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                            startActivity(intent);
                                        }
                                    }
                                });
                                settingDialog.show();
                                settingDialog.setSettingTitle("版本更新");
                                settingDialog.setContent(versionEntity.getVersionContent());
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseResultEntity<VersionEntity>> call, Throwable t) {

                    }
                });
    }

    @Override
    protected void onStart() {
        super.onStart();
        registeJpushReceiver();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters only if onStart registered it, because unregistering a receiver that was
        // never registered throws.
        if (jPushDataReceiver != null && jpushReceiverRegistered)
            unregisterReceiver(jPushDataReceiver);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Home refreshes its data. Message and mine fall back to home when logged out, and mine
        // still refreshes after that fallback. Whatever the tab, a logged-out state then ends in
        // outApp.
        if (mCurrentFragmentId == R.id.rb_home) {
            if (homeFragment != null)
                homeFragment.onRefreshing();
        } else if (mCurrentFragmentId == R.id.rb_message) {
            if (!SharedPreferencesUtils.getLoginState())
                switchToFragment(R.id.rb_home);
        } else if (mCurrentFragmentId == R.id.rb_mine) {
            if (!SharedPreferencesUtils.getLoginState())
                switchToFragment(R.id.rb_home);
            if (mineFragment != null)
                mineFragment.onRefreshing();

        }
        if (!SharedPreferencesUtils.getLoginState())
            outApp();
    }

    /**
     * Checks the button and then switches. switchToFragment clears and re-checks the group itself,
     * so the final check comes from switchToFragment.
     */
    public void showFragment(int checked) {
        rgMain.check(checked);
        switchToFragment(checked);
    }

    public void switchToFragment(int id) {
        // Every existing fragment is hidden first, then the target is added on first use or shown
        // again. Home and mine get setUserVisibleHint(true) when shown again; message does not.
        // For an id outside the three tabs, everything stays hidden, no button is checked and
        // mCurrentFragmentId still takes that id.
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        hideAllFragments(transaction);
        switch (id) {
            case R.id.rb_home:
                rgMain.check(R.id.rb_home);
                if (homeFragment == null) {
                    homeFragment = new HomeFragment();
                    //MainActivity 里边 FrameLayout
                    transaction.add(R.id.fl_main, homeFragment);
                } else {
                    transaction.show(homeFragment);
                    homeFragment.setUserVisibleHint(true);
                }
                break;
            case R.id.rb_message:
                rgMain.check(R.id.rb_message);
                if (messageFragment == null) {
                    messageFragment = new MessageFragment();
                    transaction.add(R.id.fl_main, messageFragment);
                } else {
                    transaction.show(messageFragment);
                }
                break;
            case R.id.rb_mine:
                rgMain.check(R.id.rb_mine);
                if (mineFragment == null) {
                    mineFragment = new MineFragment();
                    transaction.add(R.id.fl_main, mineFragment);
                } else {
                    transaction.show(mineFragment);
                    mineFragment.setUserVisibleHint(true);
                }
                break;
        }
        mCurrentFragmentId = id;
        transaction.commit();
    }

    public void hideAllFragments(FragmentTransaction transaction) {
        if (homeFragment != null) {
            transaction.hide(homeFragment);
        }

        if (messageFragment != null) {
            transaction.hide(messageFragment);
        }

        if (mineFragment != null) {
            transaction.hide(mineFragment);
        }
        // Clearing the group lets switchToFragment check exactly one button, matching the fragment
        // it shows.
        rgMain.clearCheck();
    }

    /**
     * Back-press window flag. It is set and then cleared a second later by the worker thread that
     * the first back press starts, and it is read on the UI thread.
     */
    private boolean isClicked = false;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            if (isClicked) {
                AppManager.getInstance().AppExit(this);
            } else {
                ToastUtils.showToast("再按一次退出程序");
                // Unlike LoginActivity, the flag is set inside the worker thread, so it turns true
                // only once that thread starts running.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            isClicked = true;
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
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1 with result 136 carries a scan result under qr_scan_result. Only results
        // containing the e-sign draw address go on. The orderId and url query values become
        // SignatureActivity's bundle_DATA and bundle_id extras.
        if (requestCode == 1) {
            if (resultCode == 136) {
                Bundle bundle = data.getExtras();
                String url = bundle.getString("qr_scan_result");
                if (url.contains("http://upload.clinic.example/esign/draw")) {
                    String orderIdValue = PromptManager.getValueByName(url, "orderId");
                    String urlValue = PromptManager.getValueByName(url, "url");
                    String[] permissions = new String[]{
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    };
                    // Before Marshmallow, permissions are granted at install, so the signature
                    // screen opens directly.
                    if (!PermissionUtils.isOverMarshmallow() || PermissionUtils.checkPermission(MainActivity.this, permissions)) {
                        Intent intent = new Intent(MainActivity.this, SignatureActivity.class);
                        intent.putExtra("bundle_DATA", orderIdValue);
                        intent.putExtra("bundle_id", urlValue);
                        startActivity(intent);
                    } else {

                        // Asks for write-storage access with request code 100. This activity has
                        // no result handler of its own for that code, so the user must scan again
                        // once access is granted.
                        PermissionUtils.requestPermissions(MainActivity.this, 100, permissions);

                    }
                }
            }
        }
    }
}
