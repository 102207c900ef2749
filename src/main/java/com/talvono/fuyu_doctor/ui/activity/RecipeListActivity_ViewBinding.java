/*
 * Fills tvMiddle and rcv on a RecipeListActivity from the source view, and routes debounced clicks
 * on tv_left to the target's no-argument onViewClicked(). unbind clears those two fields and the
 * listener, and may run only once.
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

public class RecipeListActivity_ViewBinding implements Unbinder {
  private RecipeListActivity target;

  private View view2131231447;

  @UiThread
  public RecipeListActivity_ViewBinding(RecipeListActivity target) {
    // Binds against the decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecipeListActivity_ViewBinding(final RecipeListActivity target, View source) {
    this.target = target;

    View view;
    target.tvMiddle = Utils.findRequiredViewAsType(source, R.id.tv_middle, "field 'tvMiddle'", TextView.class);
    target.rcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'rcv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_left, "method 'onViewClicked'");
    view2131231447 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RecipeListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMiddle = null;
    target.rcv = null;

    // Removing the listener drops the anonymous class's reference to the target, so the activity
    // can be released.
    view2131231447.setOnClickListener(null);
    view2131231447 = null;
  }
}
