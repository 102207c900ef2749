/*
 * Butter Knife binding that finds WenZhenFragment1's RecyclerView by id under source and stores it
 * in the fragment's field, and unbind() sets that field back to null.
 */
package com.talvono.fuyu_doctor.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvono.fuyu_doctor.R;

public class WenZhenFragment1_ViewBinding implements Unbinder {
  private WenZhenFragment1 target;

  @UiThread
  public WenZhenFragment1_ViewBinding(WenZhenFragment1 target, View source) {
    this.target = target;

    target.rcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'rcv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WenZhenFragment1 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind() throw instead of running again.
    this.target = null;

    target.rcv = null;
  }
}
