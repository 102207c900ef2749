/*
 * Behaves exactly like a plain ScrollView: each constructor only passes its arguments to the
 * matching ScrollView constructor, and nothing else is overridden.
 */
package com.talvono.fuyu_doctor.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * ScrollView used as a pane in layouts (SearchActivity's detail pane).
 */
public class MyScrollView extends ScrollView {

    public MyScrollView(Context context) {
        super(context);
    }

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
