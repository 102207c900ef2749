/*
 * A RecyclerView that adds refresh and load-more callbacks without drawing any header or footer.
 * Refresh is detected in dispatchTouchEvent from the raw finger travel between down and up.
 * Load-more is detected when scrolling settles with the last item visible. Both go to one
 * LoadingListener, and each can be switched off.
 */
package com.talvono.fuyu_doctor.widget.recyclerview;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * RecyclerView 加上下拉刷新和滑到底加载更多的回调（两者都可关）。
 * 这里不加刷新头：scrollToPosition / smoothScrollToPosition 传入条数（即末条之后一位）时滚到最后一条。
 */
public class XRecyclerView extends RecyclerView {

    /**
     * 在顶部下拉超过这个距离（dp）松手算作刷新
     */
    private static final int PULL_DISTANCE_DP = 60;

    private boolean pullRefreshEnabled = true;
    private boolean loadingMoreEnabled = true;
    private LoadingListener mLoadingListener;
    /**
     * -1 marks that no down event has been recorded; the refresh check requires a value of at
     * least 0.
     */
    private float downY = -1;

    public interface LoadingListener {
        void onRefresh();

        void onLoadMore();
    }

    public XRecyclerView(Context context) {
        super(context);
    }

    public XRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setPullRefreshEnabled(boolean enabled) {
        pullRefreshEnabled = enabled;
    }

    public void setLoadingMoreEnabled(boolean enabled) {
        loadingMoreEnabled = enabled;
    }

    public void setLoadingListener(LoadingListener listener) {
        mLoadingListener = listener;
    }

    @Override
    public void scrollToPosition(int position) {
        super.scrollToPosition(clamp(position));
    }

    @Override
    public void smoothScrollToPosition(int position) {
        super.smoothScrollToPosition(clamp(position));
    }

    private int clamp(int position) {
        // With no adapter the count is 0 and the result is 0.
        int count = getAdapter() == null ? 0 : getAdapter().getItemCount();
        // Example: with 5 items, position 5 becomes 4 and position -3 becomes 0.
        return Math.max(0, Math.min(position, count - 1));
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        // Only the settle into idle counts, so load-more is checked once per stop rather than on
        // every frame.
        if (state != SCROLL_STATE_IDLE || !loadingMoreEnabled || mLoadingListener == null) {
            return;
        }
        LayoutManager layoutManager = getLayoutManager();
        // The last visible position is read from LinearLayoutManager, so other layout managers
        // never trigger load-more.
        if (layoutManager instanceof LinearLayoutManager && getAdapter() != null && getAdapter().getItemCount() > 0) {
            int last = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
            // Example: with 20 items, a last visible index of 19 triggers. This repeats on every
            // later idle while the end stays visible, so the listener must tolerate repeated
            // calls.
            if (last >= getAdapter().getItemCount() - 1) {
                mLoadingListener.onLoadMore();
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = e.getRawY();
                break;
            case MotionEvent.ACTION_UP:
                // canScrollVertically(-1) being false means the list is at its top; the check runs
                // at release, not while dragging.
                if (pullRefreshEnabled && mLoadingListener != null && downY >= 0 && !canScrollVertically(-1)
                        && e.getRawY() - downY > PULL_DISTANCE_DP * getResources().getDisplayMetrics().density) {
                    mLoadingListener.onRefresh();
                }
                // Reset so that a later up event without a down cannot reuse this start point.
                downY = -1;
                break;
            case MotionEvent.ACTION_CANCEL:
                downY = -1;
                break;
        }
        // Every event is still passed on, so the list scrolls normally during the gesture.
        return super.dispatchTouchEvent(e);
    }
}
