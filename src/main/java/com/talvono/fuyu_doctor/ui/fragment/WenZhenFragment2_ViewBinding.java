/*
 * Connects WenZhenFragment2's rcv field to the view with id R.id.rcv under ButterKnife's Unbinder
 * contract. unbind clears the link again.
 */
package com.talvono.fuyu_doctor.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvono.fuyu_doctor.R;

public class WenZhenFragment2_ViewBinding implements Unbinder {
  private WenZhenFragment2 target;

  @UiThread
  public WenZhenFragment2_ViewBinding(WenZhenFragment2 target, View source) {
    this.target = target;

    // Throws if R.id.rcv is absent from the source view or is not a RecyclerView.
    target.rcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'rcv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WenZhenFragment2 target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcv = null;
  }
}
