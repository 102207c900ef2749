/*
 * Finds WebActivity's title text, web view and back button by id inside a source view, assigns the
 * first two to the activity's fields and routes back-button clicks to onViewClicked(). The binding
 * must be built after the layout is set and unbound at most once; unbind() drops the activity and
 * view references.
 */
package com.talvono.fuyu_doctor.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvono.fuyu_doctor.R;

/**
 * Binds WebActivity's title view, web view and back click. unbind() reverses all
 * three.
 */
public class WebActivity_ViewBinding implements Unbinder {
  private WebActivity target;

  /**
   * Kept only so unbind() can detach the click listener.
   */
  private View tvLeft;

  @UiThread
  public WebActivity_ViewBinding(WebActivity target) {
    // Searches the whole window by using its decor view as the source.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebActivity_ViewBinding(final WebActivity target, View source) {
    this.target = target;

    View view;
    // A missing id fails here, with the quoted field named in the exception.
    target.tvMiddle = Utils.findRequiredViewAsType(source, R.id.tv_middle, "field 'tvMiddle'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.tv_left, "method 'onViewClicked'");
    tvLeft = view;
    // Debounced: after a click, further clicks are ignored until a task posted to the main looper
    // turns them back on.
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
    WebActivity target = this.target;
    // A second unbind() fails here because target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMiddle = null;
    target.webView = null;

    tvLeft.setOnClickListener(null);
    tvLeft = null;
  }
}
