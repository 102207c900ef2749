/*
 * Shows the privacy policy in a WebView with JavaScript and DOM storage enabled, under a fixed
 * title. The screen ends only through onViewClicked. The agree view stores consent, sets the
 * result and finishes. The back and disagree views finish without setting a result, so the caller
 * receives Android's default RESULT_CANCELED.
 */
package com.talvono.fuyu_doctor.ui.activity;

import android.view.View;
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
import com.talvono.fuyu_doctor.utils.SharedPreferencesUtils;

/**
 * 登录前的协议页：同意后记录隐私同意，返回结果 345 让登录继续；不同意或返回则不带结果关闭。
 */
public class DelayedWebActivity extends BaseMvpActivity {
    /**
     * LoginActivity 以 345 请求，也只在结果为 345 时继续登录
     */
    public static final int RESULT_AGREE = 345;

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
        return R.layout.activity_delayed_web;
    }

    @Override
    protected void initData() {
        tvMiddle.setText("隐私政策");
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of passing it to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(NetContants.H5_PRIVACY_POLICY);
    }

    @OnClick({R.id.tv_left, R.id.tv_disagree, R.id.tv_agree})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.tv_left:
            case R.id.tv_disagree:
                finish();
                break;
            case R.id.tv_agree:
                // Consent is stored before the result is set, so it is saved even if the caller
                // does not act on the result.
                SharedPreferencesUtils.saveConsent();
                setResult(RESULT_AGREE);
                finish();
                break;
            default:
                break;
        }
    }
}
