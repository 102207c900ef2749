/*
 * Connects the img_close and btn_next views of a RecipeActivity to its onViewClicked(View) through
 * debounced click listeners, and removes those listeners in unbind. No view fields of the target
 * are assigned; the two views are held here only so unbind can reach them.
 */
package com.talvono.fuyu_doctor.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvono.fuyu_doctor.R;

public class RecipeActivity_ViewBinding implements Unbinder {
  private RecipeActivity target;

  private View view2131231030;

  private View view2131230888;

  @UiThread
  public RecipeActivity_ViewBinding(RecipeActivity target) {
    // Uses the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecipeActivity_ViewBinding(final RecipeActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_close, "method 'onViewClicked'");
    view2131231030 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'onViewClicked'");
    view2131230888 = view;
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
    RecipeActivity target = this.target;
    // Because target is nulled right after this check, any second unbind fails with this
    // exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    view2131231030.setOnClickListener(null);
    view2131231030 = null;
    view2131230888.setOnClickListener(null);
    view2131230888 = null;
  }
}
