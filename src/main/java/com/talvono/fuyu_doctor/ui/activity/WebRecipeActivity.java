package com.talvono.fuyu_doctor.ui.activity;

import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.talvono.fuyu_doctor.common.config.NetContants;
import com.talvono.fuyu_doctor.utils.LogUtils;
import com.talvono.fuyu_doctor.utils.ToastUtils;

/**
 * 电子处方H5. Shows one prescription of an order: "bundle_type" 1 opens the page that fills in a
 * new prescription (RecipeActivity, after creating it), 2 the details of an existing one
 * (RecipeListActivity). "bundle_id" is the prescription id, passed to the page as prescriptionId.
 * The screen, its binding and its back handling are WebActivity's.
 */
public class WebRecipeActivity extends WebActivity {

    @Override
    protected void initData() {
        Bundle bundle = getIntent().getBundleExtra("bundle_activity");
        String prescriptionId = bundle != null ? bundle.getString("bundle_id") : null;
        if (TextUtils.isEmpty(prescriptionId)) {
            ToastUtils.showToast("处方ID为空");
            finish();
            return;
        }
        String page;
        if (bundle.getInt("bundle_type") == 1) {
            tvMiddle.setText("新增处方");
            page = NetContants.H5_ADD_PRESCRIPTION;
        } else {
            tvMiddle.setText("处方详情");
            page = NetContants.H5_PRESCRIPTION_DETAILS;
        }
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setTextZoom(100);
        webSettings.setLoadWithOverviewMode(true);
        // Links stay in this WebView; a certificate error cancels the load.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                handler.cancel();
            }
        });
        String url = page + "?prescriptionId=" + prescriptionId;
        LogUtils.d("加载html5_url:" + url);
        webView.loadUrl(url);
    }
}
