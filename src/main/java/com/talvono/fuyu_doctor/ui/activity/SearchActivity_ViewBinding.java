/*
 * Finds the search field, the title, the result list, both panels and the seven detail TextViews
 * of a SearchActivity, and stores them on its fields. It routes clicks on tv_left and img_ok to
 * onViewClicked(View). unbind() nulls those fields and removes both listeners, and it may run only
 * once.
 */
package com.talvono.fuyu_doctor.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvono.fuyu_doctor.R;
import com.talvono.fuyu_doctor.widget.MyScrollView;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  private View tvLeftView;

  private View imgOkView;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    // Searches from the decor view, so the activity's content view must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the field, if its id is missing or the view has another type; for
    // example, layout_2 must be a MyScrollView.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.tvMiddle = Utils.findRequiredViewAsType(source, R.id.tv_middle, "field 'tvMiddle'", TextView.class);
    target.RcvSearch = Utils.findRequiredViewAsType(source, R.id.Rcv_search, "field 'RcvSearch'", RecyclerView.class);
    target.layout1 = Utils.findRequiredViewAsType(source, R.id.layout_1, "field 'layout1'", LinearLayout.class);
    target.tvTv0 = Utils.findRequiredViewAsType(source, R.id.tv_tv0, "field 'tvTv0'", TextView.class);
    target.tvTv1 = Utils.findRequiredViewAsType(source, R.id.tv_tv1, "field 'tvTv1'", TextView.class);
    target.tvTv2 = Utils.findRequiredViewAsType(source, R.id.tv_tv2, "field 'tvTv2'", TextView.class);
    target.tvTv3 = Utils.findRequiredViewAsType(source, R.id.tv_tv3, "field 'tvTv3'", TextView.class);
    target.tvTv4 = Utils.findRequiredViewAsType(source, R.id.tv_tv4, "field 'tvTv4'", TextView.class);
    target.tvTv5 = Utils.findRequiredViewAsType(source, R.id.tv_tv5, "field 'tvTv5'", TextView.class);
    target.tvTv6 = Utils.findRequiredViewAsType(source, R.id.tv_tv6, "field 'tvTv6'", TextView.class);
    target.layout2 = Utils.findRequiredViewAsType(source, R.id.layout_2, "field 'layout2'", MyScrollView.class);
    // tv_left and img_ok have no activity fields, so tvLeftView and imgOkView are kept as the only
    // handles that unbind() can use to remove their listeners.
    view = Utils.findRequiredView(source, R.id.tv_left, "method 'onViewClicked'");
    tvLeftView = view;
    // Both debounced listeners call the same method, so the activity distinguishes them by view
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_ok, "method 'onViewClicked'");
    imgOkView = view;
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
    SearchActivity target = this.target;
    // A null target means unbind() already ran, so a second call fails here instead of clearing
    // the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.tvMiddle = null;
    target.RcvSearch = null;
    target.layout1 = null;
    target.tvTv0 = null;
    target.tvTv1 = null;
    target.tvTv2 = null;
    target.tvTv3 = null;
    target.tvTv4 = null;
    target.tvTv5 = null;
    target.tvTv6 = null;
    target.layout2 = null;

    // The listeners capture target, so removing them stops the views from keeping the activity
    // reachable.
    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
    imgOkView.setOnClickListener(null);
    imgOkView = null;
  }
}
