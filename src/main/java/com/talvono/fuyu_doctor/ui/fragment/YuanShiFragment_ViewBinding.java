/*
 * Connects YuanShiFragment's rcvYuanshi field to the view with id R.id.rcv_yuanshi through
 * ButterKnife's Unbinder contract. unbind releases the field and may run only once.
 */
package com.talvono.fuyu_doctor.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvono.fuyu_doctor.R;

public class YuanShiFragment_ViewBinding implements Unbinder {
  private YuanShiFragment target;

  @UiThread
  public YuanShiFragment_ViewBinding(YuanShiFragment target, View source) {
    this.target = target;

    // Throws if R.id.rcv_yuanshi is absent from the source view or is not a RecyclerView.
    target.rcvYuanshi = Utils.findRequiredViewAsType(source, R.id.rcv_yuanshi, "field 'rcvYuanshi'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YuanShiFragment target = this.target;
    // Calling unbind again after target was cleared throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvYuanshi = null;
  }
}
