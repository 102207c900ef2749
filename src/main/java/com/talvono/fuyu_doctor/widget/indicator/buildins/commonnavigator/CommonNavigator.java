/*
 * Builds a row of title views and an indicator from a CommonNavigatorAdapter and keeps both in
 * step with paging. Nothing is built until onAttachToMagicIndicator; after that, changing the
 * adapter or the adjust mode rebuilds everything through init. After each layout, every title's
 * bounds and content span go into a PositionData list that is handed to the indicator. Scroll and
 * selection calls update the titles' enter and leave fractions and selected state, then go on to
 * the indicator.
 */
package com.talvono.fuyu_doctor.widget.indicator.buildins.commonnavigator;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talvono.fuyu_doctor.widget.indicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.talvono.fuyu_doctor.widget.indicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.talvono.fuyu_doctor.widget.indicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.talvono.fuyu_doctor.widget.indicator.buildins.commonnavigator.model.PositionData;

import java.util.ArrayList;
import java.util.List;

/**
 * 通用导航器：把适配器给出的标题排成一行，指示器画在标题下层。
 * adjustMode 为 true 时各标题平分宽度，否则按内容宽度从左排列。
 */
public class CommonNavigator extends FrameLayout {
    private CommonNavigatorAdapter adapter;
    private boolean adjustMode;
    private LinearLayout titleContainer;
    private IPagerIndicator indicator;
    private final List<IPagerTitleView> titleViews = new ArrayList<>();
    private final List<PositionData> positions = new ArrayList<>();
    /**
     * Last selected position. It is kept across rebuilds and clamped into the new title count by
     * init.
     */
    private int currentIndex = 0;
    /**
     * Until true, setAdapter and setAdjustMode only store their values.
     */
    private boolean attached = false;
    /** 收到过滑动事件后，颜色渐变由滑动驱动 */
    private boolean followsScroll = false;

    public CommonNavigator(Context context) {
        super(context);
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        this.adapter = adapter;
        if (attached) {
            init();
        }
    }

    public void setAdjustMode(boolean adjustMode) {
        this.adjustMode = adjustMode;
        if (attached) {
            init();
        }
    }

    /**
     * MagicIndicator.setNavigator 装入本控件后调用
     */
    public void onAttachToMagicIndicator() {
        attached = true;
        init();
    }

    private void init() {
        // Each rebuild throws away the old views, titles, positions and indicator before asking
        // the adapter again.
        removeAllViews();
        titleViews.clear();
        positions.clear();
        indicator = null;

        FrameLayout content = new FrameLayout(getContext());
        titleContainer = new LinearLayout(getContext());
        titleContainer.setOrientation(LinearLayout.HORIZONTAL);
        int count = adapter == null ? 0 : adapter.getCount();
        if (adapter != null) {
            // The indicator is added to content before the title row, which puts it beneath the
            // titles. An indicator that is not a View still gets position and paging calls but
            // shows nothing.
            indicator = adapter.getIndicator(getContext());
            if (indicator instanceof View) {
                content.addView((View) indicator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            }
        }
        for (int i = 0; i < count; i++) {
            IPagerTitleView titleView = adapter.getTitleView(getContext(), i);
            titleViews.add(titleView);
            if (titleView instanceof View) {
                // Adjust mode gives each title width 0 and weight 1, so the titles share the row
                // equally; otherwise each takes its content width.
                LinearLayout.LayoutParams lp = adjustMode
                        ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1)
                        : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
                titleContainer.addView((View) titleView, lp);
            }
        }
        content.addView(titleContainer, new LayoutParams(adjustMode ? LayoutParams.MATCH_PARENT : LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Reset so the first selection after a rebuild sets full enter and leave states itself.
        followsScroll = false;
        if (count > 0) {
            // Example: a stored index of 5 with 3 new titles becomes 2. With no titles nothing is
            // selected and the index is kept.
            currentIndex = Math.max(0, Math.min(currentIndex, count - 1));
            onPageSelected(currentIndex);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (titleContainer == null) {
            return;
        }
        // Refilled in place on every layout, so the indicator always receives this same list
        // object.
        positions.clear();
        for (int i = 0; i < titleContainer.getChildCount(); i++) {
            View child = titleContainer.getChildAt(i);
            PositionData data = new PositionData();
            data.left = child.getLeft();
            data.top = child.getTop();
            data.right = child.getRight();
            data.bottom = child.getBottom();
            int contentWidth = contentWidth(child);
            // Centres the content inside the title: a title 120 wide with 60 of content gives
            // contentLeft = left + 30 and contentRight = left + 90.
            data.contentLeft = data.left + (data.width() - contentWidth) / 2;
            data.contentRight = data.contentLeft + contentWidth;
            positions.add(data);
        }
        if (indicator != null) {
            indicator.onPositionDataProvide(positions);
        }
    }

    /**
     * 文字标题取文字宽度加左侧图标；其他控件取整个宽度
     */
    private int contentWidth(View child) {
        if (!(child instanceof TextView)) {
            return child.getWidth();
        }
        TextView textView = (TextView) child;
        // Measures the whole text as one line, adds the left compound drawable and its padding,
        // and caps the sum at the view's width.
        float width = textView.getPaint().measureText(String.valueOf(textView.getText()));
        Drawable leftDrawable = textView.getCompoundDrawables()[0];
        if (leftDrawable != null) {
            width += leftDrawable.getBounds().width() + textView.getCompoundDrawablePadding();
        }
        return (int) Math.min(width, child.getWidth());
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Stays true until the next init, so from then on onPageSelected leaves the fractions to
        // scrolling.
        followsScroll = true;
        int count = titleViews.size();
        // Example: position 1, offset 0.3, 4 titles. Title 1 leaves by 0.3, title 2 enters by 0.3,
        // and titles 0 and 3 are set fully left.
        for (int i = 0; i < count; i++) {
            if (i == position) {
                titleViews.get(i).onLeave(i, count, positionOffset);
            } else if (i == position + 1) {
                titleViews.get(i).onEnter(i, count, positionOffset);
            } else {
                titleViews.get(i).onLeave(i, count, 1f);
            }
        }
        if (indicator != null) {
            indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    public void onPageSelected(int position) {
        currentIndex = position;
        int count = titleViews.size();
        for (int i = 0; i < count; i++) {
            IPagerTitleView titleView = titleViews.get(i);
            if (i == position) {
                titleView.onSelected(i, count);
                // Before any scroll event, nothing else sets the fractions, so the selected title
                // is fully entered here and the others fully left.
                if (!followsScroll) {
                    titleView.onEnter(i, count, 1f);
                }
            } else {
                titleView.onDeselected(i, count);
                if (!followsScroll) {
                    titleView.onLeave(i, count, 1f);
                }
            }
        }
        if (indicator != null) {
            indicator.onPageSelected(position);
        }
    }
}
