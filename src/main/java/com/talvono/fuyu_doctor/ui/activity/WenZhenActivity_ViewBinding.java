/*
 * Connects the views in WenZhenActivity's layout (title, tab strip, both labels and the pager) to
 * its annotated fields and its close handler, and clears them again in unbind.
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

public class WenZhenActivity_ViewBinding implements Unbinder {
  private WenZhenActivity target;

  private View tvLeft;

  @UiThread
  public WenZhenActivity_ViewBinding(WenZhenActivity target) {
    // Uses the window's decor view as the root for all five lookups and the click view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WenZhenActivity_ViewBinding(final WenZhenActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails at once when its id is missing or the view has another type, so
    // tvLabel1 and tvLabel2 must be in the layout even though the activity sets no text on them.
    target.tvMiddle = Utils.findRequiredViewAsType(source, R.id.tv_middle, "field 'tvMiddle'", TextView.class);
    target.orderMagicIndicator = Utils.findRequiredViewAsType(source, R.id.order_magic_indicator, "field 'orderMagicIndicator'", MagicIndicator.class);
    target.tvLabel1 = Utils.findRequiredViewAsType(source, R.id.tv_label1, "field 'tvLabel1'", TextView.class);
    target.tvLabel2 = Utils.findRequiredViewAsType(source, R.id.tv_label2, "field 'tvLabel2'", TextView.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_left, "method 'onViewClicked'");
    tvLeft = view;
    // The debouncing listener sends taps on tv_left to onViewClicked; tvLeft is kept only so that
    // unbind can remove this listener.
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
    WenZhenActivity target = this.target;
    // Unbinding twice throws, because target is cleared before the fields are reset.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMiddle = null;
    target.orderMagicIndicator = null;
    target.tvLabel1 = null;
    target.tvLabel2 = null;
    target.vp = null;

    tvLeft.setOnClickListener(null);
    tvLeft = null;
  }
}
