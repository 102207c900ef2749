/*
 * Connects ChuFangCommitActivity's annotated fields and click handler to the views of its layout.
 * The constructor looks up each view by id, assigns it to the matching activity field, and gives
 * ten views a debouncing listener. Every one of those listeners forwards the click to
 * onViewClicked, which then chooses an action by view id. unbind reverses all of this: it nulls
 * the fields, removes the listeners, and can run only once.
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

public class ChuFangCommitActivity_ViewBinding implements Unbinder {
    private ChuFangCommitActivity target;

    /**
     * Each clickable view is also kept here, so unbind can still remove its listener after the
     * activity's own fields are set to null.
     */
    private View rightView;

    private View ypjxView;

    private View yyplView;

    private View kfylView;

    private View sfkjyView;

    private View jbflView;

    private View sfxdbbView;

    private View cqfyView;

    private View leftView;

    private View upView;


    @UiThread
    public ChuFangCommitActivity_ViewBinding(ChuFangCommitActivity target) {
        // Looks views up from the window's decor view, so the content view must already be set
        // when this constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChuFangCommitActivity_ViewBinding(final ChuFangCommitActivity target, View source) {
        this.target = target;
        // Throws with the quoted description if the id is not found or the view is not a TextView.
        // A layout change therefore shows up here, not later as a null field.
        target.tvMiddle = Utils.findRequiredViewAsType(source, R.id.tv_middle, "field 'tvMiddle'", TextView.class);
        // A view that is both a field and a click target is found once, then cast for the field,
        // and that same instance gets the listener.
        rightView = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
        target.tvRight = Utils.castView(rightView, R.id.tv_right, "field 'tvRight'", TextView.class);
        // The debouncing listener drops rapid repeat taps. This sits in front of the activity's
        // own guard against a second create request.
        rightView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        ypjxView = Utils.findRequiredView(source, R.id.tv_ypjx, "field 'tvYpjx' and method 'onViewClicked'");
        target.tvYpjx = Utils.castView(ypjxView, R.id.tv_ypjx, "field 'tvYpjx'", TextView.class);
        ypjxView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etYydcjl = Utils.findRequiredViewAsType(source, R.id.et_yydcjl, "field 'etYydcjl'", EditText.class);
        yyplView = Utils.findRequiredView(source, R.id.tv_yypl, "field 'tvYypl' and method 'onViewClicked'");
        target.tvYypl = Utils.castView(yyplView, R.id.tv_yypl, "field 'tvYypl'", TextView.class);
        yyplView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etSyyl = Utils.findRequiredViewAsType(source, R.id.et_syyl, "field 'etSyyl'", EditText.class);
        target.etKfyl = Utils.findRequiredViewAsType(source, R.id.et_kfyl, "field 'etKfyl'", EditText.class);
        kfylView = Utils.findRequiredView(source, R.id.tv_kfyl, "field 'tvKfyl' and method 'onViewClicked'");
        target.tvKfyl = Utils.castView(kfylView, R.id.tv_kfyl, "field 'tvKfyl'", TextView.class);
        kfylView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etGg = Utils.findRequiredViewAsType(source, R.id.et_gg, "field 'etGg'", EditText.class);
        sfkjyView = Utils.findRequiredView(source, R.id.tv_sfkjy, "field 'tvSfkjy' and method 'onViewClicked'");
        target.tvSfkjy = Utils.castView(sfkjyView, R.id.tv_sfkjy, "field 'tvSfkjy'", TextView.class);
        sfkjyView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etSfkjy = Utils.findRequiredViewAsType(source, R.id.et_sfkjy, "field 'etSfkjy'", EditText.class);
        jbflView = Utils.findRequiredView(source, R.id.tv_jbfl, "field 'tvJbfl' and method 'onViewClicked'");
        target.tvJbfl = Utils.castView(jbflView, R.id.tv_jbfl, "field 'tvJbfl'", TextView.class);
        jbflView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        sfxdbbView = Utils.findRequiredView(source, R.id.tv_sfxdbb, "field 'tvSfxdbb' and method 'onViewClicked'");
        target.tvSfxdbb = Utils.castView(sfxdbbView, R.id.tv_sfxdbb, "field 'tvSfxdbb'", TextView.class);
        sfxdbbView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        cqfyView = Utils.findRequiredView(source, R.id.tv_cqfy, "field 'tvCqfy' and method 'onViewClicked'");
        target.tvCqfy = Utils.castView(cqfyView, R.id.tv_cqfy, "field 'tvCqfy'", TextView.class);
        cqfyView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etZhutuo = Utils.findRequiredViewAsType(source, R.id.et_zhutuo, "field 'etZhutuo'", EditText.class);
        // tv_left and tv_up have no field in the activity, so they are only found here and given a
        // listener.
        leftView = Utils.findRequiredView(source, R.id.tv_left, "method 'onViewClicked'");
        leftView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        upView = Utils.findRequiredView(source, R.id.tv_up, "method 'onViewClicked'");
        upView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ChuFangCommitActivity target = this.target;
        // A second call finds target already null and throws, so unbind runs exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, activity code that touches these views would meet null fields. Requests
        // still pending at that point call back into such code.
        target.tvMiddle = null;
        target.tvRight = null;
        target.etName = null;
        target.tvYpjx = null;
        target.etYydcjl = null;
        target.tvYypl = null;
        target.etSyyl = null;
        target.etKfyl = null;
        target.tvKfyl = null;
        target.etGg = null;
        target.tvSfkjy = null;
        target.etSfkjy = null;
        target.tvJbfl = null;
        target.tvSfxdbb = null;
        target.tvCqfy = null;
        target.etZhutuo = null;

        // Removing the listeners drops the references that each anonymous listener holds to the
        // activity.
        rightView.setOnClickListener(null);
        rightView = null;

        ypjxView.setOnClickListener(null);
        ypjxView = null;

        yyplView.setOnClickListener(null);
        yyplView = null;

        kfylView.setOnClickListener(null);
        kfylView = null;

        sfkjyView.setOnClickListener(null);
        sfkjyView = null;

        jbflView.setOnClickListener(null);
        jbflView = null;

        sfxdbbView.setOnClickListener(null);
        sfxdbbView = null;

        cqfyView.setOnClickListener(null);
        cqfyView = null;

        leftView.setOnClickListener(null);
        leftView = null;

        upView.setOnClickListener(null);
        upView = null;
    }
}
