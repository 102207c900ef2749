/*
 * initData reads the type and an optional address from the nested bundle, picks a URL and a title,
 * then sets up the WebView and loads the URL if there is one. An empty title, from type 6 or from
 * a missing or unknown type, makes initWebView install a chrome client that copies each page's own
 * title into the header. The header back view and the hardware back key both step back through the
 * WebView history before closing the activity. WebRecipeActivity overrides initData but reuses
 * this layout and this back handling.
 */
package com.talvono.fuyu_doctor.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talvono.fuyu_doctor.R;
import com.talvono.fuyu_doctor.common.config.NetContants;
import com.talvono.fuyu_doctor.ui.base.BaseMvpActivity;
import com.talvono.fuyu_doctor.ui.base.BasePresenter;
import com.talvono.fuyu_doctor.utils.LogUtils;

/**
 * H5 页面。"bundle_activity" 里的 bundle_type：1..5 打开 NetContants 中对应的五个 H5 页面，
 * 6 打开 bundle_DATA 中的地址。
 */
public class WebActivity extends BaseMvpActivity {
    @BindView(R.id.tv_middle)
    TextView tvMiddle;
    @BindView(R.id.webview)
    WebView webView;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_web;
    }

    @Override
    protected void initData() {
        // Stays 0 when the bundle is missing, which matches no case: url stays null, nothing loads
        // and the header is blank.
        int type = 0;
        String data = null;
        Bundle bundle = getIntent().getBundleExtra("bundle_activity");
        if (bundle != null) {
            // getInt returns 0 when the key is missing, which is handled the same way as a missing
            // bundle.
            type = bundle.getInt("bundle_type");
            data = bundle.getString("bundle_DATA");
        }
        String url = null;
        String title = "";
        switch (type) {
            case 1:
                url = NetContants.H5_ABOUT_US;
                title = "关于我们";
                break;
            case 2:
                url = NetContants.H5_ORDER_PROTOCOL;
                title = "订单协议";
                break;
            case 3:
                url = NetContants.H5_USER_AGREEMENT;
                title = "用户协议";
                break;
            case 4:
                url = NetContants.H5_PLATFORM_INTRO;
                title = "平台介绍";
                break;
            case 5:
                url = NetContants.H5_PRIVACY_POLICY;
                title = "隐私政策";
                break;
            case 6:
                // 标题取网页自己的标题
                url = data;
                break;
            default:
                break;
        }
        tvMiddle.setText(title);
        // Page titles are used only when no fixed title was chosen. Type 3 sets a fixed title and
        // installs no chrome client, while type 6 gets one.
        initWebView(TextUtils.isEmpty(title));
        LogUtils.d("加载html5_url:" + url);
        // A null or empty address skips loading and leaves a blank page.
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    private void initWebView(boolean pageTitle) {
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        // Overview mode with a wide viewport scales a wide page so it fits the screen width.
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webView.setWebViewClient(new WebViewClient());
        if (pageTitle) {
            webView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onReceivedTitle(WebView view, String title) {
                    super.onReceivedTitle(view, title);
                    // Skips the update if the view has been cleared or the page reports no title.
                    if (tvMiddle != null && title != null) {
                        tvMiddle.setText(title);
                    }
                }
            });
        }
    }

    /**
     * 返回：先退网页历史，没有历史再关闭
     */
    @OnClick(R.id.tv_left)
    public void onViewClicked() {
        // Uses the same rule as the hardware back key in onKeyDown.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back key only when there is history; otherwise the default handling closes
        // the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
