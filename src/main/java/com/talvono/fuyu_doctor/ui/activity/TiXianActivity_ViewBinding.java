/*
 * Binds TiXianActivity to its layout. The constructor finds the seven field views and seven click
 * targets under a root, assigns the fields, and sends every click to the activity's onViewClicked.
 * tv_bank, tv_wx and the two bind links are both fields and click targets, so one lookup serves
 * both roles. unbind clears the fields, removes the listeners and can run only once.
 */
package com.talvono.fuyu_doctor.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvono.fuyu_doctor.R;

public class TiXianActivity_ViewBinding implements Unbinder {
  private TiXianActivity target;

  /**
   * Click targets are kept so unbind can remove their listeners; for four of them, the same object
   * is also held in an activity field.
   */
  private View viewTvBank;

  private View viewTvWx;

  private View viewTvBindBank;

  private View viewTvBindWx;

  private View viewTvLeft;

  private View viewTvAll;

  private View viewBtnTixian;

  @UiThread
  public TiXianActivity_ViewBinding(TiXianActivity target) {
    // Looks views up from the decor view, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TiXianActivity_ViewBinding(final TiXianActivity target, View source) {
    this.target = target;

    View view;
    target.tvMiddle = Utils.findRequiredViewAsType(source, R.id.tv_middle, "field 'tvMiddle'", TextView.class);
    // One lookup yields the view for both the field and the listener. castView then checks that it
    // is a TextView, and a missing or wrong view throws with the quoted text in the message.
    view = Utils.findRequiredView(source, R.id.tv_bank, "field 'tvBank' and method 'onViewClicked'");
    target.tvBank = Utils.castView(view, R.id.tv_bank, "field 'tvBank'", TextView.class);
    viewTvBank = view;
    // Debounced, so a fast double tap, such as on btn_tixian, reaches onViewClicked once instead
    // of starting two withdrawals.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wx, "field 'tvWx' and method 'onViewClicked'");
    target.tvWx = Utils.castView(view, R.id.tv_wx, "field 'tvWx'", TextView.class);
    viewTvWx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bind_bank, "field 'tvBindBank' and method 'onViewClicked'");
    target.tvBindBank = Utils.castView(view, R.id.tv_bind_bank, "field 'tvBindBank'", TextView.class);
    viewTvBindBank = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bind_wx, "field 'tvBindWx' and method 'onViewClicked'");
    target.tvBindWx = Utils.castView(view, R.id.tv_bind_wx, "field 'tvBindWx'", TextView.class);
    viewTvBindWx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.etTixianPrice = Utils.findRequiredViewAsType(source, R.id.et_tixian_price, "field 'etTixianPrice'", EditText.class);
    target.tvYue = Utils.findRequiredViewAsType(source, R.id.tv_yue, "field 'tvYue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_left, "method 'onViewClicked'");
    viewTvLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_all, "method 'onViewClicked'");
    viewTvAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_tixian, "method 'onViewClicked'");
    viewBtnTixian = view;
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
    TiXianActivity target = this.target;
    // Nulling target first makes a repeated unbind throw here instead of touching views that were
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Activity fields are set to null so the activity no longer holds the views after unbinding.
    target.tvMiddle = null;
    target.tvBank = null;
    target.tvWx = null;
    target.tvBindBank = null;
    target.tvBindWx = null;
    target.etTixianPrice = null;
    target.tvYue = null;

    // Listeners are removed so the views no longer reach the activity through their click
    // callbacks.
    viewTvBank.setOnClickListener(null);
    viewTvBank = null;
    viewTvWx.setOnClickListener(null);
    viewTvWx = null;
    viewTvBindBank.setOnClickListener(null);
    viewTvBindBank = null;
    viewTvBindWx.setOnClickListener(null);
    viewTvBindWx = null;
    viewTvLeft.setOnClickListener(null);
    viewTvLeft = null;
    viewTvAll.setOnClickListener(null);
    viewTvAll = null;
    viewBtnTixian.setOnClickListener(null);
    viewBtnTixian = null;
  }
}
