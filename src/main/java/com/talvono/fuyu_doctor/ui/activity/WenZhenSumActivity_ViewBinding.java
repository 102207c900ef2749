/*
 * Butter Knife binding for WenZhenSumActivity that fills its five @BindView fields from the layout
 * and sends clicks on tv_left and tv_up to onViewClicked. The constructor does all the lookups.
 * unbind clears those fields and listeners and can run only once per binding.
 */
package com.talvono.fuyu_doctor.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvono.fuyu_doctor.R;

public class WenZhenSumActivity_ViewBinding implements Unbinder {
  private WenZhenSumActivity target;

  /**
   * Holds the tv_left view so unbind can remove its listener.
   */
  private View view2131231447;

  /**
   * Holds the tv_up view for the same reason.
   */
  private View view2131231564;

  @UiThread
  public WenZhenSumActivity_ViewBinding(WenZhenSumActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's window can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WenZhenSumActivity_ViewBinding(final WenZhenSumActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout or is not a TextView, and the quoted text names
    // the field in that error.
    target.tvMiddle = Utils.findRequiredViewAsType(source, R.id.tv_middle, "field 'tvMiddle'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etZhusu = Utils.findRequiredViewAsType(source, R.id.et_zhusu, "field 'etZhusu'", EditText.class);
    target.etBingshi = Utils.findRequiredViewAsType(source, R.id.et_bingshi, "field 'etBingshi'", EditText.class);
    target.etJiwang = Utils.findRequiredViewAsType(source, R.id.et_jiwang, "field 'etJiwang'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_left, "method 'onViewClicked'");
    view2131231447 = view;
    // DebouncingOnClickListener drops further clicks until it re-enables itself on the main
    // thread, so one quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_up, "method 'onViewClicked'");
    view2131231564 = view;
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
    WenZhenSumActivity target = this.target;
    // A second unbind throws rather than acting on a binding that is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMiddle = null;
    target.etName = null;
    target.etZhusu = null;
    target.etBingshi = null;
    target.etJiwang = null;

    // Clearing the listeners lets go of the anonymous listeners, which hold a reference to the
    // activity.
    view2131231447.setOnClickListener(null);
    view2131231447 = null;
    view2131231564.setOnClickListener(null);
    view2131231564 = null;
  }
}
