/*
 * Keeps one offset by which both the header and the content are translated; only moveTo changes
 * it, called from touch dragging and from ValueAnimator updates. A State value steps from RESET
 * through PULL, REFRESHING and COMPLETE, then back to RESET, and each step is mirrored to the
 * header through IRefreshHeader. Touches are taken over in dispatchTouchEvent, so when a pull
 * starts the child first receives a cancel. Callbacks go to every registered EasyEvent.
 */
package com.talvono.fuyu_doctor.widget.refreshview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talvono.fuyu_doctor.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 下拉刷新布局：包住一个可滚动的子控件（如 RecyclerView）。子控件已滚到顶部时向下拖动，
 * 顶部的提示头随之露出；拖过提示头的高度后松手即开始刷新（回调 onRefreshing），
 * 不够则弹回。刷新结束后调用 refreshComplete 收起。autoRefresh 用动画拉出提示头并开始刷新。
 * 开启上拉加载时，子控件已滚到底部仍向上拖动，松手回调 onLoadMore。
 */
public class EasyRefreshLayout extends ViewGroup {
    /**
     * Converted to pixels with rounding in the constructor; at density 2 this is 120px, which is
     * also the pull distance needed to refresh.
     */
    private static final int HEADER_HEIGHT_DP = 60;
    // 手指移动的距离折半，下拉显得有阻力
    private static final float DRAG_RATE = 0.5f;
    private static final long SCROLL_BACK_DURATION = 300;

    private final int headerHeight;
    private final int touchSlop;
    private final View headerView;
    private final IRefreshHeader refreshHeader;
    private View contentView;
    /**
     * Callbacks iterate over a copy, so a listener can register another listener during a callback
     * without a ConcurrentModificationException.
     */
    private final List<EasyEvent> events = new ArrayList<>();
    private boolean enableLoadMore = true;

    private State state = State.RESET;
    /**
     * The current translation in pixels: 0 hides the header, and headerHeight shows it fully.
     */
    private float offset;
    /**
     * downY marks the gesture start for the slop checks; lastY is the previous move point, used
     * for incremental dragging.
     */
    private float downY;
    private float lastY;
    private boolean dragging;
    /**
     * At most one animation runs at a time; animateTo cancels the previous one first.
     */
    private ValueAnimator animator;

    public EasyRefreshLayout(Context context) {
        this(context, null);
    }

    public EasyRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        headerHeight = (int) (HEADER_HEIGHT_DP * context.getResources().getDisplayMetrics().density + 0.5f);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        SimpleRefreshHeader header = new SimpleRefreshHeader(context);
        headerView = header;
        refreshHeader = header;
        // 提示头是第 0 个子控件，布局文件里写的子控件排在它后面
        addView(headerView);
    }

    public interface EasyEvent {
        void onLoadMore();

        void onRefreshing();
    }

    public void addEasyEvent(EasyEvent event) {
        if (event != null) {
            events.add(event);
        }
    }

    public void setEnableLoadMore(boolean enableLoadMore) {
        this.enableLoadMore = enableLoadMore;
    }

    /**
     * 用 duration 毫秒拉出提示头，然后开始刷新。正在拖动、刷新或收起时不做任何事。
     */
    public void autoRefresh(long duration) {
        if (state != State.RESET || dragging) {
            return;
        }
        // Entering PULL here blocks both touch dragging and another autoRefresh until refreshing
        // ends.
        state = State.PULL;
        refreshHeader.pull();
        animateTo(headerHeight, duration, new Runnable() {
            @Override
            public void run() {
                startRefreshing();
            }
        });
    }

    /**
     * 结束刷新并收起提示头。不在刷新中时（例如列表是直接重新加载的）不做任何事。
     */
    public void refreshComplete() {
        if (state != State.REFRESHING) {
            return;
        }
        // COMPLETE keeps touch dragging off while the header slides away; RESET is restored only
        // when that animation finishes without being cancelled.
        state = State.COMPLETE;
        refreshHeader.complete();
        animateTo(0, SCROLL_BACK_DURATION, new Runnable() {
            @Override
            public void run() {
                state = State.RESET;
                refreshHeader.reset();
            }
        });
    }

    private void startRefreshing() {
        state = State.REFRESHING;
        refreshHeader.refreshing();
        // Settles the header at exactly its height and holds it there while refreshing. Example:
        // an overscroll of 200px settles back to 120px.
        animateTo(headerHeight, SCROLL_BACK_DURATION, null);
        for (EasyEvent event : new ArrayList<>(events)) {
            event.onRefreshing();
        }
    }

    private View getContentView() {
        // Cached on the first call; the first child that is not the header is used, and any later
        // children are ignored.
        if (contentView == null) {
            for (int i = 0; i < getChildCount(); i++) {
                if (getChildAt(i) != headerView) {
                    contentView = getChildAt(i);
                    break;
                }
            }
        }
        return contentView;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The layout takes the size its parent offers, not a size derived from its children.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec));
        int width = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        int height = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
        // The header always gets the full inner width and exactly headerHeight; the content fills
        // the whole inner area.
        headerView.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(headerHeight, MeasureSpec.EXACTLY));
        View content = getContentView();
        if (content != null) {
            content.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        // 提示头放在可见区域之上，拉动时和内容一起平移下来
        headerView.layout(left, top - headerHeight, left + headerView.getMeasuredWidth(), top);
        View content = getContentView();
        if (content != null) {
            content.layout(left, top, left + content.getMeasuredWidth(), top + content.getMeasuredHeight());
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        View content = getContentView();
        if (!isEnabled() || content == null) {
            return super.dispatchTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float y = ev.getY();
                // A pull starts only when idle, after the finger has moved down more than the
                // touch slop, and only if the content is already at its top.
                if (!dragging && state == State.RESET && y - downY > touchSlop && !content.canScrollVertically(-1)) {
                    // 从这里起由本布局处理拖动，子控件收到取消
                    dragging = true;
                    // lastY moves here so the slop distance is not added to the offset.
                    lastY = y;
                    stopAnimator();
                    MotionEvent cancel = MotionEvent.obtain(ev);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    // The cancel goes through super so the child drops its own gesture, such as a
                    // pressed item or a scroll.
                    super.dispatchTouchEvent(cancel);
                    cancel.recycle();
                    state = State.PULL;
                    refreshHeader.pull();
                    // Returning true without passing the move on keeps the child from scrolling.
                    return true;
                }
                if (dragging) {
                    // Example: 40px of finger travel adds 20px of offset. The offset never goes
                    // below 0, so dragging back up only hides the header.
                    moveTo(Math.max(0, offset + (y - lastY) * DRAG_RATE));
                    lastY = y;
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    release();
                    return true;
                }
                // Load-more needs an upward swipe longer than the slop while the content cannot
                // scroll further down; the child receives the up event before the callbacks run.
                if (ev.getActionMasked() == MotionEvent.ACTION_UP && enableLoadMore && state == State.RESET
                        && downY - ev.getY() > touchSlop && !content.canScrollVertically(1)) {
                    boolean handled = super.dispatchTouchEvent(ev);
                    for (EasyEvent event : new ArrayList<>(events)) {
                        event.onLoadMore();
                    }
                    return handled;
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // 接住按下事件，子控件不处理时也能收到后续的拖动
        return isEnabled() || super.onTouchEvent(event);
    }

    private void release() {
        // Example with a 120px header: releasing at 130 starts refreshing, and releasing at 90
        // slides the header back.
        if (offset >= headerHeight) {
            startRefreshing();
        } else {
            // The state returns to RESET at once, so a new drag can begin, and cancel the slide,
            // while the header is still moving back.
            state = State.RESET;
            refreshHeader.reset();
            animateTo(0, SCROLL_BACK_DURATION, null);
        }
    }

    private void moveTo(float y) {
        offset = y;
        // Only translation changes, so the layout positions stay fixed and no relayout is needed
        // per frame.
        headerView.setTranslationY(y);
        View content = getContentView();
        if (content != null) {
            content.setTranslationY(y);
        }
        // percent reaches 1 exactly when the offset equals the header height.
        refreshHeader.onPositionChange(y / headerHeight, y, headerHeight, dragging, state);
    }

    private void animateTo(float target, long duration, final Runnable onEnd) {
        stopAnimator();
        // The animation starts from the current offset, so it picks up smoothly from an
        // interrupted animation or drag.
        animator = ValueAnimator.ofFloat(offset, target);
        animator.setDuration(duration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                moveTo((float) animation.getAnimatedValue());
            }
        });
        if (onEnd != null) {
            animator.addListener(new AnimatorListenerAdapter() {
                // onAnimationEnd also fires after a cancel, so this flag stops onEnd from running
                // for a cancelled animation.
                private boolean cancelled;

                @Override
                public void onAnimationCancel(Animator animation) {
                    cancelled = true;
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    if (!cancelled) {
                        onEnd.run();
                    }
                }
            });
        }
        animator.start();
    }

    private void stopAnimator() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    /**
     * 默认的提示头：一行文字随状态变化。
     */
    private static class SimpleRefreshHeader extends TextView implements IRefreshHeader {

        SimpleRefreshHeader(Context context) {
            super(context);
            setGravity(Gravity.CENTER);
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            setTextColor(context.getResources().getColor(R.color.color_999999));
            setText("下拉刷新");
        }

        @Override
        public void pull() {
            setText("下拉刷新");
        }

        @Override
        public void refreshing() {
            setText("正在刷新...");
        }

        @Override
        public void complete() {
            setText("刷新完成");
        }

        @Override
        public void reset() {
            setText("下拉刷新");
        }

        @Override
        public void onPositionChange(float percent, float offset, float headerHeight, boolean dragging, State state) {
            // The text follows position only while the finger drags in PULL, so the autoRefresh
            // animation keeps the pull text.
            if (dragging && state == State.PULL) {
                setText(percent >= 1 ? "释放立即刷新" : "下拉刷新");
            }
        }
    }
}
