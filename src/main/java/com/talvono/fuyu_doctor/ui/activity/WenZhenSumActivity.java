/*
 * Collects a consultation summary for an id passed in by the launching screen and saves it through
 * QueryHelper.editWebThreapy. initData reads the id from the nested "bundle_activity" bundle and
 * closes the screen if it is absent. A tv_up click runs upData, which checks the name and etZhusu
 * fields, sends all four fields with the id and stored user id, and on success hands off to
 * goChuFangCommint. There, a SettingDialog either opens ChuFangCommitActivity with the same id or
 * just closes this screen. The id field is the state all three steps share.
 */
package com.talvono.fuyu_doctor.ui.activity;

import android.os.Bundle;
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
import com.talvono.fuyu_doctor.ui.dialogs.SettingDialog;
import com.talvono.fuyu_doctor.utils.SharedPreferencesUtils;
import com.talvono.fuyu_doctor.utils.ToastUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 问诊总结
 */

public class WenZhenSumActivity extends BaseMvpActivity {
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_zhusu)
    EditText etZhusu;
    @BindView(R.id.et_bingshi)
    EditText etBingshi;
    @BindView(R.id.et_jiwang)
    EditText etJiwang;
    @BindView(R.id.tv_middle)
    TextView tvMiddle;
    /**
     * Set only in initData; upData and the dialog callback read it later, so it stays null only
     * when initData has already called finish.
     */
    private String id;

    @Override
    protected void initData() {
        tvMiddle.setText("问诊总结");
        Bundle bundle = getIntent().getBundleExtra("bundle_activity");
        // A missing bundle and a null or empty "bundle_id" take the same else branch.
        if (bundle != null && !TextUtils.isEmpty(bundle.getString("bundle_id"))) {
            id = bundle.getString("bundle_id");
        } else {
            ToastUtils.showToast("问诊ID为空");
            finish();
        }
    }

    private void upData() {
        // Trimming makes whitespace-only input count as empty, e.g. "   " becomes "" and fails the
        // check below.
        String name = etName.getText().toString().trim();
        String zhusu = etZhusu.getText().toString().trim();
        String bingshi = etBingshi.getText().toString().trim();
        String jiwang = etJiwang.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showToast("名称不能为空");
            return;
        }
        // Only the name and etZhusu are required; etBingshi and etJiwang may be sent as empty
        // strings.
        if (TextUtils.isEmpty(zhusu)) {
            ToastUtils.showToast("主诉不能为空");
            return;
        }
        showLoadingDialog();
        QueryHelper.getInstance(this).editWebThreapy(id, SharedPreferencesUtils.getUserId(), name, zhusu, bingshi, jiwang).enqueue(new Callback<BaseResultEntity>() {
            @Override
            public void onResponse(Call<BaseResultEntity> call, Response<BaseResultEntity> response) {
                // A null body or any code other than CODE_REQUEST_SUCCESS just dismisses the
                // dialog with no message, leaving the screen open so the user can submit again.
                if (response.body() != null && response.body().getCode() == HttpConstants.CODE_REQUEST_SUCCESS) {
                    goChuFangCommint();
                }
                dismissLoadingDialog();
            }

            @Override
            public void onFailure(Call<BaseResultEntity> call, Throwable t) {
                // Retrofit calls onFailure when no usable HTTP response arrives, such as a network
                // error or a response that fails to parse.
                ToastUtils.showToast("网络异常，请检查网络后再试");
                dismissLoadingDialog();
            }
        });
    }

    private void goChuFangCommint() {
        SettingDialog dialog = new SettingDialog(this, new SettingDialog.SettingDialogCallBack() {
            @Override
            public void settingDialogSure(boolean isSure) {
                // Both answers finish this screen, and only the confirm branch forwards the id to
                // ChuFangCommitActivity.
                if (isSure) {
                    Bundle bundle = new Bundle();
                    bundle.putString("bundle_id", id);
                    startActivity(ChuFangCommitActivity.class,bundle);
                    finish();
                } else {
                    finish();
                }
            }
        });
        dialog.show();
        dialog.setContent("是否添加处方");
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_wen_zhen_sum;
    }

    @Override
    protected BasePresenter createPresenter() {
        // Returns no presenter because the requests in this class go straight through QueryHelper.
        return null;
    }

    @OnClick({R.id.tv_left, R.id.tv_up})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.tv_up:
                upData();
                break;
        }
    }
}
