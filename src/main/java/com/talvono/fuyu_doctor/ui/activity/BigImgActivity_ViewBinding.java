/*
 * Connects BigImgActivity's views. The constructor looks up the required ImageView for img and
 * attaches a debouncing click listener on tv_signature_clear that calls onViewClicked. unbind
 * clears the field and the listener so the views no longer reference the activity. Calling unbind
 * a second time throws IllegalStateException because target is already null.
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

public class BigImgActivity_ViewBinding implements Unbinder {
  private BigImgActivity target;

  private View tvSignatureClearView;

  @UiThread
  public BigImgActivity_ViewBinding(BigImgActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BigImgActivity_ViewBinding(final BigImgActivity target, View source) {
    this.target = target;

    View view;
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_signature_clear, "method 'onViewClicked'");
    tvSignatureClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BigImgActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;

    tvSignatureClearView.setOnClickListener(null);
    tvSignatureClearView = null;
  }
}
