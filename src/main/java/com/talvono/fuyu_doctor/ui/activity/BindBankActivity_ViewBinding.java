/*
 * Connects BindBankActivity's layout to its fields and clicks. The constructor looks up the title,
 * name, account and bank-name views and assigns them to the activity. It then sends clicks on the
 * back view and the bind button to the same onViewClicked, which tells them apart by view id. Both
 * clickable views are kept in fields so unbind can detach their listeners. Create the binding
 * after the content view is set, and call unbind only once, because a second call throws.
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

public class BindBankActivity_ViewBinding implements Unbinder {
  private BindBankActivity target;

  /**
   * Stored only so unbind can clear the back view's listener.
   */
  private View view2131231447;

  private View view2131230903;

  @UiThread
  public BindBankActivity_ViewBinding(BindBankActivity target) {
    // Searches the whole window, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindBankActivity_ViewBinding(final BindBankActivity target, View source) {
    this.target = target;

    View view;
    target.tvMiddle = Utils.findRequiredViewAsType(source, R.id.tv_middle, "field 'tvMiddle'", TextView.class);
    target.etBindName = Utils.findRequiredViewAsType(source, R.id.et_bind_name, "field 'etBindName'", EditText.class);
    target.etBindAccount = Utils.findRequiredViewAsType(source, R.id.et_bind_account, "field 'etBindAccount'", EditText.class);
    target.tvBindBankName = Utils.findRequiredViewAsType(source, R.id.tv_bind_bank_name, "field 'tvBindBankName'", TextView.class);
    // The back view gets no field of its own, only a click listener, so it is found as a plain
    // View.
    view = Utils.findRequiredView(source, R.id.tv_left, "method 'onViewClicked'");
    view2131231447 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_bind, "method 'onViewClicked'");
    view2131230903 = view;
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
    BindBankActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMiddle = null;
    target.etBindName = null;
    target.etBindAccount = null;
    target.tvBindBankName = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which keep a
    // reference to the activity.
    view2131231447.setOnClickListener(null);
    view2131231447 = null;
    view2131230903.setOnClickListener(null);
    view2131230903 = null;
  }
}
