/*
 * Reads an order id from the launching intent. On the next button it asks the server to create a
 * prescription for that order, then opens WebRecipeActivity with the returned prescription id and
 * type 1. Close finishes the screen. There is no presenter: the call goes straight through
 * QueryHelper, with the loading dialog shown before the request and dismissed in both callbacks.
 */
package com.talvono.fuyu_doctor.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import butterknife.OnClick;

import com.talvono.fuyu_doctor.R;
import com.talvono.fuyu_doctor.bean.BaseResultEntity;
import com.talvono.fuyu_doctor.bean.RecipeListBean;
import com.talvono.fuyu_doctor.common.config.HttpConstants;
import com.talvono.fuyu_doctor.common.net.QueryHelper;
import com.talvono.fuyu_doctor.ui.base.BaseMvpActivity;
import com.talvono.fuyu_doctor.ui.base.BasePresenter;
import com.talvono.fuyu_doctor.utils.ToastUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RecipeActivity extends BaseMvpActivity {

    /**
     * Stays null when the intent carries no bundle, and then the next button does nothing.
     */
    private String orderId;
    private String prescriptionId;

    @Override
    protected void initData() {
        Bundle bundle = getIntent().getBundleExtra("bundle_activity");
        if (bundle != null) {
            orderId = bundle.getString("bundle_orderid");
        } else {
            ToastUtils.showToast("网络异常，订单ID为空");
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_recipe;
    }

    @Override
    protected BasePresenter createPresenter() {
        // This screen uses no presenter, so the base class receives null.
        return null;
    }

    @OnClick({R.id.img_close, R.id.btn_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_close:
                finish();
                break;
            case R.id.btn_next:
                // A null or empty orderId skips the request silently; the toast in initData is the
                // only signal.
                if (!TextUtils.isEmpty(orderId))
                    addPres();
                break;
        }
    }

    private void addPres() {
        showLoadingDialog();
        QueryHelper instance = QueryHelper.getInstance(this);
        Log.d("orderId", orderId);
        instance.addPrescription(orderId).enqueue(new Callback<BaseResultEntity<RecipeListBean>>() {
            @Override
            public void onResponse(Call<BaseResultEntity<RecipeListBean>> call, Response<BaseResultEntity<RecipeListBean>> response) {
                // A null body skips all toasts and goes straight to dismissing the dialog.
                if (response.body() != null) {
                    int code = response.body().getCode();
                    if (code == HttpConstants.CODE_REQUEST_SUCCESS) {
                        RecipeListBean bean = response.body().getResult();
                        // Only a non-empty prescription id moves on; a success code with an empty
                        // id shows a failure toast instead.
                        if (!TextUtils.isEmpty(bean.getPrescriptionId())) {
                            prescriptionId = bean.getPrescriptionId();
                            goToWeb(prescriptionId);
                        } else {
                            ToastUtils.showToast("创建失败");
                        }
                    } else
                        ToastUtils.showToast("错误代码" + code);
                }
                dismissLoadingDialog();
            }

            @Override
            public void onFailure(Call<BaseResultEntity<RecipeListBean>> call, Throwable t) {
                ToastUtils.showToast("网络异常");
                dismissLoadingDialog();
            }
        });
    }

    private void goToWeb(String id) {
        Bundle bundle = new Bundle();
        bundle.putString("bundle_id", id);
        // Type 1 is what this screen passes for a newly created prescription, while
        // RecipeListActivity passes 2 when opening one from its list.
        bundle.putInt("bundle_type", 1);
        startActivity(WebRecipeActivity.class, bundle);
    }
}
