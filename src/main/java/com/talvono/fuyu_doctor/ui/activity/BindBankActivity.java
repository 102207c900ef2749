/*
 * Binds a bank card through two server calls run in order. Pressing bind checks that the holder
 * name and card number are non-empty, looks up the card's bank, shows it, and only then sends the
 * bind request. Each call shows a loading dialog, toasts the server message when the code is not
 * the success code, and toasts a network error on failure. A successful bind closes the screen.
 */
package com.talvono.fuyu_doctor.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talvono.fuyu_doctor.R;
import com.talvono.fuyu_doctor.bean.BaseResultEntity;
import com.talvono.fuyu_doctor.common.config.HttpConstants;
import com.talvono.fuyu_doctor.common.net.QueryHelper;
import com.talvono.fuyu_doctor.ui.base.BaseMvpActivity;
import com.talvono.fuyu_doctor.ui.base.BasePresenter;
import com.talvono.fuyu_doctor.utils.SharedPreferencesUtils;
import com.talvono.fuyu_doctor.utils.ToastUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 绑定银行卡：填写持卡人姓名和卡号，先按卡号查出所属银行，再绑定。
 * 启动时不带参数；打开它的界面在 onResume 里重新读取银行卡状态。
 */
public class BindBankActivity extends BaseMvpActivity {
    @BindView(R.id.tv_middle)
    TextView tvMiddle;
    @BindView(R.id.et_bind_name)
    EditText etBindName;
    @BindView(R.id.et_bind_account)
    EditText etBindAccount;
    @BindView(R.id.tv_bind_bank_name)
    TextView tvBindBankName;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_bind_bank;
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter; requests go straight through QueryHelper with Retrofit callbacks.
        return null;
    }

    @Override
    protected void initData() {
        tvMiddle.setText("绑定银行卡");
    }

    @OnClick({R.id.tv_left, R.id.btn_bind})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.btn_bind:
                // Trimmed, so a name made only of spaces counts as empty.
                String name = etBindName.getText().toString().trim();
                // spaces typed to group the digits are not part of the number
                String account = etBindAccount.getText().toString().replace(" ", "").trim();
                // The name is checked before the account, so when both are empty only the name
                // prompt shows.
                if (TextUtils.isEmpty(name)) {
                    ToastUtils.showToast("请输入持卡人姓名");
                    return;
                }
                if (TextUtils.isEmpty(account)) {
                    ToastUtils.showToast("请输入银行卡号");
                    return;
                }
                getBankName(name, account);
                break;
        }
    }

    /**
     * 按卡号查询所属银行，查到后绑定
     */
    private void getBankName(String name, String account) {
        // Each request shows its own dialog and dismisses it in its callback, so the dialog closes
        // briefly and reopens between the lookup and the bind.
        showLoadingDialog();
        QueryHelper.getInstance(this).getBankName(account).enqueue(new Callback<BaseResultEntity>() {
            @Override
            public void onResponse(Call<BaseResultEntity> call, Response<BaseResultEntity> response) {
                dismissLoadingDialog();
                // A null body, as Retrofit gives for a non-2xx status, ends silently after the
                // dialog is dismissed.
                if (response.body() != null) {
                    if (response.body().getCode() == HttpConstants.CODE_REQUEST_SUCCESS) {
                        // the result is the bank's name as text
                        Object result = response.body().getResult();
                        // The raw envelope leaves result as Object, so anything other than a
                        // string, such as a JSON object or null, becomes an empty name and stops
                        // the flow at the not-found toast.
                        String bankName = result instanceof String ? (String) result : "";
                        if (TextUtils.isEmpty(bankName)) {
                            ToastUtils.showToast("未查到所属银行，请检查卡号");
                            return;
                        }
                        tvBindBankName.setText(bankName);
                        // Binds the values validated before the lookup, passed through rather than
                        // reread from the fields, so edits made while the lookup ran are ignored.
                        bindBank(name, account, bankName);
                    } else {
                        ToastUtils.showToast(response.body().getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResultEntity> call, Throwable t) {
                ToastUtils.showToast("网络异常，请稍后重试");
                dismissLoadingDialog();
            }
        });
    }

    /**
     * 绑定银行卡，status 1 为绑定（解绑为 0）
     */
    private void bindBank(String name, String account, String bankName) {
        showLoadingDialog();
        // The doctor id is read from saved preferences at call time, not taken from this screen.
        QueryHelper.getInstance(this).bind_bank(SharedPreferencesUtils.getUserId(), "1", name, account, bankName).enqueue(new Callback<BaseResultEntity>() {
            @Override
            public void onResponse(Call<BaseResultEntity> call, Response<BaseResultEntity> response) {
                dismissLoadingDialog();
                if (response.body() != null) {
                    if (response.body().getCode() == HttpConstants.CODE_REQUEST_SUCCESS) {
                        ToastUtils.showToast("绑定成功");
                        finish();
                    } else {
                        ToastUtils.showToast(response.body().getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResultEntity> call, Throwable t) {
                dismissLoadingDialog();
                ToastUtils.showToast("网络异常，绑定失败");
            }
        });
    }
}
