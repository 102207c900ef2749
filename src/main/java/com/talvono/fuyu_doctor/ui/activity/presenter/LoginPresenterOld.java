/*
 * Drives the phone login screen. getCode checks the number, starts a 60-second resend countdown on
 * the code button and asks the server for an SMS; login checks number and code, posts them, stores
 * the token and doctor id, then branches on doctorStatus. Status 0 only shows a toast; 2 and 3
 * open a dialog leading to verification through LoginView; any other status saves login info,
 * signs into the chat server and opens the main screen. login sets the doctorId, isLogin and phone
 * fields that getToken and checkFace read later, so getToken does nothing before a successful
 * login.
 */
package com.talvono.fuyu_doctor.ui.activity.presenter;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.security.realidentity.RPEventListener;
import com.alibaba.security.realidentity.RPResult;
import com.alibaba.security.realidentity.RPVerify;
import com.talvono.fuyu_doctor.R;
import com.talvono.fuyu_doctor.bean.BaseResultEntity;
import com.talvono.fuyu_doctor.bean.LoginEntity;
import com.talvono.fuyu_doctor.common.config.HttpConstants;
import com.talvono.fuyu_doctor.common.net.QueryHelper;
import com.talvono.fuyu_doctor.ui.activity.LoginActivity;
import com.talvono.fuyu_doctor.ui.base.BasePresenterOld;
import com.talvono.fuyu_doctor.ui.dialogs.SettingDialog;
import com.talvono.fuyu_doctor.utils.PromptManager;
import com.talvono.fuyu_doctor.utils.SharedPreferencesUtils;
import com.talvono.fuyu_doctor.utils.ToastUtils;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginPresenterOld extends BasePresenterOld {

    LoginActivity activity;
    LoginView mLoginCallBack;
    /**
     * Held so stopTimer can cancel the countdown started by the latest getCode call.
     */
    private CountDownTimer countDownTimer;
    int doctorId;
    /**
     * Set to true only inside login's success branch with a non-null result, and never reset to
     * false here.
     */
    boolean isLogin;
    /**
     * Filled only by login; getCode uses a local variable of the same name, so requesting a code
     * does not change this field.
     */
    String phone;

    public LoginPresenterOld(LoginActivity activity, LoginView mLoginCallBack) {
        super(activity);
        this.activity = activity;
        this.mLoginCallBack = mLoginCallBack;
    }

    public void getCode(EditText etPhone, TextView tvCode) {
        String phone = etPhone.getText().toString().trim();
        // The number must be non-empty and pass PromptManager.checkMobile; otherwise no timer
        // starts and no request is sent.
        if(!TextUtils.isEmpty(phone) && PromptManager.checkMobile(phone)){
            // The countdown starts before the request, so the button is disabled at once; every
            // failure path below stops it again.
            startTimer(tvCode);
            showLoadingDialog();
            QueryHelper.getInstance(activity).sendsms(phone).enqueue(new Callback<BaseResultEntity>() {
                @Override
                public void onResponse(Call<BaseResultEntity> call, Response<BaseResultEntity> response) {
                    if(response.body()!=null){
                        if(response.body().getCode()==HttpConstants.CODE_REQUEST_SUCCESS){
                            ToastUtils.showToast("验证码发送成功");
                        }else{
                            ToastUtils.showToast(response.body().getMessage());
                            // stopTimer runs onFinish, which clears the selected state, so the
                            // next two lines set selected and blue again; the button ends enabled,
                            // selected, blue and back to its prompt text.
                            stopTimer();
                            tvCode.setSelected(true);
                            tvCode.setTextColor(activity.getResources().getColor(R.color.blue));
                        }
                    }else{
                        ToastUtils.showToast(response.message());
                        stopTimer();
                        tvCode.setSelected(true);
                        tvCode.setTextColor(activity.getResources().getColor(R.color.blue));
                    }
                    // Dismissed after both the body and the null-body branch, so each response
                    // closes the loading dialog.
                    dismissLoadingDialog();
                }

                @Override
                public void onFailure(Call<BaseResultEntity> call, Throwable t) {
                    dismissLoadingDialog();
                    ToastUtils.showToast("校验手机号失败");
                    stopTimer();
                    tvCode.setSelected(true);
                    tvCode.setTextColor(activity.getResources().getColor(R.color.blue));
                }
            });
        }else{
            ToastUtils.showToast("请输入正确手机号");
        }
    }

    public void login(EditText etPhone, EditText etCode) {
        // Stored in the field rather than a local, so getToken and checkFace can later save it and
        // sign in to chat with it.
        phone = etPhone.getText().toString().trim();
        if(TextUtils.isEmpty(phone) || !PromptManager.checkMobile(phone)){
            ToastUtils.showToast("请输入正确手机号");
            return;
        }
        String code = etCode.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            ToastUtils.showToast("请输入验证码");
            return;
        }
        showLoadingDialog();
        QueryHelper.getInstance(activity).login(phone, code).enqueue(new Callback<BaseResultEntity<LoginEntity>>() {
            @Override
            public void onResponse(Call<BaseResultEntity<LoginEntity>> call, Response<BaseResultEntity<LoginEntity>> response) {
                if (response.body() != null) {
                    if (response.body().getCode() == HttpConstants.CODE_REQUEST_SUCCESS) {
                        // A success code with a null result changes nothing except closing the
                        // loading dialog.
                        LoginEntity bean = response.body().getResult();
                        if (bean != null) {
                            doctorId = bean.getDoctorId();
                            isLogin = true;
                            // Token and user id are saved before the status check, so they are
                            // persisted even when the doctor is still pending or unverified.
                            SharedPreferencesUtils.saveString("TOKEN",bean.getToken());
                            SharedPreferencesUtils.saveUserId(""+doctorId);
                            // 0 shows a waiting toast, 2 and 3 show a verification dialog with
                            // different titles, and every other value completes the login.
                            if(bean.getDoctorStatus()==0){
                                ToastUtils.showToast("认证中 请稍等");
                            }else if(bean.getDoctorStatus()==2){
                                // This listener acts only when isClick is true; anything done on
                                // the other choice is left to SettingDialog.
                                SettingDialog dialog = new SettingDialog(activity, isClick -> {
                                    if(isClick){
                                        if(mLoginCallBack!=null){
                                            mLoginCallBack.toRenZhengActivity();
                                        }
                                    }
                                });
                                dialog.show();
                                dialog.setSettingTitle("请您实名认证");
                                dialog.setContent("如果选择'否'则退出");
                                dialog.setLeftBtn("否");
                                dialog.setRightBtn("是");
                            } else if(bean.getDoctorStatus()==3){
                                SettingDialog dialog = new SettingDialog(activity, isClick -> {
                                    if(isClick){
                                        if(mLoginCallBack!=null){
                                            mLoginCallBack.toRenZhengActivity();
                                        }
                                    }
                                });
                                dialog.show();
                                dialog.setSettingTitle("认证审核失败，请您重新认证");
                                dialog.setContent("如果选择'否'则退出");
                                dialog.setLeftBtn("否");
                                dialog.setRightBtn("是");
                            } else{
                                // Only this branch saves login info and signs into chat; the
                                // dialog branches leave that to a later verification step.
                                PromptManager.saveLoginInfo(doctorId, "" + phone);
                                loginIm(phone);
                                if(mLoginCallBack!=null){
                                    mLoginCallBack.toMainActivity();
                                }
                            }
                        }
                    } else {
                        ToastUtils.showToast(response.body().getMessage());
                    }
                }
                // Runs after every branch of onResponse; onFailure dismisses separately.
                dismissLoadingDialog();
            }
            @Override
            public void onFailure(Call<BaseResultEntity<LoginEntity>> call, Throwable t) {
                ToastUtils.showToast("网络异常");
                dismissLoadingDialog();
            }
        });
    }
    /**
     * 认证操作
     */
    public void getToken() {
        // doctorId and phone are meaningful only after login succeeded, so without it the request
        // is skipped.
        if (!isLogin)
            return;
        // The id is saved again so the stored user id matches doctorId before the check request.
        SharedPreferencesUtils.saveUserId("" + doctorId);
        showLoadingDialog();
        QueryHelper.getInstance(activity).aliCheckFace("" + doctorId).enqueue(new Callback<BaseResultEntity>() {
            @Override
            public void onResponse(Call<BaseResultEntity> call, Response<BaseResultEntity> response) {
                dismissLoadingDialog();
                // A null body or non-success code only closes the loading dialog, with no toast or
                // navigation.
                if (response.body() != null && response.body().getCode() == HttpConstants.CODE_REQUEST_SUCCESS) {
                    // A non-empty string result counts as verified and completes the login; null
                    // or empty shows the verification dialog instead.
                    if (response.body().getResult() != null && !TextUtils.isEmpty((String) response.body().getResult())) {
                        PromptManager.saveLoginInfo(doctorId, "" + phone);
                        loginIm(phone);
                        if(mLoginCallBack!=null){
                            mLoginCallBack.toMainActivity();
                        }
                    } else {
                        SettingDialog dialog = new SettingDialog(activity, isClick -> {
                            if(isClick){
                                if(mLoginCallBack!=null){
                                    mLoginCallBack.toRenZhengActivity();
                                }
                            }
                        });
                        dialog.show();
                        dialog.setSettingTitle("请您实名认证");
                        dialog.setContent("如果选择'否'则退出");
                        dialog.setLeftBtn("否");
                        dialog.setRightBtn("是");
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResultEntity> call, Throwable t) {
                dismissLoadingDialog();
            }
        });

    }

    /**
     * Starts the SDK's face verification with the given token; only AUDIT_PASS acts, saving login
     * info with uid and the phone field (not the phone parameter), then signing into chat and
     * opening the main screen.
     */
    private void checkFace(String token, int uid,String phone) {
        RPVerify.start(activity, token, new RPEventListener() {
            @Override
            public void onFinish(RPResult auditResult, String code, String msg) {
                if (auditResult == RPResult.AUDIT_PASS) {
                    ToastUtils.showToast("认证成功");
                    PromptManager.saveLoginInfo(uid, "" + LoginPresenterOld.this.phone);
                    loginIm(LoginPresenterOld.this.phone);
                    if(mLoginCallBack!=null){
                        mLoginCallBack.toMainActivity();
                    }
                } else if (auditResult == RPResult.AUDIT_FAIL) {
                    //用户认证失败
                } else if (auditResult == RPResult.AUDIT_NOT) {
                    //用户取消/未进行认证
                } else {
                    //系统异常
                }
            }
        });
    }
    /**
     * 使用环信账号登录
     * @param phone
     */
    final void loginIm(String phone) {
        // The chat username and password are both built from the phone, e.g. phone 13800000000
        // gives username d_13800000000.
        EMClient.getInstance().login("d_" + phone, "hx_user_" + phone, new EMCallBack() {
            @Override
            public void onSuccess() {
                // Groups and conversations are loaded into the chat SDK's local store only after a
                // successful sign-in.
                EMClient.getInstance().groupManager().loadAllGroups();
                EMClient.getInstance().chatManager().loadAllConversations();
                Log.d("main", "登录聊天服务器成功！");
            }

            @Override
            public void onProgress(int progress, String status) {
                Log.d("main", "登录聊天服务器失败！");
            }

            @Override
            public void onError(int code, String message) {
                // Called on the chat SDK's thread; the toast is shown on the main thread.
                activity.runOnUiThread(() -> ToastUtils.showToast("登录聊天服务器失败"));
            }
        });
    }
    private void startTimer(final TextView textView) {
        textView.setSelected(true);
        textView.setEnabled(false);
        textView.setTextColor(activity.getResources().getColor(R.color.gray));
        // Runs for 60000 ms with ticks every 1000 ms; the label shows whole seconds left, e.g.
        // 59400 ms remaining displays 59 through integer division.
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                textView.setText((millisUntilFinished/1000)+"秒后重新获取");
            }
            @Override
            public void onFinish() {
                // Restores the button to its clickable prompt state; stopTimer also calls this
                // directly.
                textView.setSelected(false);
                textView.setEnabled(true);
                textView.setTextColor(activity.getResources().getColor(R.color.blue));
                textView.setText("获取验证码");
            }
        };
        countDownTimer.start();
    }

    private void stopTimer(){
        if(countDownTimer!=null){
            // CountDownTimer.cancel alone does not call onFinish, so it is invoked first to reset
            // the button immediately.
            countDownTimer.onFinish();
            countDownTimer.cancel();
        }
    }

    /**
     * Navigation hooks the activity implements; each use here checks mLoginCallBack for null
     * first.
     */
    public interface LoginView{
        void toMainActivity();
        void toRenZhengActivity();
        void toDelayedWebActivity();
    }
}
