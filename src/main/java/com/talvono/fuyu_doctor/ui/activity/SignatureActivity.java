/*
 * Landscape signature pad that either reuses a signature image whose URL arrives with the intent
 * or captures a new one, then uploads it for an order. initData decides the mode: a non-empty
 * image path shows the image and sets useSavedSignature, and clearing the pad switches back to
 * drawing. On OK, upImg sends either the marker "flag" or the drawn bitmap as Base64, with the
 * stored user id and orderId. A successful response carrying an image URL opens BigImgActivity
 * with that URL and the order id and closes this screen. No presenter is used; the request goes
 * straight through QueryHelper.
 */
package com.talvono.fuyu_doctor.ui.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.signature.StringSignature;
import com.talvono.fuyu_doctor.R;
import com.talvono.fuyu_doctor.bean.BaseResultEntity;
import com.talvono.fuyu_doctor.common.config.HttpConstants;
import com.talvono.fuyu_doctor.common.net.QueryHelper;
import com.talvono.fuyu_doctor.ui.base.BaseMvpActivity;
import com.talvono.fuyu_doctor.ui.base.BasePresenter;
import com.talvono.fuyu_doctor.utils.PromptManager;
import com.talvono.fuyu_doctor.utils.SharedPreferencesUtils;
import com.talvono.fuyu_doctor.utils.TimeUtils;
import com.talvono.fuyu_doctor.utils.ToastUtils;
import com.talvono.fuyu_doctor.widget.SignatureView;

import java.io.File;
import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 电子签名
 */
public class SignatureActivity extends BaseMvpActivity {

    @BindView(R.id.signature)
    SignatureView signature;
    @BindView(R.id.img_sign)
    ImageView imageView;

    private String imgPath;
    private String orderId;
    /**
     * True while the shown image stands in for a new drawing; OK then uploads without reading the
     * pad.
     */
    private boolean useSavedSignature = false;
    private Bitmap bitmap;

    @Override
    protected void initData() {
        // The extras are read with the keys bundle_DATA for the order and bundle_id for the image
        // path; both stay null if missing.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        Intent intent = getIntent();
        if (intent != null) {
            orderId = intent.getStringExtra("bundle_DATA");
            imgPath = intent.getStringExtra("bundle_id");

        }

        // Example: a null or empty path takes the else branch, hides the image and leaves drawing
        // mode on.
        if (imgPath != null&&!TextUtils.isEmpty(imgPath)&&!imgPath.equals("")) {
            useSavedSignature=true;
            imageView.setVisibility(View.VISIBLE);
            // A Glide signature built from TimeUtils.getNowTime() changes the cache key between
            // loads, so a replaced image at the same URL is fetched again instead of served from
            // cache.
            Glide.with(this).load(imgPath).signature(new StringSignature(TimeUtils.getNowTime())).into(imageView);

        }else {
            useSavedSignature=false;
            imageView.setVisibility(View.GONE);
        }
    }


    /**
     * 保存签名图片，返回文件路径
     */
    private String save() {
        //文件名
        String filePath = getFilesDir() + "signature/";
        // The directory is created only when missing, and only its last level. A failed write is
        // printed and the path is still returned, so the return value does not show whether saving
        // worked.
        String signaturePath = filePath + "signature.png";
        File file = new File(filePath);
        if (!file.exists()) {
            file.mkdir(); //建立签名存放目录
        }
        try {
            signature.save(signaturePath);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return signaturePath;
    }

    @OnClick({R.id.tv_signature_clear, R.id.btn_back, R.id.btn_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_signature_clear:
                // Clearing switches to drawing mode, so the next OK reads the pad instead of
                // reusing the shown image.
                useSavedSignature=false;
                signature.clear();
                imageView.setVisibility(View.GONE);
                break;
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_ok://上传数据
                if (useSavedSignature) {
                    // The literal "flag" replaces the Base64 data when the earlier image is
                    // reused.
                    upImg("flag");
                }else {
                    //获取位图并转换
                    bitmap = signature.getThisBitmap();
                    // A null bitmap ends in a prompt to sign instead of an upload.
                    if (null != bitmap) {
                        String base64 = PromptManager.bitmapToBase64(bitmap);
                        upImg(base64);
                    } else {
                        ToastUtils.showToast("请签名");
                    }
                }

                break;
        }
    }

    private void upImg(String base64) {
        showLoadingDialog();
        QueryHelper.getInstance(this).add_esignseal(base64, SharedPreferencesUtils.getUserId(), orderId)
                .enqueue(new Callback<BaseResultEntity>() {
                    @Override
                    public void onResponse(Call<BaseResultEntity> call, Response<BaseResultEntity> response) {
                        // A null body closes the loading dialog without any message; a success
                        // code with an empty result URL also leaves the user on this screen.
                        if (response.body() != null) {
                            if (response.body().getCode() == HttpConstants.CODE_REQUEST_SUCCESS) {
                                String signImageUrl = (String) response.body().getResult();
                                if (signImageUrl != null && !TextUtils.isEmpty(signImageUrl)) {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("bundle_DATA", signImageUrl);
                                    bundle.putString("bundle_orderid", orderId);
                                    startActivity(BigImgActivity.class, bundle);
                                    finish();
                                }

                            } else {
                                // A non-success code shows the server's message.
                                ToastUtils.showToast(response.body().getMessage() + " ");
                            }
                        }
                        // Reached on every response path, including after finish(), so the loading
                        // dialog never stays up.
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onFailure(Call<BaseResultEntity> call, Throwable t) {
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
        return R.layout.activity_signature;
    }


}
