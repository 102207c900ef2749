/*
 * Shows a consultation list split into three status tabs, each backed by its own fragment in a
 * ViewPager. initData takes an optional title and consultation type from the "bundle_activity"
 * extras and puts the title in the top bar. Then initIndicator builds the tabs, gives every
 * fragment the type and sets the pager adapter. The tab strip maps tab index i to pager page i, so
 * the status list and the fragment list must stay in the same order. The tv_left view closes the
 * screen.
 */
package com.talvono.fuyu_doctor.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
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
import com.talvono.fuyu_doctor.ui.fragment.WenZhenFragment3;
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
public class WenZhenListActivity extends BaseMvpActivity {
    @BindView(R.id.tv_middle)
    TextView tvMiddle;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.vp)
    ViewPager vp;
    private List<IndicatorEntity> indicatorLists;
    private WenZhenFragment1 fragment1;
    private WenZhenFragment2 fragment2;
    private WenZhenFragment3 fragment3;
    private String title = "图文问诊";
    /**
     * Sent to every fragment as the string "bundle_type", which they query as medClassCode; 1
     * becomes "1".
     */
    private int type = 1;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_wen_zhen_list;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initData() {
        Bundle bundle = getIntent().getBundleExtra("bundle_activity");
        // HomeFragment sends "bundle_title" and the int "bundle_type" (video 4, voice 2, text 1).
        // An empty title or a missing type keeps the default.
        if (bundle != null && !TextUtils.isEmpty(bundle.getString("bundle_title"))) {
            title = bundle.getString("bundle_title");
        }
        if (bundle != null) {
            // getInt with the current value as fallback keeps 1 when the key is absent, and also
            // when the value was stored as another type.
            type = bundle.getInt("bundle_type", type);
        }
        tvMiddle.setText(title);
        // initIndicator reads type, so it has to be called only after the bundle has been read.
        initIndicator();
    }

    private void initIndicator() {
        indicatorLists = new ArrayList<>();
        //状态：0-未开始,1-进行中,2-已结束
        indicatorLists.add(new IndicatorEntity("0", "未开始"));
        indicatorLists.add(new IndicatorEntity("1", "进行中"));
        indicatorLists.add(new IndicatorEntity("2", "已结束"));
        initIndicator(indicatorLists, magicIndicator, vp);
        List<Fragment> fragments = new ArrayList<>();
        // The type is sent as a string built by concatenation; for example, a type of 4 becomes
        // "4".
        Bundle bundle = new Bundle();
        bundle.putString("bundle_type", "" + type);
        fragment1 = new WenZhenFragment1();
        fragment2 = new WenZhenFragment2();
        fragment3 = new WenZhenFragment3();
        // All three fragments receive the same Bundle instance, so each sees the same bundle_type
        // value.
        fragment1.setArguments(bundle);
        fragment2.setArguments(bundle);
        fragment3.setArguments(bundle);
        // The order in which fragments are added fixes the page order: page 0 is not started, page
        // 1 in progress and page 2 ended, matching the tab ids above.
        fragments.add(fragment1);
        fragments.add(fragment2);
        fragments.add(fragment3);

        MyFragmentAdapter myFragmentAdapter = new MyFragmentAdapter(getSupportFragmentManager(), fragments);
        vp.setAdapter(myFragmentAdapter);
    }

    /**
     * 初始化选项卡
     */
    public void initIndicator(final List<IndicatorEntity> indicatorLists, MagicIndicator magicIndicator, final ViewPager mViewPager) {
        // The list parameter hides the field of the same name; the anonymous adapter captures the
        // parameter.
        magicIndicator.setBackgroundColor(getResources().getColor(R.color.white));
        final CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // A null list yields zero titles instead of an exception.
                return indicatorLists == null ? 0 : indicatorLists.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView titleView = new ColorTransitionPagerTitleView(context);
                titleView.setNormalColor(context.getResources().getColor(R.color.color_333333));
                titleView.setSelectedColor(context.getResources().getColor(R.color.blue));
                titleView.setTextSize(15);
                titleView.setText(indicatorLists.get(index).getTagname());
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A tap on title i moves the pager to page i; for example, index 2 shows
                        // fragment3.
                        mViewPager.setCurrentItem(index);
                    }
                });
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                TriangularPagerIndicator indicator = new TriangularPagerIndicator(context);
                // The triangle uses the same blue as the selected title.
                indicator.setLineColor(context.getResources().getColor(R.color.blue));
                indicator.setLineHeight(0);
                return indicator;
            }
        });
        commonNavigator.setAdjustMode(true);
        magicIndicator.setNavigator(commonNavigator);
        // Ties the pager to the strip, so swiping pages also updates the highlighted title.
        ViewPagerHelper.bind(magicIndicator, mViewPager);
    }

    @OnClick(R.id.tv_left)
    public void onViewClicked() {
        finish();
    }
}
