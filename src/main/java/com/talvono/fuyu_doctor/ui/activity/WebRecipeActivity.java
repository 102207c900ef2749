/*
 * Replaces WebActivity's initData. It reads the nested bundle, sets a fixed title and page
 * according to the type, and sets up the WebView without wide viewport or a title client. It then
 * loads the page with the ID appended as a query parameter.
 */
package com.talvono.fuyu_doctor.ui.activity;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebViewClient;

import com.talvono.fuyu_doctor.common.config.NetContants;
import com.talvono.fuyu_doctor.utils.LogUtils;

/**
 * 电子处方H5：显示订单的一张处方。"bundle_type" 为 1 时打开填写新处方的页面（RecipeActivity 创建处方后），
 * 为 2 时打开已有处方的详情（RecipeListActivity）。"bundle_id" 是处方 ID，以 prescriptionId 传给页面。
 * 界面、绑定和返回处理都是 WebActivity 的。
 */
public class WebRecipeActivity extends WebActivity {

    @Override
    protected void initData() {
        // Callers must supply bundle_activity, because it is dereferenced directly below.
        Bundle bundle = getIntent().getBundleExtra("bundle_activity");
        String page;
        // Any type other than 1, including a missing type (read as 0), opens the details page.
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
        webSettings.setLoadWithOverviewMode(true);
        // 链接留在本 WebView 里打开
        webView.setWebViewClient(new WebViewClient());
        // For example, an ID of 12 gives the page address followed by ?prescriptionId=12, and a
        // missing ID adds the text null.
        String url = page + "?prescriptionId=" + bundle.getString("bundle_id");
        LogUtils.d("加载html5_url:" + url);
        webView.loadUrl(url);
    }
}
