/*
 * Binds the photo viewer's views to its fields and routes clicks on the left and right title
 * buttons to its single onViewClicked handler. The constructor fills five view fields from the
 * given root and keeps both clickable views so unbind can detach their listeners. unbind works
 * once; it clears the fields, and a second call throws IllegalStateException.
 */
package com.talvono.fuyu_doctor.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvono.fuyu_doctor.R;

public class BigPhotoActivity_ViewBinding implements Unbinder {
  private BigPhotoActivity target;

  private View tvRightView;

  private View tvLeftView;

  @UiThread
  public BigPhotoActivity_ViewBinding(BigPhotoActivity target) {
    // The one-argument form searches the whole window, starting from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BigPhotoActivity_ViewBinding(final BigPhotoActivity target, View source) {
    this.target = target;

    View view;
    target.tvMiddle = Utils.findRequiredViewAsType(source, R.id.tv_middle, "field 'tvMiddle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    // DebouncingOnClickListener ignores further clicks until its re-enable post runs on the main
    // thread, so a rapid double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.vpBigPhoto = Utils.findRequiredViewAsType(source, R.id.vp_big_photo, "field 'vpBigPhoto'", ViewPager.class);
    target.tvPageIndex = Utils.findRequiredViewAsType(source, R.id.tv_bit_phont_t1, "field 'tvPageIndex'", TextView.class);
    target.tvPageTotal = Utils.findRequiredViewAsType(source, R.id.tv_bit_phont_t2, "field 'tvPageTotal'", TextView.class);
    // tv_left has only a click handler, so no field is set; the view is kept just to clear its
    // listener in unbind.
    view = Utils.findRequiredView(source, R.id.tv_left, "method 'onViewClicked'");
    tvLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BigPhotoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMiddle = null;
    target.tvRight = null;
    target.vpBigPhoto = null;
    target.tvPageIndex = null;
    target.tvPageTotal = null;

    tvRightView.setOnClickListener(null);
    tvRightView = null;
    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
  }
}
