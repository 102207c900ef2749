/*
 * Shows a received private-letter row for system notices, with its views looked up once in
 * initView and filled on each bind. For the type "records_upload_done" or "certification_done",
 * onBindData parses the entity's params as a JSON object and shows its "message" string in the
 * text view. The image and web views stay hidden on every bind. initWebView sets up the web view
 * to render plain, non-scripted pages and keeps link navigation inside that same view.
 */
package com.talvono.fuyu_doctor.widget.viewholder_private_letter;

import android.annotation.SuppressLint;
import android.net.http.SslError;
import android.text.TextUtils;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.talvono.fuyu_doctor.R;
import com.talvono.fuyu_doctor.bean.PrivateLetterEntity;
import com.talvono.fuyu_doctor.ui.chat.ChatImageView;
import com.talvono.fuyu_doctor.widget.MyWebView;

import org.json.JSONException;
import org.json.JSONObject;

public class ViewHolder_Other_Html extends IViewHolderLetter {

    public TextView tv_name;
    public TextView tv_time;
    public ImageView img;
    /**
     * The only view whose content this holder sets during a bind.
     */
    private TextView tvContent;
    public ChatImageView chativ_pic;
    public MyWebView webView;

    public ViewHolder_Other_Html(View itemView) {
        super(itemView);
    }

    @Override
    public void initView(View convertView) {
        // Each field is set from the row layout by id, so onBindData must only run after this.
        tv_time = convertView.findViewById(R.id.tv_time);
        chativ_pic = convertView.findViewById(R.id.chativ_pic);
        tv_name = convertView.findViewById(R.id.tv_name);
        img = convertView.findViewById(R.id.img);
        webView = convertView.findViewById(R.id.webview);
        tvContent = convertView.findViewById(R.id.tv_content);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onBindData(PrivateLetterEntity entity) {
        // Holders are recycled, so all three views are hidden first and the text is cleared. Only
        // the matched branch turns one back on. This keeps a previous row's layout and text from
        // leaking into this one.
        tvContent.setText("");
        tvContent.setVisibility(View.GONE);
        webView.setVisibility(View.GONE);
        img.setVisibility(View.GONE);
        // Any type other than the two below leaves all three views hidden and the text empty.
        if (entity.getType().equals("records_upload_done")) {
            // The text view is shown before parsing, so empty params or bad JSON still leave a
            // visible but blank line.
            tvContent.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(entity.getParams())) {
                try {
                    // With params like {"message":"Upload done"}, the text becomes "Upload done".
                    // A missing "message" key makes get throw JSONException, which is caught and
                    // leaves the text empty.
                    JSONObject object = new JSONObject(entity.getParams());
                    String message = (String) object.get("message");
                    tvContent.setText(message);
                    tvContent.setVisibility(View.VISIBLE);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } else if (entity.getType().equals("certification_done")) {
            // Handled exactly like the upload branch above: it reads the same "message" key with
            // the same fallbacks.
            tvContent.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(entity.getParams())) {
                try {
                    JSONObject object = new JSONObject(entity.getParams());
                    String message = (String) object.get("message");
                    tvContent.setText(message);
                    tvContent.setVisibility(View.VISIBLE);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Returns without changing anything when the view gives no settings object.
     */
    private void initWebView() {
        WebSettings settings = webView.getSettings();
        if (settings == null) {
            return;
        }

        // 开启 DOM 存储功能
        settings.setDomStorageEnabled(true);
        // 开启表单功能
        settings.setSaveFormData(true);
        // 禁用 JavaScript
        settings.setJavaScriptEnabled(false);
        settings.setDefaultTextEncodingName("UTF-8");
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setAllowFileAccess(true);
        // 是否支持缩放
        settings.setSupportZoom(false);
        // 设置是否使用内置的缩放机制
        settings.setBuiltInZoomControls(false);
        // SINGLE_COLUMN makes content fit the view's width as one column.
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // 是否自适应屏幕
        settings.setLoadWithOverviewMode(true);
        // 是否支持内容访问符
        settings.setAllowContentAccess(true);
        // 是否可以通过 文件URL 加载的JavaScript可以访问其他源(包括http/https)的内容。
        settings.setAllowFileAccessFromFileURLs(false);
        // 通过文件URL加载的资源(如JavaScript)可以访问其它源(包括http/https)。
        settings.setAllowUniversalAccessFromFileURLs(false);
        // Every link is loaded in this same view, and returning true stops the system from passing
        // it to another app.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                handler.cancel();//证书无效时取消加载
            }
        });
    }
}
