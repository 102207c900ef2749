/*
 * Builds the tab strip for a MagicIndicator from a list of IndicatorEntity items and binds it to a
 * ViewPager, so tapping a title switches pages. Each title can carry a left icon taken from its
 * entry's image id, and a blue TriangularPagerIndicator marks the current tab. No network requests
 * are made here.
 */
package com.talvono.fuyu_doctor.ui.fragment.presenter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.talvono.fuyu_doctor.R;
import com.talvono.fuyu_doctor.bean.IndicatorEntity;
import com.talvono.fuyu_doctor.ui.base.BasePresenterOld;
import com.talvono.fuyu_doctor.widget.indicator.MagicIndicator;
import com.talvono.fuyu_doctor.widget.indicator.ViewPagerHelper;
import com.talvono.fuyu_doctor.widget.indicator.buildins.commonnavigator.CommonNavigator;
import com.talvono.fuyu_doctor.widget.indicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.talvono.fuyu_doctor.widget.indicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.talvono.fuyu_doctor.widget.indicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.talvono.fuyu_doctor.widget.indicator.buildins.commonnavigator.indicators.TriangularPagerIndicator;
import com.talvono.fuyu_doctor.widget.indicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import com.talvono.fuyu_doctor.widget.indicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import java.util.List;

public class MessagePersenter extends BasePresenterOld {
    /**
     * Used for the background colour and to create the CommonNavigator; the title views get the
     * adapter's own context instead.
     */
    private Context context;

    public MessagePersenter(Context context) {
        super(context);
        this.context = context;
    }

    public void initIndicator(final List<IndicatorEntity> indicatorLists, MagicIndicator indicator, final ViewPager mViewPager) {
        indicator.setBackgroundColor(context.getResources().getColor(R.color.white));
        CommonNavigator commonNavigator = new CommonNavigator(context);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // A null list yields no titles.
                return indicatorLists == null ? 0 : indicatorLists.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setNormalColor(context.getResources().getColor(R.color.color_333333));
                simplePagerTitleView.setSelectedColor(context.getResources().getColor(R.color.blue));
                simplePagerTitleView.setTextSize(15);
                simplePagerTitleView.setText(indicatorLists.get(index).getTagname());

                // An entry without an icon (image id 0) shows only its title; otherwise the id is
                // loaded as a drawable resource.
                if (indicatorLists.get(index).getImgId() != 0) {
                    // setCompoundDrawables draws only within the drawable's bounds, so they are
                    // set to its minimum size first; without setBounds the icon would not show.
                    Drawable drawable = context.getResources().getDrawable(indicatorLists.get(index).getImgId());
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    simplePagerTitleView.setCompoundDrawables(drawable, null, null, null);
                    // 20 pixels separate the icon from the title text.
                    simplePagerTitleView.setCompoundDrawablePadding(20);
                }
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A tap selects the pager page with the same index as the tab.
                        mViewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // This local shadows the method's MagicIndicator parameter; inside getIndicator
                // the name refers to the new triangle.
                TriangularPagerIndicator indicator = new TriangularPagerIndicator(context);
                indicator.setLineColor(context.getResources().getColor(R.color.blue));
                indicator.setLineHeight(0);
                return indicator;
            }
        });
        commonNavigator.setAdjustMode(true);
        indicator.setNavigator(commonNavigator);
        // Relays the pager's page changes to the indicator, so the triangle follows swipes as well
        // as taps.
        ViewPagerHelper.bind(indicator, mViewPager);
    }
}
