/*
 * Binds RenZheng2Activity's views. The constructor finds eleven views under a root view and stores
 * them in the activity's fields. It also sends clicks on three views (keshi, next and left) to the
 * activity's onViewClicked through debouncing listeners. unbind undoes all of this and drops the
 * target, so a second unbind call throws.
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

public class RenZheng2Activity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind checks it to detect a second call.
   */
  private RenZheng2Activity target;

  /**
   * This and the next two view fields are kept only so unbind can remove their click listeners.
   */
  private View view2131231500;

  private View view2131231502;

  private View view2131231447;

  @UiThread
  public RenZheng2Activity_ViewBinding(RenZheng2Activity target) {
    // Uses the window's decor view as the root, so every lookup searches the activity's whole view
    // tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RenZheng2Activity_ViewBinding(final RenZheng2Activity target, View source) {
    this.target = target;

    View view;
    target.tvMiddle = Utils.findRequiredViewAsType(source, R.id.tv_middle, "field 'tvMiddle'", TextView.class);
    target.tvRenzhengName = Utils.findRequiredViewAsType(source, R.id.tv_renzheng_name, "field 'tvRenzhengName'", EditText.class);
    target.tvRenzhengSex = Utils.findRequiredViewAsType(source, R.id.tv_renzheng_sex, "field 'tvRenzhengSex'", EditText.class);
    target.tvRenzhengAge = Utils.findRequiredViewAsType(source, R.id.tv_renzheng_age, "field 'tvRenzhengAge'", EditText.class);
    target.tvRenzhengNumber = Utils.findRequiredViewAsType(source, R.id.tv_renzheng_number, "field 'tvRenzhengNumber'", EditText.class);
    target.tvRenzhengCity = Utils.findRequiredViewAsType(source, R.id.tv_renzheng_city, "field 'tvRenzhengCity'", EditText.class);
    target.tvRenzhengHospital = Utils.findRequiredViewAsType(source, R.id.tv_renzheng_hospital, "field 'tvRenzhengHospital'", EditText.class);
    // Keshi is both a bound field and a click source, so it is found once and then cast. Unlike
    // most of the form fields here, it is a TextView, not an EditText.
    view = Utils.findRequiredView(source, R.id.tv_renzheng_keshi, "field 'tvRenzhengKeshi' and method 'onViewClicked'");
    target.tvRenzhengKeshi = Utils.castView(view, R.id.tv_renzheng_keshi, "field 'tvRenzhengKeshi'", TextView.class);
    view2131231500 = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRenzhengZhicheng = Utils.findRequiredViewAsType(source, R.id.tv_renzheng_zhicheng, "field 'tvRenzhengZhicheng'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_renzheng_next, "field 'tvRenzhengNext' and method 'onViewClicked'");
    target.tvRenzhengNext = Utils.castView(view, R.id.tv_renzheng_next, "field 'tvRenzhengNext'", TextView.class);
    view2131231502 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRenzheng = Utils.findRequiredViewAsType(source, R.id.tv_renzheng, "field 'tvRenzheng'", TextView.class);
    // The left view gets no field, only a listener, so unbind clears no field for it.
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
    RenZheng2Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMiddle = null;
    target.tvRenzhengName = null;
    target.tvRenzhengSex = null;
    target.tvRenzhengAge = null;
    target.tvRenzhengNumber = null;
    target.tvRenzhengCity = null;
    target.tvRenzhengHospital = null;
    target.tvRenzhengKeshi = null;
    target.tvRenzhengZhicheng = null;
    target.tvRenzhengNext = null;
    target.tvRenzheng = null;

    // Removing the listeners stops these views from holding references to the activity after
    // unbind.
    view2131231500.setOnClickListener(null);
    view2131231500 = null;
    view2131231502.setOnClickListener(null);
    view2131231502 = null;
    view2131231447.setOnClickListener(null);
    view2131231447 = null;
  }
}
