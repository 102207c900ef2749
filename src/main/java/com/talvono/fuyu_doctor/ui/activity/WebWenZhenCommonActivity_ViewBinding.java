/*
 * Connects the views in WebWenZhenCommonActivity's layout to its annotated fields and to its back
 * handler, and undoes that in unbind.
 */
package com.talvono.fuyu_doctor.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvono.fuyu_doctor.R;
import com.talvono.fuyu_doctor.widget.MyWebView;

public class WebWenZhenCommonActivity_ViewBinding implements Unbinder {
  private WebWenZhenCommonActivity target;

  private View tvLeft;

  @UiThread
  public WebWenZhenCommonActivity_ViewBinding(WebWenZhenCommonActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebWenZhenCommonActivity_ViewBinding(final WebWenZhenCommonActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails at once if the id is absent or the view has another type, instead of
    // leaving the field null.
    target.tvMiddle = Utils.findRequiredViewAsType(source, R.id.tv_middle, "field 'tvMiddle'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", MyWebView.class);
    view = Utils.findRequiredView(source, R.id.tv_left, "method 'onViewClicked'");
    tvLeft = view;
    // Taps on tv_left reach onViewClicked through a debouncing listener; the view is kept so that
    // unbind can detach the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WebWenZhenCommonActivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMiddle = null;
    target.webView = null;

    tvLeft.setOnClickListener(null);
    tvLeft = null;
  }
}
