/*
 * Supplies a navigator with the number of titles, a title view for each index and an optional
 * indicator view to draw under them.
 */
package com.talvono.fuyu_doctor.widget.indicator.buildins.commonnavigator.abs;

import android.content.Context;

/**
 * CommonNavigator 的数据来源：标题个数、每个标题控件和指示器。
 */
public abstract class CommonNavigatorAdapter {

    public abstract int getCount();

    public abstract IPagerTitleView getTitleView(Context context, int index);

    /**
     * 返回 null 则不画指示器
     */
    public abstract IPagerIndicator getIndicator(Context context);
}
