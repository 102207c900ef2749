/*
 * HorizontalScrollView that keeps sibling rows at the same horizontal offset. The container comes
 * from the view's tag. Any scroll change pushes the new x to the first AnimateScrollView found
 * under each child of that container. A row that attaches to the window copies the offset of the
 * first other row. Without a ViewGroup tag it behaves like a plain HorizontalScrollView.
 */
package com.talvono.fuyu_doctor.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

/**
 * 联动的横向滚动条：tag 设为所属的 RecyclerView（或任一 ViewGroup）后，
 * 滑动其中一行时，同一列表里其它行的 AnimateScrollView 滚到同一位置，像一张表格一起左右滑动。
 */
public class AnimateScrollView extends HorizontalScrollView {

    public AnimateScrollView(Context context) {
        super(context);
    }

    public AnimateScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AnimateScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // A null tag or a non-ViewGroup tag turns syncing off.
        if (!(getTag() instanceof ViewGroup)) return;
        ViewGroup list = (ViewGroup) getTag();
        for (int i = 0; i < list.getChildCount(); i++) {
            AnimateScrollView other = find(list.getChildAt(i));
            // 位置相同时 scrollTo 不再回调，不会来回触发
            if (other != null && other != this && other.getScrollX() != l) {
                // scrollTo fires that row's own onScrollChanged, which walks the list again but
                // finds every row already at l.
                other.scrollTo(l, 0);
            }
        }
    }

    /**
     * 新出现（复用）的一行跟上其它行当前的位置
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!(getTag() instanceof ViewGroup)) return;
        final ViewGroup list = (ViewGroup) getTag();
        // Deferred with post so the copy runs after attach has completed, not inside it.
        post(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < list.getChildCount(); i++) {
                    AnimateScrollView other = find(list.getChildAt(i));
                    if (other != null && other != AnimateScrollView.this) {
                        // Only the first other row found is used, since all synced rows share one
                        // offset; this scroll then fans out through onScrollChanged and finds the
                        // rows already there.
                        scrollTo(other.getScrollX(), 0);
                        return;
                    }
                }
            }
        });
    }

    /**
     * Depth-first search that returns the view itself or the first AnimateScrollView in its
     * subtree, and null when there is none.
     */
    private static AnimateScrollView find(View view) {
        if (view instanceof AnimateScrollView) return (AnimateScrollView) view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                AnimateScrollView found = find(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
