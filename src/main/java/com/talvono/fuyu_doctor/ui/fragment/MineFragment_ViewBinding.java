/*
 * Binds MineFragment's four display fields from the layout and attaches a debounced click listener
 * to five menu views. Each listener forwards the tapped view to onViewClicked, whose id switch
 * picks the screen to open. Every listened-to view is kept in a field so that unbind can detach
 * it, and unbind can succeed only once.
 */
package com.talvono.fuyu_doctor.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvono.fuyu_doctor.R;

public class MineFragment_ViewBinding implements Unbinder {
    private MineFragment target;

    /**
     * These are kept only for unbind; the views are not assigned into the fragment.
     */
    private View view2131231589;
    private View view2131231388;
    private View view2131231495;
    private View view2131231435;
    private View view2131231512;

    @UiThread
    public MineFragment_ViewBinding(final MineFragment target, View source) {
        this.target = target;

        // Throws at bind time, naming the field, if the layout lacks the id or holds a different
        // view type.
        target.tvShouru = Utils.findRequiredViewAsType(source, R.id.tv_shouru, "field 'tvShouru'", TextView.class);
        target.tvJiedan = Utils.findRequiredViewAsType(source, R.id.tv_jiedan, "field 'tvJiedan'", TextView.class);
        target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        View view;
        // The five ids bound here are the same five cases handled in MineFragment.onViewClicked. A
        // view bound here without a matching case would react to taps with no effect.
        view = Utils.findRequiredView(source, R.id.tv_wenzhen, "method 'onViewClicked'");
        view2131231589 = view;
        // The debouncing listener ignores a tap that arrives while another is still being handled,
        // which keeps a double tap from opening two screens.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_chufang, "method 'onViewClicked'");
        view2131231388 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_qianbao, "method 'onViewClicked'");
        view2131231495 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_jieshao, "method 'onViewClicked'");
        view2131231435 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_setting, "method 'onViewClicked'");
        view2131231512 = view;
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
        MineFragment target = this.target;
        // The null check makes a second unbind throw instead of silently succeeding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvShouru = null;
        target.tvJiedan = null;
        target.imgHead = null;
        target.tvName = null;

        // Each listener is removed before its field is cleared, so no view keeps a callback into
        // the released fragment.
        view2131231589.setOnClickListener(null);
        view2131231589 = null;
        view2131231388.setOnClickListener(null);
        view2131231388 = null;
        view2131231495.setOnClickListener(null);
        view2131231495 = null;
        view2131231435.setOnClickListener(null);
        view2131231435 = null;
        view2131231512.setOnClickListener(null);
        view2131231512 = null;
    }
}
