package com.talvono.fuyu_doctor.ui.activity;

import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.webkit.SslErrorHandler;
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
import com.talvono.fuyu_doctor.utils.ToastUtils;
import com.talvono.fuyu_doctor.widget.MyWebView;

/**
 * 电子处方H5. Shows one prescription of an order: "bundle_type" 1 opens the page that fills in a
 * new prescription (RecipeActivity, after creating it), 2 the details of an existing one
 * (RecipeListActivity). "bundle_id" is the prescription id, passed to the page as prescriptionId.
 */
public class WebRecipeActivity extends BaseMvpActivity {
    @BindView(R.id.tv_middle)
    TextView tvMiddle;
    @BindView(R.id.webview)
    MyWebView webView;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_web_recipe;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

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
        initWebView();
        String url = page + "?prescriptionId=" + prescriptionId;
        LogUtils.d("加载html5_url:" + url);
        webView.loadUrl(url);
    }

    private void initWebView() {
        WebSettings webSettings = webView.getSettings();
        if (webSettings != null) {
            webSettings.setJavaScriptEnabled(true);
            webSettings.setDomStorageEnabled(true);
            webSettings.setTextZoom(100);
            webSettings.setLoadWithOverviewMode(true);
        }
        // Links stay in this WebView; a certificate error cancels the load.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                handler.cancel();
            }
        });
    }

    /**
     * Back steps through the page history first and closes the screen when there is none.
     */
    @OnClick(R.id.tv_left)
    public void onViewClicked() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
