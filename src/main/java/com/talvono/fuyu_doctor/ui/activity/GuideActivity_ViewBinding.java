/*
 * Attaches one debouncing click listener to the start view and routes it to
 * GuideActivity.onViewClicked. The view is kept in a field so unbind can detach the listener. No
 * fields are bound on the activity. Call unbind only once.
 */
package com.talvono.fuyu_doctor.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvono.fuyu_doctor.R;

/**
 * Routes GuideActivity's start button to onViewClicked.
 */
public class GuideActivity_ViewBinding implements Unbinder {
  private GuideActivity target;

  private View tvGuideStart;

  @UiThread
  public GuideActivity_ViewBinding(GuideActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuideActivity_ViewBinding(final GuideActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_guide_start, "method 'onViewClicked'");
    tvGuideStart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is not passed on because onViewClicked takes no arguments.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // This binding sets no activity fields, so the target is checked and cleared directly without
    // a local copy.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    tvGuideStart.setOnClickListener(null);
    tvGuideStart = null;
  }
}
