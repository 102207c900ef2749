/*
 * Butter Knife binding: the constructor finds SystemMsgFragment's message RecyclerView,
 * empty-state layout and EasyRefreshLayout by id under source and stores them in the fragment's
 * fields, and unbind() sets all three back to null.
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
import com.talvono.fuyu_doctor.widget.refreshview.EasyRefreshLayout;

public class SystemMsgFragment_ViewBinding implements Unbinder {
  private SystemMsgFragment target;

  @UiThread
  public SystemMsgFragment_ViewBinding(SystemMsgFragment target, View source) {
    this.target = target;

    // Each Utils.findRequiredViewAsType throws, naming the field, if its id is missing from source
    // or the view has another class. The fragment's initRcv needs all three.
    target.rcv = Utils.findRequiredViewAsType(source, R.id.rcv_msg, "field 'rcv'", RecyclerView.class);
    target.layoutDefault = Utils.findRequiredViewAsType(source, R.id.layout_default_no, "field 'layoutDefault'", LinearLayout.class);
    target.commonAttention = Utils.findRequiredViewAsType(source, R.id.common_attention, "field 'commonAttention'", EasyRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SystemMsgFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a second unbind() throw instead of running again.
    this.target = null;

    target.rcv = null;
    target.layoutDefault = null;
    target.commonAttention = null;
  }
}
