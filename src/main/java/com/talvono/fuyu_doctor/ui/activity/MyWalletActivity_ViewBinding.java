/*
 * Binds MyWalletActivity's views and click handling to a source view, and later takes them down
 * again. The constructor looks up each required view and assigns seven view fields on the target.
 * It routes clicks from five views into the target's single onViewClicked(View), and keeps those
 * five views in its own fields so unbind can detach their listeners. unbind may run only once,
 * after binding.
 */
package com.talvono.fuyu_doctor.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvono.fuyu_doctor.R;

public class MyWalletActivity_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind; unbind sets it to null and uses that null to reject
   * a second call.
   */
  private MyWalletActivity target;

  /**
   * Kept so unbind can clear the click listener set on this view; the four View fields below serve
   * the same purpose for their views.
   */
  private View view2131231506;

  private View view2131231368;

  private View view2131231410;

  private View view2131231555;

  private View view2131231447;

  @UiThread
  public MyWalletActivity_ViewBinding(MyWalletActivity target) {
    // Without an explicit source it binds against the activity window's decor view, so the
    // activity's content must already be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyWalletActivity_ViewBinding(final MyWalletActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredView lookup throws when the id is missing from the source, so a layout
    // lacking any of these ids fails here instead of leaving a null field behind.
    target.tvMiddle = Utils.findRequiredViewAsType(source, R.id.tv_middle, "field 'tvMiddle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    view2131231506 = view;
    // DebouncingOnClickListener filters rapid repeat taps before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five click sources share this one handler, and the target tells them apart by the
        // passed view's id.
        target.onViewClicked(p0);
      }
    });
    target.tvYue = Utils.findRequiredViewAsType(source, R.id.tv_yue, "field 'tvYue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_gengduo, "field 'tvGengduo' and method 'onViewClicked'");
    target.tvGengduo = Utils.castView(view, R.id.tv_gengduo, "field 'tvGengduo'", TextView.class);
    view2131231410 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'rcv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_bangding, "field 'tvBangDing' and method 'onViewClicked'");
    target.tvBangDing = Utils.castView(view, R.id.tv_bangding, "field 'tvBangDing'", TextView.class);
    view2131231368 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tixian, "field 'tvTiXian' and method 'onViewClicked'");
    target.tvTiXian = Utils.castView(view, R.id.tv_tixian, "field 'tvTiXian'", TextView.class);
    view2131231555 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_left is wired only for clicks and is not stored on the target, so unbind has no target
    // field to clear for it.
    view = Utils.findRequiredView(source, R.id.tv_left, "method 'onViewClicked'");
    view2131231447 = view;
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
    // Copying the field and nulling it before any clearing means a second unbind throws instead of
    // touching views that are already cleared.
    MyWalletActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMiddle = null;
    target.tvRight = null;
    target.tvYue = null;
    target.tvGengduo = null;
    target.rcv = null;
    target.tvBangDing = null;
    target.tvTiXian = null;

    // Detaching the listeners drops the anonymous classes' hold on the target, so the activity is
    // not kept reachable through its views.
    view2131231506.setOnClickListener(null);
    view2131231506 = null;
    view2131231368.setOnClickListener(null);
    view2131231368 = null;
    view2131231410.setOnClickListener(null);
    view2131231410 = null;
    view2131231555.setOnClickListener(null);
    view2131231555 = null;
    view2131231447.setOnClickListener(null);
    view2131231447 = null;
  }
}
