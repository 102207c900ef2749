/*
 * Shows a two-tab record screen: a ViewPager holding two fragments, with a MagicIndicator title
 * strip above it. initData sets the fixed title and calls initIndicator. That builds the tab list,
 * ties the strip to the pager and then sets the fragment adapter. Tabs and pages are matched only
 * by position, so the tab list and the fragment list must keep the same order and length. The
 * tv_left view closes the screen.
 */
package com.talvono.fuyu_doctor.ui.activity;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talvono.fuyu_doctor.R;
import com.talvono.fuyu_doctor.bean.IndicatorEntity;
import com.talvono.fuyu_doctor.ui.adapter.MyFragmentAdapter;
import com.talvono.fuyu_doctor.ui.base.BaseMvpActivity;
import com.talvono.fuyu_doctor.ui.base.BasePresenter;
import com.talvono.fuyu_doctor.ui.fragment.WenZhenFragment1;
import com.talvono.fuyu_doctor.ui.fragment.WenZhenFragment2;
import com.talvono.fuyu_doctor.widget.indicator.MagicIndicator;
import com.talvono.fuyu_doctor.widget.indicator.ViewPagerHelper;
import com.talvono.fuyu_doctor.widget.indicator.buildins.commonnavigator.CommonNavigator;
import com.talvono.fuyu_doctor.widget.indicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.talvono.fuyu_doctor.widget.indicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.talvono.fuyu_doctor.widget.indicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.talvono.fuyu_doctor.widget.indicator.buildins.commonnavigator.indicators.TriangularPagerIndicator;
import com.talvono.fuyu_doctor.widget.indicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import com.talvono.fuyu_doctor.widget.indicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 问诊记录
 */
public class WenZhenActivity extends BaseMvpActivity {
    @BindView(R.id.tv_middle)
    TextView tvMiddle;
    @BindView(R.id.order_magic_indicator)
    MagicIndicator orderMagicIndicator;
    @BindView(R.id.tv_label1)
    TextView tvLabel1;
    @BindView(R.id.tv_label2)
    TextView tvLabel2;
    @BindView(R.id.vp)
    ViewPager vp;
    private List<IndicatorEntity> indicatorLists;
    private WenZhenFragment1 fragment1;
    private WenZhenFragment2 fragment2;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_wen_zhen;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initData() {
        tvMiddle.setText("问诊记录");
        initIndicator();
    }

    private void initIndicator() {
        // Each entry pairs an id with a label; getTitleView shows the label through getTagname.
        indicatorLists = new ArrayList<>();
        indicatorLists.add(new IndicatorEntity("0", "待问诊"));
        indicatorLists.add(new IndicatorEntity("1", "已问诊"));
        initIndicator(indicatorLists, orderMagicIndicator, vp);
        List<Fragment> fragments = new ArrayList<>();
        fragment1 = new WenZhenFragment1();
        // Both fragments are created without arguments, unlike those in WenZhenListActivity.
        fragment2 = new WenZhenFragment2();

        fragments.add(fragment1);
        fragments.add(fragment2);

        MyFragmentAdapter myFragmentAdapter = new MyFragmentAdapter(getSupportFragmentManager(), fragments);
        vp.setAdapter(myFragmentAdapter);
    }

    /**
     * 初始化选项卡
     */
    public void initIndicator(final List<IndicatorEntity> indicatorLists, MagicIndicator magicIndicator, final ViewPager mViewPager) {
        // The indicatorLists parameter hides the field of the same name, and the adapter below
        // reads the final parameter.
        magicIndicator.setBackgroundColor(getResources().getColor(R.color.white));
        final CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // A null list gives zero tabs instead of an exception.
                return indicatorLists == null ? 0 : indicatorLists.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView titleView = new ColorTransitionPagerTitleView(context);
                titleView.setNormalColor(context.getResources().getColor(R.color.color_333333));
                titleView.setSelectedColor(context.getResources().getColor(R.color.blue));
                titleView.setTextSize(15);
                // The index runs from 0 to getCount() - 1, so every label comes from the matching
                // list entry.
                titleView.setText(indicatorLists.get(index).getTagname());
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Tapping title i selects pager page i; for example, the second title
                        // (index 1) shows fragment2.
                        mViewPager.setCurrentItem(index);
                    }
                });
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                TriangularPagerIndicator indicator = new TriangularPagerIndicator(context);
                // The indicator uses the same blue as the selected title text.
                indicator.setLineColor(context.getResources().getColor(R.color.blue));
                indicator.setLineHeight(0);
                return indicator;
            }
        });
        commonNavigator.setAdjustMode(true);
        magicIndicator.setNavigator(commonNavigator);
        // Ties the pager's page changes to the strip, so swiping between pages also moves the
        // selected title.
        ViewPagerHelper.bind(magicIndicator, mViewPager);
    }

    @OnClick(R.id.tv_left)
    public void onViewClicked() {
        finish();
    }
}
