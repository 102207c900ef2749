/*
 * Holds a row for card-style messages, showing either a built-in card image or a web page chosen
 * by the entity's type. initWebView configures the web view once, when the views are found. Each
 * onBindData hides both views, shows the one the type calls for, and installs click and touch
 * handlers. Those handlers report a tap on the card to the listener set by setClickHtmlListener.
 */
package com.talvono.fuyu_doctor.widget.viewholder_private_letter;

import android.net.http.SslError;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.talvono.fuyu_doctor.R;
import com.talvono.fuyu_doctor.bean.PrivateLetterEntity;
import com.talvono.fuyu_doctor.ui.chat.ChatImageView;
import com.talvono.fuyu_doctor.ui.chat.MessageQueueAdapter;
import com.talvono.fuyu_doctor.widget.MyWebView;

//HTML消息
public class ViewHolder_My_Html extends IViewHolderLetter {
    public ImageView img;
    public TextView tv_time;
    public ChatImageView chativ_pic;
    public TextView tv_name;
    private MessageQueueAdapter.ClickHtmlListener listener;
    private MyWebView webView;


    public ViewHolder_My_Html(View itemView) {
        super(itemView);
    }

    @Override
    public void initView(View itemView) {
        tv_time = itemView.findViewById(R.id.tv_time);
        chativ_pic = itemView.findViewById(R.id.chativ_pic);
        tv_name = itemView.findViewById(R.id.tv_name);
        img = itemView.findViewById(R.id.img);
        webView = itemView.findViewById(R.id.web_view);
        initWebView();
    }

    /**
     * The listener is read when a tap happens, so it may be set before or after binding; while it
     * is null, taps do nothing.
     */
    public void setClickHtmlListener(MessageQueueAdapter.ClickHtmlListener clickHtmlListener) {
        this.listener = clickHtmlListener;
    }


    //设置数据
    @Override
    public void onBindData(final PrivateLetterEntity privateLetterEntity) {
        // Both views start hidden so that a reused row shows nothing from its last message unless
        // the type below asks for it; unknown types leave both hidden.
        img.setVisibility(View.GONE);
        webView.setVisibility(View.GONE);
        // A switch on a String throws NullPointerException when getType returns null.
        switch (privateLetterEntity.getType()) {
            case "certification":
                img.setVisibility(View.VISIBLE);
                Glide.with(context).load(R.mipmap.card_hzxx).into(img);
                break;
            case "records_upload":
                img.setVisibility(View.VISIBLE);
                Glide.with(context).load(R.mipmap.card_dzbl).into(img);
                break;
            case "select_department":
            case "doctor_schedule":
                webView.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(privateLetterEntity.getHtmlPath())) {
                    webView.loadUrl(privateLetterEntity.getHtmlPath());
                }
                break;
            case "prescription":
                img.setVisibility(View.VISIBLE);
                Glide.with(context).load(R.mipmap.card_lqdzcf).into(img);
                break;
            case "doctor_comment":
                img.setVisibility(View.VISIBLE);
                Glide.with(context).load(R.mipmap.card_wzpj).into(img);
                break;
            default:
                break;
        }

        img.setOnClickListener(view -> {
            if (listener!=null) listener.onClickHtml(privateLetterEntity);
        });
        // Tells a tap from a scroll: a DOWN then an UP with no MOVE between counts as a tap and
        // reports the entity. Any MOVE after DOWN marks a drag, and the UP that follows only
        // resets the state. A new listener with fresh state is installed on every bind.
        webView.setOnTouchListener(new View.OnTouchListener() {
            public static final int FINGER_RELEASED = 0;
            public static final int FINGER_TOUCHED = 1;
            public static final int FINGER_DRAGGING = 2;
            public static final int FINGER_UNDEFINED = 3;

            private int fingerState = FINGER_RELEASED;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // 根据多种触屏事件来自己判断是否是点击事件还是滑动切换页面
                switch (event.getAction()) {
                    case MotionEvent.ACTION_MOVE:
                        if (fingerState == FINGER_TOUCHED ||
                                fingerState == FINGER_DRAGGING) {
                            fingerState = FINGER_DRAGGING;
                        } else {
                            fingerState = FINGER_UNDEFINED;
                        }
                        break;
                    case MotionEvent.ACTION_DOWN:
                        // A DOWN while the state is not released, for example after a CANCEL,
                        // stays undefined; the UP that follows still counts as a tap because it is
                        // not a drag.
                        if (fingerState != FINGER_RELEASED) {
                            fingerState = FINGER_UNDEFINED;
                        } else {
                            fingerState = FINGER_TOUCHED;
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        if (fingerState != FINGER_DRAGGING) {
                            fingerState = FINGER_RELEASED;
                            if (listener!=null) listener.onClickHtml(privateLetterEntity);

                        } else if (fingerState == FINGER_DRAGGING) {
                            fingerState = FINGER_RELEASED;
                        } else {
                            fingerState = FINGER_UNDEFINED;
                        }
                        break;
                    default:
                        fingerState = FINGER_UNDEFINED;
                        break;
                }
                // Returning false leaves the event to the web view, so the page still scrolls and
                // zooms.
                return false;
            }
        });
    }

    /**
     * Returns early if the web view has no settings. Otherwise it enables JavaScript, DOM storage
     * and pinch zoom without on-screen controls, and opens pages zoomed out to fit the view width.
     */
    private void initWebView() {
        WebSettings webSettings = webView.getSettings();
        if (webSettings == null) {
            return;
        }
        webSettings.setDomStorageEnabled(true);
        webSettings.setSaveFormData(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setUseWideViewPort(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setLoadWithOverviewMode(true);

        //使用WebViewClient处理各种通知，请求
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the link here and returning true keeps navigation inside this web view
                // rather than handing it to another app.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler,
                                           SslError error) {
                // Cancelling refuses the load of any page whose certificate check fails, so such a
                // page is not shown.
                handler.cancel();
            }
        });
    }

}
