/*
 * Shows one image full screen. initData reads a URL from the "bundle_activity" bundle and loads it
 * into img with Glide, and finishes at once when that bundle is absent. A click on
 * tv_signature_clear closes the screen. No presenter is created, so all logic stays in the
 * activity.
 */
package com.talvono.fuyu_doctor.ui.activity;

import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.talvono.fuyu_doctor.R;
import com.talvono.fuyu_doctor.ui.base.BaseMvpActivity;
import com.talvono.fuyu_doctor.ui.base.BasePresenter;

public class BigImgActivity extends BaseMvpActivity {
    @BindView(R.id.img)
    ImageView img;
    private String orderId;

    @Override
    protected void initData() {
        Bundle bundle = getIntent().getBundleExtra("bundle_activity");
        if (bundle != null) {
            String url = bundle.getString("bundle_DATA");
            orderId = bundle.getString("bundle_orderid");
            Glide.with(this).load(url).into(img);
        } else {
            finish();
        }
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_big_img;
    }


    @OnClick(R.id.tv_signature_clear)
    public void onViewClicked() {
        finish();
    }

}
