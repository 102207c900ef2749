/*
 * Shows a web page inside the app and acts on special URLs that the page loads. initData reads the
 * page address and title from the "bundle_activity" extras, sets up the WebView through
 * initWebView and then loads the address, so the settings and the client are in place before the
 * first request. MyWebViewClient lets the WebView follow every link itself. When a page finishes
 * loading, the client checks its URL for a dial link or for one of the markers that close the
 * screen, open the signature screen or log the user out. The title-bar back view and the hardware
 * back key both step back through the WebView history before they leave the screen.
 */
package com.talvono.fuyu_doctor.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talvono.fuyu_doctor.R;
import com.talvono.fuyu_doctor.common.AppManager;
import com.talvono.fuyu_doctor.ui.base.BaseMvpActivity;
import com.talvono.fuyu_doctor.ui.base.BasePresenter;
import com.talvono.fuyu_doctor.utils.LogUtils;
import com.talvono.fuyu_doctor.utils.PromptManager;
import com.talvono.fuyu_doctor.utils.UrlUtils;
import com.talvono.fuyu_doctor.widget.MyWebView;
import com.hyphenate.chat.EMClient;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class WebWenZhenCommonActivity extends BaseMvpActivity {
    @BindView(R.id.tv_middle)
    TextView tvMiddle;
    @BindView(R.id.webview)
    MyWebView webView;
    private String url;
    private String title = "";

    @Override
    protected int getContentViewId() {
        return R.layout.activity_web_wen_zhen_common;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initData() {
        // A missing bundle leaves url null and the title empty; a bundle without one of the keys
        // makes getString return null for that value.
        Bundle bundle = getIntent().getBundleExtra("bundle_activity");
        if (bundle != null) {
            url = bundle.getString("bundle_DATA");
            title = bundle.getString("bundle_title");
        }
        tvMiddle.setText(title);
        // The settings must be applied before loadUrl, so that the first page already runs with
        // JavaScript, DOM storage and the custom client.
        initWebView();
        LogUtils.d("加载html5_url:" + url);
        webView.loadUrl(url);
    }

    /**
     * 初始化webview
     */
    private void initWebView() {
        WebSettings webSettings = webView.getSettings();
        // With no settings object the method returns before setWebViewClient, so none of the
        // marker URLs below are handled in that case.
        if (webSettings == null) {
            return;
        }
        webSettings.setDomStorageEnabled(true);
        webSettings.setSaveFormData(true);
        //支持js
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setTextZoom(100);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        //自适应屏幕
        webSettings.setLoadWithOverviewMode(true);
        // Any SSL error cancels the request instead of proceeding, so a page with a certificate
        // error is not shown.
        webView.setWebViewClient(new MyWebViewClient() {
            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler handler, SslError error) {
                handler.cancel();
            }
        });
    }

    @OnClick(R.id.tv_left)
    public void onViewClicked() {
        // Goes back one page when the WebView has history; the screen closes only when there is no
        // earlier page.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key follows the same rule as the title-bar view. Other keys, and back with no
        // history, go to the default handling, which for back closes the activity.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    public class MyWebViewClient extends WebViewClient {

        @Override
        public void onPageStarted(WebView webView, String url, Bitmap favicon) {
            LogUtils.e("html加载中……");
            super.onPageStarted(webView, url, favicon);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            LogUtils.e("访问html地址:" + url);
            // Returning false makes the WebView load each URL itself, so this method only logs,
            // and all marker handling waits for onPageFinished.
            return false;
        }

        @Override
        public void onPageFinished(WebView webView, String url) {
            LogUtils.e("html加载完成:" + url);
            // Only the first matching branch runs, and a dial link is tested before any marker.
            // For example, a URL containing both h52androidFinish and h52androidSign only closes
            // the screen. Nothing happens until the marker page has finished loading.
            if (url.startsWith("tel:")) {
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
                // NEW_TASK starts the dialer in its own task, and this screen stays open behind
                // it.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            } else if (url.trim().contains("h52androidFinish")) {
                finish();
            } else if (url.trim().contains("h52androidSign")) {
                // The query parameters are passed on to the signature screen. diseaseName, when
                // given, is additionally run through URLDecoder as UTF-8, a charset Java always
                // supports.
                UrlUtils.UrlEntity urlEntity = UrlUtils.parse(url);
                String prescriptionId = urlEntity.params.get("prescriptionId");
                String therapyId = urlEntity.params.get("therapyId");

                String diseaseName = urlEntity.params.get("diseaseName");
                try {
                    if (diseaseName != null) diseaseName = URLDecoder.decode(diseaseName, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                String diseaseCode = urlEntity.params.get("diseaseCode");
                String reviewStatus = urlEntity.params.get("reviewStatus");
                // 跳转到电子签名界面
                Bundle bundle = new Bundle();
                // The prescription id travels under the key "bundle_id"; the other values keep
                // their query-parameter names as keys.
                bundle.putString("bundle_id", prescriptionId);
                bundle.putString("therapyId", therapyId);
                bundle.putString("diseaseName", diseaseName);
                bundle.putString("diseaseCode", diseaseCode);
                bundle.putString("reviewStatus", reviewStatus);
                startActivity(SignatureRecipeActivity.class, bundle);
                // Finishing after the start removes this screen from the back stack, so leaving
                // the signature screen does not return to it.
                finish();
            } else if (url.trim().contains("h52androidLogin")) {
                // Logout runs in this order: end the EMClient session, clear the stored user info,
                // close every activity tracked by AppManager, then open the login screen with
                // request code 0.
                EMClient.getInstance().logout(true);
                //退出登录
                PromptManager.clearUserInfo();
                AppManager.getInstance().finishAllActivity();
                LoginActivity.startActivityForRes(WebWenZhenCommonActivity.this, 0);
            }
            super.onPageFinished(webView, url);
        }

        @Override
        public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
            super.onReceivedError(webView, errorCode, description, failingUrl);
        }

    }
}
