/*
 * Butter Knife binding for YinHangKaActivity that fills its five @BindView fields and routes
 * clicks on tv_UnBound, tv_left and btn_xie_next to onViewClicked. The constructor does every
 * lookup once. unbind clears those fields, detaches the three click listeners and throws if it is
 * called again.
 */
package com.talvono.fuyu_doctor.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvono.fuyu_doctor.R;

public class YinHangKaActivity_ViewBinding implements Unbinder {
  private YinHangKaActivity target;

  /**
   * Holds the tv_UnBound view so unbind can remove its listener.
   */
  private View view2131231358;

  /**
   * Holds the tv_left view for the same reason.
   */
  private View view2131231447;

  /**
   * Holds the btn_xie_next view for the same reason.
   */
  private View view2131230902;

  @UiThread
  public YinHangKaActivity_ViewBinding(YinHangKaActivity target) {
    // Searches from the window's decor view, so the ids must exist in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YinHangKaActivity_ViewBinding(final YinHangKaActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if its id is absent or has the wrong type, and the quoted field
    // name appears in the error.
    target.tvMiddle = Utils.findRequiredViewAsType(source, R.id.tv_middle, "field 'tvMiddle'", TextView.class);
    target.layoutNull = Utils.findRequiredViewAsType(source, R.id.layout_null, "field 'layoutNull'", LinearLayout.class);
    target.tvYHKname = Utils.findRequiredViewAsType(source, R.id.tv_YHKname, "field 'tvYHKname'", TextView.class);
    target.tvYhk = Utils.findRequiredViewAsType(source, R.id.tv_yhk, "field 'tvYhk'", TextView.class);
    // tv_UnBound is both the tvUnbind field and a click target, so one lookup serves both.
    // castView fails if it is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_UnBound, "field 'tvUnbind' and method 'onViewClicked'");
    target.tvUnbind = Utils.castView(view, R.id.tv_UnBound, "field 'tvUnbind'", TextView.class);
    view2131231358 = view;
    // Debouncing drops extra clicks until it re-enables on the main thread, so one quick double
    // tap on tv_UnBound triggers one unbind call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_left is only a click target, so no field is set for it.
    view = Utils.findRequiredView(source, R.id.tv_left, "method 'onViewClicked'");
    view2131231447 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_xie_next, "method 'onViewClicked'");
    view2131230902 = view;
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
    YinHangKaActivity target = this.target;
    // Calling unbind twice throws instead of acting on a cleared binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMiddle = null;
    target.layoutNull = null;
    target.tvYHKname = null;
    target.tvYhk = null;
    target.tvUnbind = null;

    // Detaching the listeners releases their reference to the activity once the fields are nulled.
    view2131231358.setOnClickListener(null);
    view2131231358 = null;
    view2131231447.setOnClickListener(null);
    view2131231447 = null;
    view2131230902.setOnClickListener(null);
    view2131230902 = null;
  }
}
