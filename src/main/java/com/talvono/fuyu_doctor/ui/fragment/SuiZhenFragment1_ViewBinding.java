/*
 * Butter Knife binding: the constructor finds SuiZhenFragment1's empty-state layout and
 * RecyclerView by id under source and stores them in the fragment's fields, and unbind() sets
 * those fields back to null.
 */
package com.talvono.fuyu_doctor.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvono.fuyu_doctor.R;

public class SuiZhenFragment1_ViewBinding implements Unbinder {
  private SuiZhenFragment1 target;

  @UiThread
  public SuiZhenFragment1_ViewBinding(SuiZhenFragment1 target, View source) {
    this.target = target;

    // Utils.findRequiredViewAsType throws, naming the field, if the id is missing from source or
    // the view has another class.
    target.layoutDefaultNo = Utils.findRequiredViewAsType(source, R.id.layout_default_no, "field 'layoutDefaultNo'", LinearLayout.class);
    target.rcvCommon = Utils.findRequiredViewAsType(source, R.id.rcv_common, "field 'rcvCommon'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SuiZhenFragment1 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a second unbind() throw instead of running again.
    this.target = null;

    target.layoutDefaultNo = null;
    target.rcvCommon = null;
  }
}
