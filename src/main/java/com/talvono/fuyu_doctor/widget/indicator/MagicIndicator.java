/*
 * Hosts one CommonNavigator filling the frame and forwards page scroll and selection calls to it.
 * With no navigator set, those calls do nothing. setNavigator is what calls
 * onAttachToMagicIndicator, so the navigator builds its titles only after being set here.
 */
package com.talvono.fuyu_doctor.widget.indicator;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.talvono.fuyu_doctor.widget.indicator.buildins.commonnavigator.CommonNavigator;

/**
 * 选项卡容器：放在布局里，装入一个 CommonNavigator，把翻页事件转给它。
 */
public class MagicIndicator extends FrameLayout {
    private CommonNavigator navigator;

    public MagicIndicator(Context context) {
        super(context);
    }

    public MagicIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 换上新的导航器：移除旧的，铺满本控件，并让它按适配器建出标题和指示器
     */
    public void setNavigator(CommonNavigator navigator) {
        // Setting the same navigator again returns early, so its views are not rebuilt. Passing
        // null just removes the current one.
        if (this.navigator == navigator) {
            return;
        }
        removeAllViews();
        this.navigator = navigator;
        if (navigator != null) {
            addView(navigator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            navigator.onAttachToMagicIndicator();
        }
    }

    /**
     * 页面滑动中：position 页向 position+1 页移动了 positionOffset（0..1）
     */
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (navigator != null) {
            navigator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    /**
     * 选中第 position 项
     */
    public void onPageSelected(int position) {
        if (navigator != null) {
            navigator.onPageSelected(position);
        }
    }
}
