/*
 * The constructor stores the target, assigns two fields and attaches one debouncing listener to
 * each clickable view, keeping each view in a field. unbind reverses this by nulling the
 * activity's fields and detaching every listener. All three listeners call the same method, which
 * chooses an action by view id. Create the binding after the content view is set, and unbind it
 * only once.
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
 * Binds DelayedWebActivity's title view and web view, and routes the back, disagree and agree
 * clicks to onViewClicked.
 */
public class DelayedWebActivity_ViewBinding implements Unbinder {
  private DelayedWebActivity target;

  /**
   * Kept only so unbind can remove this view's listener.
   */
  private View tvLeft;

  private View tvDisagree;

  private View tvAgree;

  @UiThread
  public DelayedWebActivity_ViewBinding(DelayedWebActivity target) {
    // Looks up views under the window's decor view, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DelayedWebActivity_ViewBinding(final DelayedWebActivity target, View source) {
    this.target = target;

    View view;
    // Throws if tv_middle is missing or is not a TextView.
    target.tvMiddle = Utils.findRequiredViewAsType(source, R.id.tv_middle, "field 'tvMiddle'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.tv_left, "method 'onViewClicked'");
    tvLeft = view;
    // The debouncing listener ignores repeat taps that arrive before it re-enables itself, so each
    // tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_disagree, "method 'onViewClicked'");
    tvDisagree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agree, "method 'onViewClicked'");
    tvAgree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DelayedWebActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMiddle = null;
    target.webView = null;

    // Detaching the listeners releases the anonymous classes that capture the activity.
    tvLeft.setOnClickListener(null);
    tvLeft = null;
    tvDisagree.setOnClickListener(null);
    tvDisagree = null;
    tvAgree.setOnClickListener(null);
    tvAgree = null;
  }
}
