/*
 * Binds FeedBackActivity's fields and click targets. The picture view serves as both a field and a
 * click target, so it is found once, cast to ImageView, and also kept as a plain View for unbind.
 * The other two clickable views are kept only for unbind. All three listeners call onViewClicked,
 * which chooses an action by view id. Call unbind only once, because a second call throws.
 */
package com.talvono.fuyu_doctor.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvono.fuyu_doctor.R;

/**
 * Binds FeedBackActivity's title, text box and picture views, and routes the back, picture and
 * submit clicks to onViewClicked.
 */
public class FeedBackActivity_ViewBinding implements Unbinder {
  private FeedBackActivity target;

  private View tvLeft;

  /**
   * The same object as target.ivFeedbackImg, kept here so its listener can still be removed after
   * that field is nulled.
   */
  private View ivFeedbackImgView;

  private View tvFeedbackSubmit;

  @UiThread
  public FeedBackActivity_ViewBinding(FeedBackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedBackActivity_ViewBinding(final FeedBackActivity target, View source) {
    this.target = target;

    View view;
    target.tvMiddle = Utils.findRequiredViewAsType(source, R.id.tv_middle, "field 'tvMiddle'", TextView.class);
    target.etFeedback = Utils.findRequiredViewAsType(source, R.id.et_feedback, "field 'etFeedback'", EditText.class);
    // The description names both uses, so the error message for a missing view covers the field
    // and the method.
    view = Utils.findRequiredView(source, R.id.iv_feedback_img, "field 'ivFeedbackImg' and method 'onViewClicked'");
    // Throws if the view found is not an ImageView.
    target.ivFeedbackImg = Utils.castView(view, R.id.iv_feedback_img, "field 'ivFeedbackImg'", ImageView.class);
    ivFeedbackImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_left, "method 'onViewClicked'");
    tvLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_feedback_submit, "method 'onViewClicked'");
    tvFeedbackSubmit = view;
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
    FeedBackActivity target = this.target;
    // Throws on a second call instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMiddle = null;
    target.etFeedback = null;
    target.ivFeedbackImg = null;

    // Removes each listener so the views no longer reference the activity through the anonymous
    // classes.
    ivFeedbackImgView.setOnClickListener(null);
    ivFeedbackImgView = null;
    tvLeft.setOnClickListener(null);
    tvLeft = null;
    tvFeedbackSubmit.setOnClickListener(null);
    tvFeedbackSubmit = null;
  }
}
