/*
 * Binds MySuiZhenActivity's title text and list to their views by id and wires the left title view
 * to the no-argument onViewClicked. unbind clears both fields and the listener, and throws on a
 * second call.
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

public class MySuiZhenActivity_ViewBinding implements Unbinder {
  private MySuiZhenActivity target;

  /**
   * This view is kept only so that unbind can remove the click listener from the left title view.
   */
  private View tvLeftView;

  @UiThread
  public MySuiZhenActivity_ViewBinding(MySuiZhenActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MySuiZhenActivity_ViewBinding(final MySuiZhenActivity target, View source) {
    this.target = target;

    View view;
    target.tvMiddle = Utils.findRequiredViewAsType(source, R.id.tv_middle, "field 'tvMiddle'", TextView.class);
    target.rcv = Utils.findRequiredViewAsType(source, R.id.rcv_suizhen, "field 'rcv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_left, "method 'onViewClicked'");
    tvLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler takes no argument, so the clicked view is not passed on.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MySuiZhenActivity target = this.target;
    // A binding that has already been cleared cannot be unbound again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMiddle = null;
    target.rcv = null;

    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
  }
}
