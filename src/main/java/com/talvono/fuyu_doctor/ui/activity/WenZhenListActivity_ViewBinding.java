/*
 * Connects the views in WenZhenListActivity's layout (title, tab strip and pager) to its annotated
 * fields and its close handler, and clears them in unbind.
 */
package com.talvono.fuyu_doctor.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvono.fuyu_doctor.R;
import com.talvono.fuyu_doctor.widget.indicator.MagicIndicator;

public class WenZhenListActivity_ViewBinding implements Unbinder {
  private WenZhenListActivity target;

  private View tvLeft;

  @UiThread
  public WenZhenListActivity_ViewBinding(WenZhenListActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WenZhenListActivity_ViewBinding(final WenZhenListActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails at once when its id is missing or the view has the wrong type,
    // instead of leaving the field null.
    target.tvMiddle = Utils.findRequiredViewAsType(source, R.id.tv_middle, "field 'tvMiddle'", TextView.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_left, "method 'onViewClicked'");
    tvLeft = view;
    // The debouncing listener sends taps on tv_left to onViewClicked; the view is kept so that
    // unbind can detach it.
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
    WenZhenListActivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMiddle = null;
    target.magicIndicator = null;
    target.vp = null;

    tvLeft.setOnClickListener(null);
    tvLeft = null;
  }
}
