/*
 * Shows and removes the doctor's bank card. On start, getData loads the DoctorGradeEntity for the
 * stored user id, fills in the bank name and account number, and shows tv_UnBound when an account
 * exists. btn_xie_next opens BindBankActivity, and tv_UnBound runs unbindBank, which calls
 * bind_bank and, on success, resets the three views. Both requests open the loading dialog before
 * they are sent and close it in every callback branch.
 */
package com.talvono.fuyu_doctor.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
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
import com.talvono.fuyu_doctor.utils.SharedPreferencesUtils;
import com.talvono.fuyu_doctor.utils.ToastUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 银行卡
 */

public class YinHangKaActivity extends BaseMvpActivity {
    @BindView(R.id.tv_middle)
    TextView tvMiddle;
    @BindView(R.id.layout_null)
    LinearLayout layoutNull;
    @BindView(R.id.tv_YHKname)
    TextView tvYHKname;
    @BindView(R.id.tv_yhk)
    TextView tvYhk;
    @BindView(R.id.tv_UnBound)
    TextView tvUnbind;


    @Override
    protected void initData() {
        tvMiddle.setText("银行卡");
        // Loads the card data once, when initData runs.
        getData();
    }

    private void getData() {
        showLoadingDialog();
        QueryHelper.getInstance(this).getDoctorGrade(SharedPreferencesUtils.getUserId()).enqueue(new Callback<BaseResultEntity<DoctorGradeEntity>>() {
            @Override
            public void onResponse(Call<BaseResultEntity<DoctorGradeEntity>> call, Response<BaseResultEntity<DoctorGradeEntity>> response) {
                // With a null body nothing is changed or shown; only the dialog is dismissed.
                if (response.body() != null) {
                    if (response.body().getCode() == HttpConstants.CODE_REQUEST_SUCCESS) {
                        DoctorGradeEntity entity = response.body().getResult();
                        // A null result leaves every view as the layout set it.
                        if (entity != null) {
                            // Each view is written only when its value is non-empty, so an empty
                            // bank name keeps the layout's text in tvYHKname rather than blanking
                            // it.
                            if (!TextUtils.isEmpty(entity.getBankName())) tvYHKname.setText(entity.getBankName());
                            if (!TextUtils.isEmpty(entity.getBankAccount())) tvYhk.setText(entity.getBankAccount());
                            // The unbind control is shown only when an account number exists.
                            // A successful unbind hides it again.
                            if (!TextUtils.isEmpty(entity.getBankAccount())) tvUnbind.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // A non-success code shows the server's own message.
                        ToastUtils.showToast(response.body().getMessage());
                    }
                }
                dismissLoadingDialog();
            }

            @Override
            public void onFailure(Call<BaseResultEntity<DoctorGradeEntity>> call, Throwable t) {
                // Network or parse failures leave the views untouched and show a fixed message.
                ToastUtils.showToast("信息获取失败");
                dismissLoadingDialog();
            }
        });
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_yin_hang_ka;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @OnClick({R.id.tv_left, R.id.btn_xie_next, R.id.tv_UnBound})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.btn_xie_next:
                // Opens the bind screen with no extras.
                startActivity(BindBankActivity.class);
                break;
            case R.id.tv_UnBound:
                unbindBank();
                break;
        }
    }

    /**
     * 解绑银行卡
     */
    private void unbindBank() {
        showLoadingDialog();
        // The user id with "0" and three empty strings is the unbind request behind tv_UnBound.
        QueryHelper.getInstance(this).bind_bank(SharedPreferencesUtils.getUserId(), "0", "", "", "").enqueue(new Callback<BaseResultEntity>() {
            @Override
            public void onResponse(Call<BaseResultEntity> call, Response<BaseResultEntity> response) {
                if (response.body() != null) {
                    if (response.body().getCode() == HttpConstants.CODE_REQUEST_SUCCESS) {
                        // On success the screen goes back to the layout's unbound state.
                        ToastUtils.showToast("成功");
                        tvYHKname.setText("暂未绑定银行卡");
                        tvYhk.setText("");
                        // Hiding the control also removes the way to send a second unbind from
                        // this screen.
                        tvUnbind.setVisibility(View.GONE);
                    } else {
                        // A rejected unbind shows the server's message and leaves the card details
                        // on screen.
                        ToastUtils.showToast(response.body().getMessage());
                    }
                }
                dismissLoadingDialog();
            }

            @Override
            public void onFailure(Call<BaseResultEntity> call, Throwable t) {
                // Here the dialog is dismissed before the toast, unlike getData's failure path,
                // but both steps run either way.
                dismissLoadingDialog();
                ToastUtils.showToast("网络异常，绑定失败");
            }
        });
    }
}
