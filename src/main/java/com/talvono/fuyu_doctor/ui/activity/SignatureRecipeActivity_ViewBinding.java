/*
 * Binds SignatureRecipeActivity to its layout. The constructor looks up the signature view and
 * three clickable views under a root view, stores the signature view in the activity, and sends
 * every click to the activity's single onViewClicked handler. unbind reverses this and may run
 * only once; after it, the activity's field and the listeners are cleared.
 */
package com.talvono.fuyu_doctor.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvono.fuyu_doctor.R;
import com.talvono.fuyu_doctor.widget.SignatureView;

public class SignatureRecipeActivity_ViewBinding implements Unbinder {
  private SignatureRecipeActivity target;

  private View viewTvSignatureClear;

  private View viewBtnBack;

  private View viewBtnOk;

  @UiThread
  public SignatureRecipeActivity_ViewBinding(SignatureRecipeActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignatureRecipeActivity_ViewBinding(final SignatureRecipeActivity target, View source) {
    this.target = target;

    View view;
    // The lookup throws if the id is absent or has the wrong type; the quoted text names the field
    // or method in that error.
    target.signature = Utils.findRequiredViewAsType(source, R.id.signature, "field 'signature'", SignatureView.class);
    view = Utils.findRequiredView(source, R.id.tv_signature_clear, "method 'onViewClicked'");
    viewTvSignatureClear = view;
    // The debouncing listener drops a click that follows another too quickly, so a double tap
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    viewBtnBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onViewClicked'");
    viewBtnOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SignatureRecipeActivity target = this.target;
    // A second unbind fails here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.signature = null;

    viewTvSignatureClear.setOnClickListener(null);
    viewTvSignatureClear = null;
    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
    viewBtnOk.setOnClickListener(null);
    viewBtnOk = null;
  }
}
