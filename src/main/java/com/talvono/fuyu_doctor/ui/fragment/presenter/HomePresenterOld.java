/*
 * Drives the home screen's banner carousel and its tab indicators. FreshViewPager and finshLabel
 * both request index data for the saved user id. FreshViewPager refills bannerList, which
 * initViewPager handed to the pager adapter, rebuilds one dot per banner and restarts auto-scroll;
 * finshLabel only forwards the index counts to HomeView. The page listener from initViewPager and
 * the refresh path share lastPosition to move the selected dot, and a single Handler advances the
 * pager every 3000 ms. initViewPager must run before FreshViewPager; initIndicator ties a tab
 * strip to a ViewPager, while initIndicator2 builds it unbound and selects Constant.HOME_POSITION.
 */
package com.talvono.fuyu_doctor.ui.fragment.presenter;

import android.content.Context;
import android.os.Handler;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.talvono.fuyu_doctor.R;
import com.talvono.fuyu_doctor.bean.BannerEntity;
import com.talvono.fuyu_doctor.bean.BaseResultEntity;
import com.talvono.fuyu_doctor.bean.IndexEntity;
import com.talvono.fuyu_doctor.bean.IndicatorEntity;
import com.talvono.fuyu_doctor.common.config.Constant;
import com.talvono.fuyu_doctor.common.config.HttpConstants;
import com.talvono.fuyu_doctor.common.net.QueryHelper;
import com.talvono.fuyu_doctor.ui.adapter.HomeImagePagerAdapter;
import com.talvono.fuyu_doctor.ui.base.BasePresenterOld;
import com.talvono.fuyu_doctor.utils.SharedPreferencesUtils;
import com.talvono.fuyu_doctor.utils.ToastUtils;
import com.talvono.fuyu_doctor.widget.indicator.MagicIndicator;
import com.talvono.fuyu_doctor.widget.indicator.ViewPagerHelper;
import com.talvono.fuyu_doctor.widget.indicator.buildins.commonnavigator.CommonNavigator;
import com.talvono.fuyu_doctor.widget.indicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.talvono.fuyu_doctor.widget.indicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.talvono.fuyu_doctor.widget.indicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.talvono.fuyu_doctor.widget.indicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import com.talvono.fuyu_doctor.widget.indicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import com.talvono.fuyu_doctor.widget.indicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Passes itself to the adapter as the banner click callback, so taps on a banner arrive in
 * onBannerClick.
 */
public class HomePresenterOld extends BasePresenterOld implements HomeImagePagerAdapter.onBannerCallBack {
    private QueryHelper queryHelper;
    private HomeView mCallBack;
    private Context context;
    /**
     * The same instance is handed to HomeImagePagerAdapter in initViewPager; FreshViewPager clears
     * and refills it in place before notifyDataSetChanged, and onPageSelected uses its size as the
     * modulus for dot positions.
     */
    private List<BannerEntity> bannerList = new ArrayList<>();
    //声明当前轮播图所在的位置
    int lastPosition;
    private HomeImagePagerAdapter pagerAdapter;
    /**
     * Created lazily by initHandler and reused afterwards; FreshViewPager clears all its pending
     * messages before restarting the loop, so repeated refreshes leave a single self-reposting
     * runnable.
     */
    private Handler mHandler;

    /**
     * Receives the index counts fetched by finshLabel; the presenter skips the call when it was
     * built with a null view.
     */
    public interface HomeView {

        void notifylabel(IndexEntity.IndexNumBean indexNum);
    }

    public HomePresenterOld(Context context, HomeView callBack) {
        super(context);
        this.context = context;
        this.mCallBack = callBack;
        // One QueryHelper is looked up per presenter and reused by both index requests.
        queryHelper = QueryHelper.getInstance(context);
    }

    /**
     * Fetches the index data and rebuilds the banners and their dots. initViewPager must run
     * first, because pagerAdapter is assigned only there. An empty or missing banner list leaves
     * the current banners, dots and auto-scroll as they are.
     */
    public void FreshViewPager(final LinearLayout home_ll_doc_guide, final ViewPager home_vp) {
        // Retrofit runs this call in the background and delivers the callback on Android's main
        // thread, which is why the callback may touch views directly.
        queryHelper.getIndex(SharedPreferencesUtils.getUserId()).enqueue(new Callback<BaseResultEntity<IndexEntity>>() {
            @Override
            public void onResponse(Call<BaseResultEntity<IndexEntity>> call, Response<BaseResultEntity<IndexEntity>> response) {
                // A null body, as Retrofit gives for an HTTP error status, is ignored without any
                // toast.
                if (response.body() != null) {
                    if (response.body().getCode() == HttpConstants.CODE_REQUEST_SUCCESS) {
                        IndexEntity data = response.body().getResult();
                        if (data != null && data.getBanner() != null && data.getBanner().size() > 0) {
                            // Cancels the previous auto-scroll runnable; without this each refresh
                            // would start another loop and the pager would advance once per loop
                            // every 3000 ms.
                            if (mHandler != null) mHandler.removeCallbacksAndMessages(null);
                            // Matches the first dot, which is selected below; a stale value from a
                            // longer list, say 4 after five banners, would point past the three
                            // dots a new three-banner list gets.
                            lastPosition = 0;
                            bannerList.clear();
                            bannerList.addAll(data.getBanner());
                            home_ll_doc_guide.removeAllViews();
                            // Builds one dot per banner, selected only at index 0: with 3 banners
                            // the strip holds dots 0, 1 and 2 with only dot 0 selected.
                            for (int i = 0; i < bannerList.size(); i++) {
                                ImageView imageView = new ImageView(context);
                                imageView.setImageResource(R.drawable.selector_point_selector);
                                // 10 pixels of left padding separate neighbouring dots.
                                imageView.setPadding(10, 0, 0, 0);
                                if (i > 0) {
                                    imageView.setSelected(false);
                                } else {
                                    imageView.setSelected(true);
                                }
                                home_ll_doc_guide.addView(imageView);
                            }
                            // Runs only after bannerList is refilled, so the pager rebuilds its
                            // pages from the new banners.
                            pagerAdapter.notifyDataSetChanged();
                            // Schedules the first automatic advance 3000 ms from now.
                            initHandler(home_vp);
                        }


                    } else {
                        // A non-success code shows the server's message and leaves the current
                        // banners untouched.
                        ToastUtils.showToast(response.body().getMessage());
                    }
                }

            }

            @Override
            public void onFailure(Call<BaseResultEntity<IndexEntity>> call, Throwable t) {
                // A transport failure shows a fixed toast; the banners already on screen stay.
                ToastUtils.showToast("banner列表获取失败");
            }
        });
    }

    /**
     * Repeats the same index request as FreshViewPager but uses only the index counts, leaving
     * banners and dots alone.
     */
    public void finshLabel() {
        queryHelper.getIndex(SharedPreferencesUtils.getUserId()).enqueue(new Callback<BaseResultEntity<IndexEntity>>() {
            @Override
            public void onResponse(Call<BaseResultEntity<IndexEntity>> call, Response<BaseResultEntity<IndexEntity>> response) {
                if (response.body() != null) {
                    if (response.body().getCode() == HttpConstants.CODE_REQUEST_SUCCESS) {
                        IndexEntity data = response.body().getResult();
                        // Missing counts or a missing view simply drop the result.
                        if (data != null && data.getIndexNum() != null) {
                            if (mCallBack != null)
                                mCallBack.notifylabel(data.getIndexNum());
                        }

                    } else {
                        ToastUtils.showToast(response.body().getMessage());
                    }
                }

            }

            @Override
            public void onFailure(Call<BaseResultEntity<IndexEntity>> call, Throwable t) {
                ToastUtils.showToast("");
            }
        });
    }

    /**
     * 初始化轮播图
     */
    public void initViewPager(final LinearLayout home_ll_doc_guide, final ViewPager home_vp) {
        // 设置适配器
        pagerAdapter = new HomeImagePagerAdapter(context, bannerList,
                this);
        // The adapter is attached here while bannerList may still be empty; FreshViewPager later
        // fills the pages through notifyDataSetChanged alone.
        home_vp.setAdapter(pagerAdapter);

        /**
         * ViewPager页面跳转的监听
         */

        home_vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // With no banners the modulo below would divide by zero, so the selection is
                // ignored. Otherwise the page index is folded onto the dots: with 3 banners,
                // position 7 gives dot 7 % 3 = 1.
                if (bannerList.size() == 0) {
                    return;
                }
                // 1.获取当前ViewPager所在的位置
                int currentPager = position % bannerList.size();
                // 2.将正在被选中小圆点设置为选中状态
                home_ll_doc_guide.getChildAt(currentPager).setSelected(true);
                // 3.将上一次被选中的小圆点设置成未选中状态
                home_ll_doc_guide.getChildAt(lastPosition).setSelected(false);
                // 4.将上一次的position更新为当前位置
                lastPosition = currentPager;

            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

    }

    // 设置自动轮播
    private void initHandler(final ViewPager home_vp) {
        // 在handler中将数据延迟
        if (mHandler == null)
            mHandler = new Handler();

        // An empty list starts no loop; scrolling begins from the FreshViewPager call that
        // supplies banners.
        if (bannerList.size() > 0) {
            // The runnable first fires 3000 ms after scheduling and then re-posts itself;
            // FreshViewPager's removeCallbacksAndMessages also stops this loop.
            mHandler.postDelayed(new Runnable() {

                @Override
                public void run() {
                    // A pager no longer in a window (its screen destroyed) ends the scrolling, so
                    // the handler lets go of it.
                    if (!ViewCompat.isAttachedToWindow(home_vp)) return;
                    int currentItem = home_vp.getCurrentItem();
                    // Wraps from the last page back to the first using the adapter's count: with a
                    // count of 3 the pages go 0, 1, 2, 0.
                    if (currentItem == home_vp.getAdapter().getCount() - 1) {
                        home_vp.setCurrentItem(0);
                    } else {
                        home_vp.setCurrentItem(++currentItem);
                    }
                    // 设置完成后，再将数据发出去
                    mHandler.postDelayed(this, 3000);
                }
            }, 3000);
        }

    }

    /**
     * banner图点击
     */
    @Override
    public void onBannerClick(String id) {
        // The banner id is ignored; a tap only shows a fixed toast.
        ToastUtils.showToast("图片点击");
    }

    /**
     * 指示器，与ViewPager绑定
     */
    public void initIndicator(final List<IndicatorEntity> indicatorLists, MagicIndicator indicator, final ViewPager mViewPager) {
        indicator.setBackgroundColor(context.getResources().getColor(R.color.white));
        CommonNavigator commonNavigator = new CommonNavigator(context);
        // A null list yields zero titles instead of failing.
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return indicatorLists == null ? 0 : indicatorLists.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setNormalColor(context.getResources().getColor(R.color.color_333333));
                simplePagerTitleView.setSelectedColor(context.getResources().getColor(R.color.blue));
                simplePagerTitleView.setTextSize(16);
                simplePagerTitleView.setText(indicatorLists.get(index).getTagname());
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a title moves the pager to the page with the same index as the
                        // tab.
                        mViewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                // The line uses MODE_EXACTLY here, unlike the MODE_WRAP_CONTENT of
                // OrderDetailsPresenterOld.
                linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                linePagerIndicator.setColors(context.getResources().getColor(R.color.blue));

                return linePagerIndicator;
            }
        });
        commonNavigator.setAdjustMode(true);
        indicator.setNavigator(commonNavigator);
        // Connects the indicator to the pager's page changes; initIndicator2 leaves this out and
        // sets the selection by hand instead.
        ViewPagerHelper.bind(indicator, mViewPager);
    }

    /**
     * 指示器，不绑定ViewPager，选中Constant.HOME_POSITION
     */
    public void initIndicator2(final List<IndicatorEntity> indicatorLists, MagicIndicator indicator, final ViewPager mViewPager) {
        // Same tab strip as initIndicator, but with size 18 titles and no pager binding.
        indicator.setBackgroundColor(context.getResources().getColor(R.color.white));
        CommonNavigator commonNavigator = new CommonNavigator(context);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return indicatorLists == null ? 0 : indicatorLists.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setNormalColor(context.getResources().getColor(R.color.color_333333));
                simplePagerTitleView.setSelectedColor(context.getResources().getColor(R.color.blue));
                simplePagerTitleView.setTextSize(18);
                simplePagerTitleView.setText(indicatorLists.get(index).getTagname());
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Clicks move mViewPager only; nothing here updates the indicator's
                        // selection.
                        mViewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                linePagerIndicator.setColors(context.getResources().getColor(R.color.blue));
                return linePagerIndicator;
            }
        });
        commonNavigator.setAdjustMode(true);
        indicator.setNavigator(commonNavigator);

        // With no binding, the highlighted tab is set once by calling onPageSelected directly with
        // Constant.HOME_POSITION.
        indicator.onPageSelected(Constant.HOME_POSITION);
    }
}
