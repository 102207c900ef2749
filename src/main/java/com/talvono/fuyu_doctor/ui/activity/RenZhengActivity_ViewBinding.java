/*
 * Looks up the tv_middle TextView and eight ImageViews in a view tree, stores them on a
 * RenZhengActivity, and sends clicks on those eight views plus tv_left and tv_renzheng_next to the
 * activity's single onViewClicked(View). The constructor does all the binding, and unbind()
 * reverses it by nulling the activity's fields and detaching every listener. Construct it once on
 * the UI thread and call unbind() at most once, because a second call throws.
 */
package com.talvono.fuyu_doctor.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvono.fuyu_doctor.R;

public class RenZhengActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind() runs; unbind() sets it to null, and that null is how a
   * repeated unbind() is detected.
   */
  private RenZhengActivity target;

  /**
   * The View fields keep each clickable view so unbind() can detach its listener; tv_left and
   * tv_renzheng_next have no activity field, so these fields are the only references to them.
   */
  private View tvIssue1View;

  private View tvIssue2View;

  private View tvIssue3View;

  private View tvIssue3_1View;

  private View tvIssue4View;

  private View tvIssue4_1View;

  private View tvIssue5View;

  private View tvIssue5_1View;

  private View tvLeftView;

  private View tvRenzhengNextView;

  @UiThread
  public RenZhengActivity_ViewBinding(RenZhengActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set; otherwise the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RenZhengActivity_ViewBinding(final RenZhengActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not a TextView, and the
    // quoted description names the field in the error message.
    target.tvMiddle = Utils.findRequiredViewAsType(source, R.id.tv_middle, "field 'tvMiddle'", TextView.class);
    // Finds the view as a plain View first because it serves both as the field and as the click
    // source; castView then checks that it is an ImageView before it is stored on the activity.
    view = Utils.findRequiredView(source, R.id.tv_issue1, "field 'tvIssue1' and method 'onViewClicked'");
    target.tvIssue1 = Utils.castView(view, R.id.tv_issue1, "field 'tvIssue1'", ImageView.class);
    tvIssue1View = view;
    // The debouncing listener ignores a click that arrives before the previous debounced click has
    // re-enabled handling, so a fast double tap normally reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All ten listeners call the same method with the clicked view, so the activity must tell
        // them apart by v.getId().
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_issue2, "field 'tvIssue2' and method 'onViewClicked'");
    target.tvIssue2 = Utils.castView(view, R.id.tv_issue2, "field 'tvIssue2'", ImageView.class);
    tvIssue2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_issue3, "field 'tvIssue3' and method 'onViewClicked'");
    target.tvIssue3 = Utils.castView(view, R.id.tv_issue3, "field 'tvIssue3'", ImageView.class);
    tvIssue3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_issue3_1, "field 'tvIssue3_1' and method 'onViewClicked'");
    target.tvIssue3_1 = Utils.castView(view, R.id.tv_issue3_1, "field 'tvIssue3_1'", ImageView.class);
    tvIssue3_1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_issue4, "field 'tvIssue4' and method 'onViewClicked'");
    target.tvIssue4 = Utils.castView(view, R.id.tv_issue4, "field 'tvIssue4'", ImageView.class);
    tvIssue4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_issue4_1, "field 'tvIssue4_1' and method 'onViewClicked'");
    target.tvIssue4_1 = Utils.castView(view, R.id.tv_issue4_1, "field 'tvIssue4_1'", ImageView.class);
    tvIssue4_1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_issue5, "field 'tvIssue5' and method 'onViewClicked'");
    target.tvIssue5 = Utils.castView(view, R.id.tv_issue5, "field 'tvIssue5'", ImageView.class);
    tvIssue5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_issue5_1, "field 'tvIssue5_1' and method 'onViewClicked'");
    target.tvIssue5_1 = Utils.castView(view, R.id.tv_issue5_1, "field 'tvIssue5_1'", ImageView.class);
    tvIssue5_1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tv_left and tv_renzheng_next are bound for clicks only, so a missing view here fails with a
    // message that names just the method.
    view = Utils.findRequiredView(source, R.id.tv_left, "method 'onViewClicked'");
    tvLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_renzheng_next, "method 'onViewClicked'");
    tvRenzhengNextView = view;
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
    RenZhengActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clears the target before anything else, so a second unbind() call reaches the guard above
    // instead of running again.
    this.target = null;

    // After this the activity's view fields are null, so activity code that runs after unbind()
    // must not touch them.
    target.tvMiddle = null;
    target.tvIssue1 = null;
    target.tvIssue2 = null;
    target.tvIssue3 = null;
    target.tvIssue3_1 = null;
    target.tvIssue4 = null;
    target.tvIssue4_1 = null;
    target.tvIssue5 = null;
    target.tvIssue5_1 = null;

    // Each anonymous listener captures target, so it is detached here; while still attached, the
    // view would keep the activity reachable.
    tvIssue1View.setOnClickListener(null);
    tvIssue1View = null;
    tvIssue2View.setOnClickListener(null);
    tvIssue2View = null;
    tvIssue3View.setOnClickListener(null);
    tvIssue3View = null;
    tvIssue3_1View.setOnClickListener(null);
    tvIssue3_1View = null;
    tvIssue4View.setOnClickListener(null);
    tvIssue4View = null;
    tvIssue4_1View.setOnClickListener(null);
    tvIssue4_1View = null;
    tvIssue5View.setOnClickListener(null);
    tvIssue5View = null;
    tvIssue5_1View.setOnClickListener(null);
    tvIssue5_1View = null;
    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
    tvRenzhengNextView.setOnClickListener(null);
    tvRenzhengNextView = null;
  }
}
