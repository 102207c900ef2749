/*
 * Connects a ChatActivity to its layout. The constructor finds nine views by id and stores them in
 * the activity's fields. It then gives four more views debounced click listeners that all call the
 * activity's single onViewClicked(View). Those four views are kept here so unbind can detach their
 * listeners. unbind must run once, after which every reference is cleared.
 */
package com.talvono.fuyu_doctor.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvono.fuyu_doctor.R;

public class ChatActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private ChatActivity target;

  /**
   * Kept only so unbind can remove the listener set on it; the next three view fields serve the
   * same purpose.
   */
  private View view8cb;

  private View viewdb4;

  private View view1212;

  private View viewec6;

  @UiThread
  public ChatActivity_ViewBinding(ChatActivity target) {
    // The window's decor view is the search root, so the activity's content view must already be
    // set or every lookup below fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChatActivity_ViewBinding(final ChatActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the quoted field, if the id is missing from the layout
    // or the view has another type, so dropping one of these ids breaks the screen at bind time.
    target.pb_loading = Utils.findRequiredViewAsType(source, R.id.pb_loading, "field 'pb_loading'", ProgressBar.class);
    target.ll_product = Utils.findRequiredViewAsType(source, R.id.ll_item_chat_product, "field 'll_product'", LinearLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.pc_title_name, "field 'tv_title'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.iv_chat_product_price, "field 'tv_price'", TextView.class);
    target.iv_product = Utils.findRequiredViewAsType(source, R.id.iv_chat_product, "field 'iv_product'", ImageView.class);
    target.layoutBottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'layoutBottom'", LinearLayout.class);
    target.tvClick1 = Utils.findRequiredViewAsType(source, R.id.tv_bottmo_click1, "field 'tvClick1'", TextView.class);
    target.tvClick2 = Utils.findRequiredViewAsType(source, R.id.tv_bottmo_click2, "field 'tvClick2'", TextView.class);
    target.tvCountDown = Utils.findRequiredViewAsType(source, R.id.tv_count_down, "field 'tvCountDown'", TextView.class);
    // All four clickable views share one handler, which gets the tapped view so the activity can
    // tell them apart by id.
    view = Utils.findRequiredView(source, R.id.pc_title_finish, "method 'onViewClicked'");
    view8cb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_chat_product_dele, "method 'onViewClicked'");
    viewdb4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_jingbao, "method 'onViewClicked'");
    view1212 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bingli, "method 'onViewClicked'");
    viewec6 = view;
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
    ChatActivity target = this.target;
    // A second call finds target null and throws, so callers must unbind only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pb_loading = null;
    target.ll_product = null;
    target.tv_title = null;
    target.tv_price = null;
    target.iv_product = null;
    target.layoutBottom = null;
    target.tvClick1 = null;
    target.tvClick2 = null;
    target.tvCountDown = null;

    // Each listener is an anonymous class that holds target, so removing it stops the view from
    // keeping the old activity reachable.
    view8cb.setOnClickListener(null);
    view8cb = null;
    viewdb4.setOnClickListener(null);
    viewdb4 = null;
    view1212.setOnClickListener(null);
    view1212 = null;
    viewec6.setOnClickListener(null);
    viewec6 = null;
  }
}
