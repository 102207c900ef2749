/*
 * ButterKnife binding for SettingActivity: the constructor looks up four TextViews into the
 * activity's fields and attaches a debouncing click listener to eight views. Each listener
 * forwards to onViewClicked, where the view id picks the action. The clicked views are kept in
 * this object so unbind can detach their listeners later. unbind works once: it nulls the
 * activity's fields and the listeners, and a second call throws.
 */
package com.talvono.fuyu_doctor.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvono.fuyu_doctor.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  private View tvLeft;

  private View layoutSetting1;

  private View layoutSetting2;

  private View layoutSetting3;

  private View layoutSetting4;

  private View layoutSetting5;

  private View tvLogOut;

  private View layoutSetting6;

  /**
   * Binds against the window's decor view, so the layout must already be set or the required
   * lookups fail.
   */
  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from the layout or the view is not a
    // TextView; the quoted text names the field in that error.
    target.tvMiddle = Utils.findRequiredViewAsType(source, R.id.tv_middle, "field 'tvMiddle'", TextView.class);
    target.tvSetting1 = Utils.findRequiredViewAsType(source, R.id.tv_setting_1, "field 'tvSetting1'", TextView.class);
    target.tvSetting2 = Utils.findRequiredViewAsType(source, R.id.tv_setting_2, "field 'tvSetting2'", TextView.class);
    target.tvSetting6 = Utils.findRequiredViewAsType(source, R.id.tv_setting_6, "field 'tvSetting6'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_left, "method 'onViewClicked'");
    tvLeft = view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier one from any bound
    // view is still being handled in the same frame, so a double tap does not open two screens or
    // dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Every clickable view is wired the same way; an id added to the activity's @OnClick list
    // needs a matching block here and in unbind.
    view = Utils.findRequiredView(source, R.id.layout_setting_1, "method 'onViewClicked'");
    layoutSetting1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_setting_2, "method 'onViewClicked'");
    layoutSetting2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_setting_3, "method 'onViewClicked'");
    layoutSetting3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_setting_4, "method 'onViewClicked'");
    layoutSetting4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_setting_5, "method 'onViewClicked'");
    layoutSetting5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_log_out, "method 'onViewClicked'");
    tvLogOut = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_setting_6, "method 'onViewClicked'");
    layoutSetting6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // target doubles as the bound flag: null means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's view fields drops its hold on the view tree; the activity must not
    // touch these fields after unbind.
    target.tvMiddle = null;
    target.tvSetting1 = null;
    target.tvSetting2 = null;
    target.tvSetting6 = null;

    // Listeners are removed before each reference is dropped, so the views no longer call back
    // into the activity.
    tvLeft.setOnClickListener(null);
    tvLeft = null;
    layoutSetting1.setOnClickListener(null);
    layoutSetting1 = null;
    layoutSetting2.setOnClickListener(null);
    layoutSetting2 = null;
    layoutSetting3.setOnClickListener(null);
    layoutSetting3 = null;
    layoutSetting4.setOnClickListener(null);
    layoutSetting4 = null;
    layoutSetting5.setOnClickListener(null);
    layoutSetting5 = null;
    tvLogOut.setOnClickListener(null);
    tvLogOut = null;
    layoutSetting6.setOnClickListener(null);
    layoutSetting6 = null;
  }
}
