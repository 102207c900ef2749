/*
 * Settings screen for the signed-in doctor: it shows whether a phone number, WeChat account and
 * bank card are on file, and lets the doctor bind or unbind them, open web pages, leave feedback
 * or log out. Every onResume asks SettingPresenter.getData for the current SettingEntity, which
 * comes back through onGetSetting into initView. initView refreshes the labels and the wxType and
 * bankType flags. onViewClicked reads those flags to choose between starting a binding flow and
 * confirming an unbind through the presenter, so a click only matches the screen once the first
 * load has set them.
 */
package com.talvono.fuyu_doctor.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talvono.fuyu_doctor.R;
import com.talvono.fuyu_doctor.bean.SettingEntity;
import com.talvono.fuyu_doctor.common.AppManager;
import com.talvono.fuyu_doctor.common.interfaces.SingleClick;
import com.talvono.fuyu_doctor.ui.activity.contract.SettingContract;
import com.talvono.fuyu_doctor.ui.activity.presenter.SettingPresenter;
import com.talvono.fuyu_doctor.ui.base.BaseMvpActivity;
import com.talvono.fuyu_doctor.ui.dialogs.SettingDialog;
import com.talvono.fuyu_doctor.utils.LogUtils;
import com.talvono.fuyu_doctor.utils.PromptManager;
import com.talvono.fuyu_doctor.utils.SharedPreferencesUtils;
import com.hyphenate.chat.EMClient;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class SettingActivity extends BaseMvpActivity<SettingPresenter> implements SettingContract.View {

    @BindView(R.id.tv_middle)
    TextView tvMiddle;
    @BindView(R.id.tv_setting_1)
    TextView tvSetting1;  //手机号
    @BindView(R.id.tv_setting_2)
    TextView tvSetting2;  //微信号
    @BindView(R.id.tv_setting_6)
    TextView tvSetting6; //银行卡
    /**
     * true：微信未绑定
     */
    private boolean wxType = false;
    /**
     * True when the entity has no bank account, so a click on the bank row opens BindBankActivity
     * instead of the unbind dialog; it starts false, so before the first load the row offers
     * unbinding.
     */
    private boolean bankType = false;

    @SingleClick
    @OnClick({R.id.tv_left, R.id.layout_setting_1, R.id.layout_setting_2, R.id.layout_setting_3,
            R.id.layout_setting_4, R.id.layout_setting_5, R.id.tv_log_out, R.id.layout_setting_6})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.layout_setting_1:
                break;
            case R.id.layout_setting_2://微信操作
                // wxType true means no WeChat id is on file, so the row starts WeChat
                // authorization; otherwise the doctor is asked to confirm unbinding.
                if (wxType) {
                    WeixinLogin();
                } else {
                    SettingDialog dialog = new SettingDialog(this, isOk -> {
                        if (isOk) {
                            // Unbinding is sent as a bind request with an empty WeChat value for
                            // the stored user id; this screen only changes its labels when
                            // onGetSetting delivers new data.
                            mPresenter.bindWx(SharedPreferencesUtils.getUserId(), "");
                        }
                    });
                    dialog.show();
                    dialog.setContent("是否解除绑定微信");
                    dialog.setRightBtn("确定解除");
                }
                break;
            case R.id.layout_setting_3:
                Bundle agreementBundle = new Bundle();
                // Both web rows open WebActivity and differ only in the bundle_type passed: 3
                // here, 1 for layout_setting_4.
                agreementBundle.putInt("bundle_type", 3);
                startActivity(WebActivity.class, agreementBundle);
                break;
            case R.id.layout_setting_4:
                Bundle bundle = new Bundle();
                bundle.putInt("bundle_type", 1);
                startActivity(WebActivity.class, bundle);
                break;
            case R.id.layout_setting_5://意见反馈
                startActivity(FeedBackActivity.class);
                break;
            case R.id.tv_log_out:
                log_out();
                break;
            case R.id.layout_setting_6:
                //绑定银行卡
                if (bankType) {
                    // On return from BindBankActivity, onResume reloads the settings, so the label
                    // and bankType follow the new state.
                    startActivity(BindBankActivity.class);
                } else {
                    SettingDialog dialog = new SettingDialog(this, isOk -> {
                        if (isOk) {
                            // Unbinding the card sends "0" and three empty strings along with the
                            // stored user id.
                            mPresenter.bindBank(SharedPreferencesUtils.getUserId(), "0", "", "", "");
                        }
                    });
                    dialog.show();
                    dialog.setContent("是否解除绑定银行卡");
                    dialog.setRightBtn("确定解除");
                }
                break;

        }
    }

    @Override
    protected SettingPresenter createPresenter() {
        return new SettingPresenter();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initData() {
        tvMiddle.setText("我的设置");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading in onResume rather than once in initData keeps the screen current after any
        // child screen, such as bank binding, returns.
        mPresenter.getData();
    }

    /**
     * A null or empty mobile leaves the phone label as the layout set it. The WeChat and bank
     * checks set both the label and the flag in each branch, so a later click matches what is
     * shown.
     */
    private void initView(SettingEntity entity) {
        if (!TextUtils.isEmpty(entity.getDoctorMobile())) {
            tvSetting1.setText(entity.getDoctorMobile());
        }


        if (!TextUtils.isEmpty(entity.getDoctorWX())) {
            LogUtils.e("微信openId:" + entity.getDoctorWX());
            tvSetting2.setText("已绑定");
            wxType = false;
        } else {
            tvSetting2.setText("未绑定");
            wxType = true;
        }

        if (!TextUtils.isEmpty(entity.getBankAccount())) {
            LogUtils.e("银行卡号已绑定");
            tvSetting6.setText("已绑定");
            bankType = false;
        } else {
            tvSetting6.setText("未绑定");
            bankType = true;
        }

    }

    /**
     * 微信一键登录
     */
    private void WeixinLogin() {
        // Creates the WeChat API, registers the app id, then sends an authorization request with
        // the snsapi_userinfo scope and the package name as state.
        IWXAPI wxapi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        wxapi.registerApp("YOUR_WECHAT_APP_ID");
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "com.talvono.fuyu_doctor";
        wxapi.sendReq(req);
    }

    /**
     * 退出登录
     */
    private void log_out() {
        // Runs only when the user confirms. The chat SDK logout and clearing of stored user info
        // happen before any screen closes; then every tracked activity is finished and
        // LoginActivity is started with request code 0.
        SettingDialog dialog = new SettingDialog(this, isOk -> {
            if (isOk) {
                EMClient.getInstance().logout(true);
                PromptManager.clearUserInfo();
                AppManager.getInstance().finishAllActivity();
                LoginActivity.startActivityForRes(this, 0);
            }
        });
        dialog.show();
        dialog.setContent("是否确认退出登录？");
        dialog.setRightBtn("确定退出");
    }

    @Override
    public void onGetSetting(SettingEntity entity) {

        initView(entity);

    }
}
