/*
 * ButterKnife binding for SignatureActivity: it fills the signature pad and image fields from the
 * layout and routes clicks on clear, back and OK through debouncing listeners to onViewClicked.
 * unbind reverses this once, removing the listeners and nulling the fields; a second call throws.
 */
package com.talvono.fuyu_doctor.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvono.fuyu_doctor.R;
import com.talvono.fuyu_doctor.widget.SignatureView;

public class SignatureActivity_ViewBinding implements Unbinder {
  private SignatureActivity target;

  private View tvSignatureClear;

  private View btnBack;

  private View btnOk;

  @UiThread
  public SignatureActivity_ViewBinding(SignatureActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignatureActivity_ViewBinding(final SignatureActivity target, View source) {
    this.target = target;

    View view;
    // Lookups throw if the view is missing or of another type, for example if the signature id is
    // not backed by a SignatureView.
    target.signature = Utils.findRequiredViewAsType(source, R.id.signature, "field 'signature'", SignatureView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.img_sign, "field 'imageView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_signature_clear, "method 'onViewClicked'");
    tvSignatureClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    btnBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onViewClicked'");
    btnOk = view;
    // Debouncing matters most here: without it, a quick double tap on OK would enqueue two
    // uploads.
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
    SignatureActivity target = this.target;
    // A null target marks bindings that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.signature = null;
    target.imageView = null;

    tvSignatureClear.setOnClickListener(null);
    tvSignatureClear = null;
    btnBack.setOnClickListener(null);
    btnBack = null;
    btnOk.setOnClickListener(null);
    btnOk = null;
  }
}
