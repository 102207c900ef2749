/*
 * Connects a HomeFragment to its inflated layout. The constructor looks up eleven views by id and
 * stores them in the fragment's fields. It then attaches a debounced click listener to five more
 * views, and every one of them forwards to the fragment's single onViewClicked handler. Each
 * clickable view is also kept in a field of this binding so that unbind can detach its listener
 * later. unbind reverses both steps and can succeed only once per binding.
 */
package com.talvono.fuyu_doctor.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvono.fuyu_doctor.R;

public class HomeFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind, so a null value here marks the binding as
     * already released.
     */
    private HomeFragment target;

    /**
     * These clickable views are held only so that unbind can remove their listeners. This binding
     * never assigns them into the fragment.
     */
    private View view2131231512;
    private View view2131231109;
    private View view2131231110;
    private View view2131231112;
    private View view2131231111;

    @UiThread
    public HomeFragment_ViewBinding(final HomeFragment target, View source) {
        this.target = target;

        // Each lookup throws if source lacks the id or the view has a different type, and the
        // quoted text names the field in that error. A layout change therefore fails at bind time
        // instead of surfacing later as a null field.
        target.imgPhoto = Utils.findRequiredViewAsType(source, R.id.img_photo, "field 'imgPhoto'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvDoctorTitle = Utils.findRequiredViewAsType(source, R.id.tv_doctor_title, "field 'tvDoctorTitle'", TextView.class);
        target.tvPingfen = Utils.findRequiredViewAsType(source, R.id.tv_pingfen, "field 'tvPingfen'", TextView.class);
        target.tvManyi = Utils.findRequiredViewAsType(source, R.id.tv_manyi, "field 'tvManyi'", TextView.class);
        target.tvBumanyi = Utils.findRequiredViewAsType(source, R.id.tv_bumanyi, "field 'tvBumanyi'", TextView.class);
        target.tvSum1 = Utils.findRequiredViewAsType(source, R.id.tv_sum1, "field 'tvSum1'", TextView.class);
        target.tvSum2 = Utils.findRequiredViewAsType(source, R.id.tv_sum2, "field 'tvSum2'", TextView.class);
        target.tvSum3 = Utils.findRequiredViewAsType(source, R.id.tv_sum3, "field 'tvSum3'", TextView.class);
        target.rcvData = Utils.findRequiredViewAsType(source, R.id.rcv_data, "field 'rcvData'", RecyclerView.class);
        target.rcvWenzhen = Utils.findRequiredViewAsType(source, R.id.rcv_wenzhen, "field 'rcvWenzhen'", RecyclerView.class);
        // One local is reused for each clickable view. The copy saved in a field is the one that
        // survives until unbind.
        View view;
        view = Utils.findRequiredView(source, R.id.tv_setting, "method 'onViewClicked'");
        view2131231512 = view;
        // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
        // handled, so a fast double tap reaches onViewClicked only once. The fragment tells the
        // five sources apart by the view it receives as p0.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_go_pingjia, "method 'onViewClicked'");
        view2131231109 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_go_text, "method 'onViewClicked'");
        view2131231110 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_go_voice, "method 'onViewClicked'");
        view2131231112 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_go_vedio, "method 'onViewClicked'");
        view2131231111 = view;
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
        HomeFragment target = this.target;
        // Guards against a double unbind. The first call nulls target, so a second call finds null
        // and throws instead of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The binding drops its own reference first, while the local copy is still used below to
        // clear the fragment's fields.
        this.target = null;

        // Nulling the view fields lets the fragment outlive its view tree without keeping those
        // views reachable.
        target.imgPhoto = null;
        target.tvName = null;
        target.tvDoctorTitle = null;
        target.tvPingfen = null;
        target.tvManyi = null;
        target.tvBumanyi = null;
        target.tvSum1 = null;
        target.tvSum2 = null;
        target.tvSum3 = null;
        target.rcvData = null;
        target.rcvWenzhen = null;

        // Each listener is removed before its field is nulled, because the stored reference is the
        // only way back to that view.
        view2131231512.setOnClickListener(null);
        view2131231512 = null;
        view2131231109.setOnClickListener(null);
        view2131231109 = null;
        view2131231110.setOnClickListener(null);
        view2131231110 = null;
        view2131231112.setOnClickListener(null);
        view2131231112 = null;
        view2131231111.setOnClickListener(null);
        view2131231111 = null;
    }
}
