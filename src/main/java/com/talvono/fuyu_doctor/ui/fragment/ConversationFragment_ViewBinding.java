/*
 * Connects ConversationFragment's two view fields to views found by id in the given root, and
 * clears them again on unbind. A missing view or one of the wrong type makes the constructor throw
 * an exception that names the field.
 */
package com.talvono.fuyu_doctor.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvono.fuyu_doctor.R;
import com.talvono.fuyu_doctor.widget.refreshview.EasyRefreshLayout;

public class ConversationFragment_ViewBinding implements Unbinder {
  private ConversationFragment target;

  @UiThread
  public ConversationFragment_ViewBinding(ConversationFragment target, View source) {
    this.target = target;

    target.crv = Utils.findRequiredViewAsType(source, R.id.crv, "field 'crv'", RecyclerView.class);
    target.commonAttention = Utils.findRequiredViewAsType(source, R.id.common_attention, "field 'commonAttention'", EasyRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConversationFragment target = this.target;
    // unbind works once. A second call throws, because target was already set to null and the
    // fragment's view fields were cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.crv = null;
    target.commonAttention = null;
  }
}
