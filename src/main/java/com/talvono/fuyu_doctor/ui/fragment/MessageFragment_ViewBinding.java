/*
 * Assigns MessageFragment's three view fields from the inflated layout and nulls them again on
 * unbind. No click listeners are bound here, so unbind only clears references.
 */
package com.talvono.fuyu_doctor.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvono.fuyu_doctor.R;
import com.talvono.fuyu_doctor.widget.indicator.MagicIndicator;

public class MessageFragment_ViewBinding implements Unbinder {
    private MessageFragment target;

    @UiThread
    public MessageFragment_ViewBinding(MessageFragment target, View source) {
        this.target = target;

        // A missing id or a wrong view type throws here, and the quoted field name appears in the
        // error.
        target.messageMagicIndicator = Utils.findRequiredViewAsType(source, R.id.message_magic_indicator, "field 'messageMagicIndicator'", MagicIndicator.class);
        target.vpMessageData = Utils.findRequiredViewAsType(source, R.id.vp_message_data, "field 'vpMessageData'", ViewPager.class);
        target.ivMessageTitle = Utils.findRequiredViewAsType(source, R.id.message_title_img, "field 'ivMessageTitle'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MessageFragment target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The click listener the fragment itself set on ivMessageTitle is left in place; only the
        // fragment's references are dropped.
        target.messageMagicIndicator = null;
        target.vpMessageData = null;
        target.ivMessageTitle = null;
    }
}
