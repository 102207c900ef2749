/*
 * Lets the doctor withdraw money to a WeChat or bank account. On start it limits the amount field
 * with CashierInputFilter and fetches the doctor's balance and bound-account details. initView
 * turns these into the balance text, the two bind links, and the wxType and bankType flags. Clicks
 * pick the method, start binding, fill in the full balance or submit. A submission is checked
 * against those flags and the balance before tixian posts the request. A successful withdrawal
 * clears the field and calls getData again, so the balance and flags are refreshed from the
 * server.
 */
package com.talvono.fuyu_doctor.ui.activity;

import android.graphics.drawable.Drawable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talvono.fuyu_doctor.R;
import com.talvono.fuyu_doctor.bean.BaseResultEntity;
import com.talvono.fuyu_doctor.bean.DoctorGradeEntity;
import com.talvono.fuyu_doctor.common.config.HttpConstants;
import com.talvono.fuyu_doctor.common.net.QueryHelper;
import com.talvono.fuyu_doctor.ui.base.BaseMvpActivity;
import com.talvono.fuyu_doctor.ui.base.BasePresenter;
import com.talvono.fuyu_doctor.utils.LogUtils;
import com.talvono.fuyu_doctor.utils.SharedPreferencesUtils;
import com.talvono.fuyu_doctor.utils.ToastUtils;
import com.talvono.fuyu_doctor.widget.CashierInputFilter;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 提现
 */

public class TiXianActivity extends BaseMvpActivity {

    @BindView(R.id.tv_middle)
    TextView tvMiddle;
    @BindView(R.id.tv_bank)
    TextView tvBank;
    @BindView(R.id.tv_wx)
    TextView tvWx;
    @BindView(R.id.tv_bind_bank)
    TextView tvBindBank;
    @BindView(R.id.tv_bind_wx)
    TextView tvBindWx;
    @BindView(R.id.et_tixian_price)
    EditText etTixianPrice;
    @BindView(R.id.tv_yue)
    TextView tvYue;
    private int withdrawType = 2;  // 1 微信  2 银行卡
    /**
     * True when no WeChat id is stored, meaning binding is still needed; only initView sets it.
     */
    private boolean wxType = false;
    /**
     * True when no bank account is stored; it means for the bank method what wxType means for
     * WeChat.
     */
    private boolean bankType = false;
    /**
     * Balance from the last successful load. It stays 0.00 until the first response arrives, so
     * the amount check refuses any positive sum before then.
     */
    private double yue = 0.00;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_ti_xian;
    }

    @Override
    protected void initData() {
        tvMiddle.setText("提现");
        CashierInputFilter cashierInputfilter = new CashierInputFilter();
        InputFilter[] filters = {cashierInputfilter};
        etTixianPrice.setFilters(filters);
        getData();
    }

    /**
     * Loads balance and binding state. A null body or null result leaves the screen unchanged, and
     * an error code shows the server message. The loading dialog is dismissed on every path.
     */
    private void getData() {
        showLoadingDialog();
        QueryHelper.getInstance(this).getDoctorGrade(SharedPreferencesUtils.getUserId()).enqueue(new Callback<BaseResultEntity<DoctorGradeEntity>>() {
            @Override
            public void onResponse(Call<BaseResultEntity<DoctorGradeEntity>> call, Response<BaseResultEntity<DoctorGradeEntity>> response) {
                if (response.body() != null) {
                    if (response.body().getCode() == HttpConstants.CODE_REQUEST_SUCCESS) {
                        DoctorGradeEntity data = response.body().getResult();
                        if (data != null) {
                            initView(data);
                        }
                    } else {
                        ToastUtils.showToast(response.body().getMessage());
                    }
                }
                dismissLoadingDialog();
            }

            @Override
            public void onFailure(Call<BaseResultEntity<DoctorGradeEntity>> call, Throwable t) {
                ToastUtils.showToast("信息获取失败");
                dismissLoadingDialog();
            }
        });
    }

    private void initView(DoctorGradeEntity data) {
        yue = data.getDoctorMoney();
        // Concatenating a double uses its Java text form; for example, 100 becomes 可用余额100.0元.
        String yuStr = "可用余额" + yue + "元";
        tvYue.setText(yuStr);
        // A stored WeChat id hides the bind link and clears wxType. An empty one shows the link
        // and sets wxType, so the bind click acts and a WeChat withdrawal is refused.
        if (!TextUtils.isEmpty(data.getDoctorWX())) {
            LogUtils.e("微信openId:" + data.getDoctorWX());
            wxType = false;
            tvBindWx.setVisibility(View.INVISIBLE);
        } else {
            tvBindWx.setVisibility(View.VISIBLE);
            wxType = true;
        }
        if (!TextUtils.isEmpty(data.getBankAccount())) {
            LogUtils.e("银行卡号已绑定");
            bankType = false;
            tvBindBank.setVisibility(View.INVISIBLE);
        } else {
            tvBindBank.setVisibility(View.VISIBLE);
            bankType = true;
        }
    }

    /**
     * All seven ids share this handler, and the view id chooses the action.
     */
    @OnClick({R.id.tv_left, R.id.tv_bank, R.id.tv_wx, R.id.tv_bind_bank, R.id.tv_bind_wx, R.id.tv_all, R.id.btn_tixian})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.tv_bank:
                withdrawType = 2;
                selectWay();
                break;
            case R.id.tv_wx:
                withdrawType = 1;
                selectWay();
                break;
            case R.id.tv_bind_bank:
                // The bind link acts only when the account is missing, which matches the
                // visibility set in initView.
                if (bankType) {
                    startActivity(BindBankActivity.class);
                }
                break;
            case R.id.tv_bind_wx:
                if (wxType) {
                    WeixinLogin();
                }
                break;
            case R.id.tv_all:
                // Fills in the whole balance as text; for example, 88.5 becomes 88.5 and 100
                // becomes 100.0.
                etTixianPrice.setText(yue + "");
                break;
            case R.id.btn_tixian:
                String price = etTixianPrice.getText().toString().trim();
                // Checks run in this order: a bound account for the chosen method, a non-empty
                // amount, not above the balance, not zero. With a balance of 50.0, input 60 is
                // refused as too large and 0.00 is refused as zero, while 20 passes to tixian.
                if (withdrawType == 1) {
                    if (wxType) {
                        ToastUtils.showToast("请绑定微信");
                        return;
                    }
                } else if (withdrawType == 2) {
                    if (bankType) {
                        ToastUtils.showToast("请绑定银行卡");
                        return;
                    }
                }
                if (TextUtils.isEmpty(price)) {
                    ToastUtils.showToast("请输入提现金额");
                    return;
                }
                double amount = Double.parseDouble(price);
                if (amount > yue) {
                    ToastUtils.showToast("提现金额不能大于余额");
                    return;
                }
                if (amount == 0) {
                    ToastUtils.showToast("提现金额不能为0");
                    return;
                }
                tixian();
                break;
        }
    }

    /**
     * Reads the amount field again instead of reusing the checked value. It sends the method as
     * the text 1 or 2, with the trimmed amount as typed.
     */
    private void tixian() {
        String price = etTixianPrice.getText().toString().trim();
        showLoadingDialog();
        QueryHelper.getInstance(this).transferMoney(SharedPreferencesUtils.getUserId(), withdrawType + "", price).enqueue(new Callback<BaseResultEntity>() {
            @Override
            public void onResponse(Call<BaseResultEntity> call, Response<BaseResultEntity> response) {
                if (response.body() != null) {
                    if (response.body().getCode() == HttpConstants.CODE_REQUEST_SUCCESS) {
                        ToastUtils.showToast("提现成功");
                        etTixianPrice.setText("");
                        // Refetches so the shown balance and yue reflect the withdrawal.
                        getData();
                    } else {
                        ToastUtils.showToast(response.body().getMessage());
                    }
                }
                dismissLoadingDialog();
            }

            @Override
            public void onFailure(Call<BaseResultEntity> call, Throwable t) {
                ToastUtils.showToast("提现失败");
                dismissLoadingDialog();
            }
        });

    }

    /**
     * Puts the checked icon on the chosen method and the unchecked icon on the other one.
     */
    private void selectWay() {
        Drawable checkedIcon = getResources().getDrawable(R.mipmap.pitch1);
        Drawable uncheckedIcon = getResources().getDrawable(R.mipmap.pitch2);
        // setCompoundDrawables draws with each drawable's own bounds, so they are set here from
        // the minimum size; without this the icons would have empty bounds and not appear.
        checkedIcon.setBounds(0, 0, checkedIcon.getMinimumWidth(), checkedIcon.getMinimumHeight());
        uncheckedIcon.setBounds(0, 0, uncheckedIcon.getMinimumWidth(), uncheckedIcon.getMinimumHeight());
        if (withdrawType == 2) {
            tvBank.setCompoundDrawables(checkedIcon, null, null, null);
            tvWx.setCompoundDrawables(uncheckedIcon, null, null, null);
        } else if (withdrawType == 1) {
            tvBank.setCompoundDrawables(uncheckedIcon, null, null, null);
            tvWx.setCompoundDrawables(checkedIcon, null, null, null);
        }
    }

    /**
     * 登录微信
     */
    private void WeixinLogin() {
        // Sends a WeChat authorization request with user-info scope. This method only sends the
        // request; nothing here handles the reply.
        IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        api.registerApp("YOUR_WECHAT_APP_ID");
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "com.example.doctorapp";
        api.sendReq(req);
    }
}
