/*
 * The constructor assigns the activity's two TextView fields and attaches a debouncing listener to
 * the hang-up view that calls onHangUp. The hang-up view is kept so unbind can remove that
 * listener after nulling the activity's fields. The views are looked up under the decor view, so
 * the content view must be set first. Call unbind only once.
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

/**
 * Butter Knife binding for VoiceCallActivity: the two text fields and the hang-up click.
 */
public class VoiceCallActivity_ViewBinding implements Unbinder {
  private VoiceCallActivity target;

  /**
   * Stored only so unbind can remove the hang-up listener.
   */
  private View tvHangUpView;

  @UiThread
  public VoiceCallActivity_ViewBinding(VoiceCallActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VoiceCallActivity_ViewBinding(final VoiceCallActivity target, View source) {
    this.target = target;

    View view;
    // Throws if tv_call_name is missing or is not a TextView.
    target.tvCallName = Utils.findRequiredViewAsType(source, R.id.tv_call_name, "field 'tvCallName'", TextView.class);
    target.tvCallState = Utils.findRequiredViewAsType(source, R.id.tv_call_state, "field 'tvCallState'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_hang_up, "method 'onHangUp'");
    tvHangUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onHangUp takes no arguments, so the clicked view is dropped.
        target.onHangUp();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VoiceCallActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCallName = null;
    target.tvCallState = null;

    // Detaches the listener so the view no longer holds the anonymous class that captures the
    // activity.
    tvHangUpView.setOnClickListener(null);
    tvHangUpView = null;
  }
}
