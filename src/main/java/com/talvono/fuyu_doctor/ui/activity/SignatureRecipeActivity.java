/*
 * Landscape signature pad for a prescribing doctor that uploads the drawn signature together with
 * the prescription data it was started with. initData copies five strings from the
 * "bundle_activity" bundle. OK turns the pad into a Base64 string and sends it with those values
 * through QueryHelper.addSignAndSubmit. On a success code the activity returns result code 809 to
 * its caller and closes; otherwise it stays open. No presenter is used.
 */
package com.talvono.fuyu_doctor.ui.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.talvono.fuyu_doctor.R;
import com.talvono.fuyu_doctor.bean.BaseResultEntity;
import com.talvono.fuyu_doctor.common.config.HttpConstants;
import com.talvono.fuyu_doctor.common.net.QueryHelper;
import com.talvono.fuyu_doctor.ui.base.BaseMvpActivity;
import com.talvono.fuyu_doctor.ui.base.BasePresenter;
import com.talvono.fuyu_doctor.utils.PromptManager;
import com.talvono.fuyu_doctor.utils.ToastUtils;
import com.talvono.fuyu_doctor.widget.SignatureView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 处方医师电子签名
 */
public class SignatureRecipeActivity extends BaseMvpActivity {

    @BindView(R.id.signature)
    SignatureView signature;

    /**
     * All five values come from the "bundle_activity" bundle. They stay null when it is absent and
     * are still sent as-is to addSignAndSubmit.
     */
    private String prescriptionId;
    private String therapyId;
    private String diseaseName,diseaseCode;
    private String reviewStatus;
    private Bitmap bitmap;

    @Override
    protected void initData() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        Intent intent = getIntent();
        // The key for the id differs from the field name: bundle_id fills prescriptionId.
        Bundle bundle = intent.getBundleExtra("bundle_activity");
        if (bundle != null) {
            prescriptionId = bundle.getString("bundle_id");
            therapyId = bundle.getString("therapyId");
            diseaseName = bundle.getString("diseaseName");
            diseaseCode = bundle.getString("diseaseCode");
            reviewStatus = bundle.getString("reviewStatus");
        }
    }

    @OnClick({R.id.tv_signature_clear, R.id.btn_back, R.id.btn_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_signature_clear:
                // Clear only resets the pad; this screen has no saved image to hide.
                signature.clear();
                break;
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_ok://上传数据
                //获取位图并转换
                bitmap = signature.getThisBitmap();
                // A null bitmap ends in a prompt to sign instead of an upload.
                if (null != bitmap) {
                    String base64 = PromptManager.bitmapToBase64(bitmap);
                    upImg(base64);
                } else {
                    ToastUtils.showToast("请签名");
                }
                break;
        }
    }


    private void upImg(String base64) {
        showLoadingDialog();
        QueryHelper.getInstance(this).addSignAndSubmit(prescriptionId,base64,therapyId,diseaseName,diseaseCode,reviewStatus)
                .enqueue(new Callback<BaseResultEntity>() {
                    @Override
                    public void onResponse(Call<BaseResultEntity> call, Response<BaseResultEntity> response) {
                        // Only a non-null body with the success code closes the screen; any other
                        // response just closes the loading dialog, with no message.
                        if (response.body()!=null&&response.body().getCode()==HttpConstants.CODE_REQUEST_SUCCESS){
                            // The caller receives result code 809 for a completed sign-and-submit;
                            // no result Intent carries data back.
                            setResult(809);
                            finish();
                        }
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onFailure(Call<BaseResultEntity> call, Throwable t) {
                        // A network failure keeps the screen open with the pad intact, so the user
                        // can press OK again.
                        ToastUtils.showToast("网络异常");
                        dismissLoadingDialog();
                    }
                });
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_signature_recipe;
    }


}
