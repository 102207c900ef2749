/*
 * Serves the order detail screen through three requests: getData loads a case book record for a
 * case id, jiedan accepts an order via addSecondDoctor with the saved user id, and hulue ignores
 * it via remindOrder. Each request shows the base class's loading dialog before enqueueing and
 * dismisses it in both the success and failure callbacks. Successful results go to
 * OrderDetailsCallBack as initView, goChuBaoGao and onfinsh, in that order, while errors show
 * toasts. initIndicator builds a tab strip bound to a ViewPager.
 */
package com.talvono.fuyu_doctor.ui.fragment.presenter;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.talvono.fuyu_doctor.R;
import com.talvono.fuyu_doctor.bean.BaseResultEntity;
import com.talvono.fuyu_doctor.bean.CaseBookInfoEntity;
import com.talvono.fuyu_doctor.bean.IndicatorEntity;
import com.talvono.fuyu_doctor.common.config.HttpConstants;
import com.talvono.fuyu_doctor.common.net.QueryHelper;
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

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OrderDetailsPresenterOld extends BasePresenterOld {
    private Context context;

    /**
     * Each method answers one request: initView for getData, goChuBaoGao after jiedan succeeds,
     * and onfinsh after hulue succeeds.
     */
    public interface OrderDetailsCallBack {
        void initView(CaseBookInfoEntity data);

        void onfinsh();

        void goChuBaoGao();
    }

    /**
     * May be null; every use checks it, so a presenter without a view still runs its requests and
     * toasts.
     */
    private OrderDetailsCallBack callBack;

    public OrderDetailsPresenterOld(Context context, OrderDetailsCallBack callBack) {
        super(context);
        this.context = context;
        this.callBack = callBack;
    }


    /**
     * 获取订单详情
     */
    public void getData(String caseId) {
        // The dialog goes up before the call; each path through both callbacks below reaches a
        // dismiss, whatever the body holds.
        showLoadingDialog();
        QueryHelper.getInstance(context).getCaseBookInfo(caseId).enqueue(new Callback<BaseResultEntity<CaseBookInfoEntity>>() {
            @Override
            public void onResponse(Call<BaseResultEntity<CaseBookInfoEntity>> call, Response<BaseResultEntity<CaseBookInfoEntity>> response) {
                // A null body shows no toast but still falls through to dismissLoadingDialog.
                if (response.body() != null) {
                    if (response.body().getCode() == HttpConstants.CODE_REQUEST_SUCCESS) {
                        CaseBookInfoEntity data = response.body().getResult();
                        if (data != null && callBack != null) {
                            callBack.initView(data);
                        }
                    } else {
                        ToastUtils.showToast(response.body().getMessage());
                    }
                }

                // Sits outside the body checks so the dialog closes on success, on an error code
                // and on a null body alike.
                dismissLoadingDialog();
            }

            @Override
            public void onFailure(Call<BaseResultEntity<CaseBookInfoEntity>> call, Throwable t) {
                ToastUtils.showToast("订单信息获取失败");
                dismissLoadingDialog();
            }
        });
    }

    /**
     * 二方医生接单
     */
    public void jiedan(String id) {
        showLoadingDialog();
        // Sends the order id together with the saved user id as the accepting doctor.
        QueryHelper.getInstance(context).addSecondDoctor(id, SharedPreferencesUtils.getUserId()).enqueue(new Callback<BaseResultEntity>() {
            @Override
            public void onResponse(Call<BaseResultEntity> call, Response<BaseResultEntity> response) {
                if (response.body() != null) {
                    // Only a success code reaches goChuBaoGao; an error code shows the server's
                    // message instead.
                    if (response.body().getCode() == HttpConstants.CODE_REQUEST_SUCCESS) {
                        ToastUtils.showToast("成功接单 ");
                        if (callBack != null) {
                            callBack.goChuBaoGao();
                        }
                    } else {
                        ToastUtils.showToast(response.body().getMessage());
                    }
                }

                dismissLoadingDialog();
            }

            @Override
            public void onFailure(Call<BaseResultEntity> call, Throwable t) {
                // On failure nothing is sent to the view, so the screen remains as it was for
                // another try.
                ToastUtils.showToast("接单失败，请重试 ");
                dismissLoadingDialog();
            }
        });
    }

    /**
     * 忽略病情提醒
     */
    public void hulue(String id) {
        showLoadingDialog();
        // remindOrder receives the order id and the saved user id.
        QueryHelper.getInstance(context).remindOrder(id, SharedPreferencesUtils.getUserId()).enqueue(new Callback<BaseResultEntity>() {
            @Override
            public void onResponse(Call<BaseResultEntity> call, Response<BaseResultEntity> response) {
                if (response.body() != null) {
                    if (response.body().getCode() == HttpConstants.CODE_REQUEST_SUCCESS) {
                        ToastUtils.showToast("忽略成功 ");
                        // onfinsh runs only for a success code, after the toast.
                        if (callBack != null) callBack.onfinsh();
                    } else {
                        ToastUtils.showToast(response.body().getMessage());
                    }
                }
                dismissLoadingDialog();
            }

            @Override
            public void onFailure(Call<BaseResultEntity> call, Throwable t) {
                ToastUtils.showToast("忽略失败，请重试 ");
                // Mirrors onResponse, so a failed ignore also closes the dialog.
                dismissLoadingDialog();
            }
        });
    }

    /**
     * Same tab strip pattern as the other presenters, with size 20 titles and the line in
     * MODE_WRAP_CONTENT rather than MODE_EXACTLY.
     */
    public void initIndicator(final List<IndicatorEntity> indicatorLists, MagicIndicator indicator, final ViewPager mViewPager) {
        indicator.setBackgroundColor(context.getResources().getColor(R.color.white));
        CommonNavigator commonNavigator = new CommonNavigator(context);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // A null list yields no tabs.
                return indicatorLists == null ? 0 : indicatorLists.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setNormalColor(context.getResources().getColor(R.color.color_333333));
                simplePagerTitleView.setSelectedColor(context.getResources().getColor(R.color.blue));
                simplePagerTitleView.setTextSize(20);
                simplePagerTitleView.setText(indicatorLists.get(index).getTagname());
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a title selects the pager page with the matching index.
                        mViewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                linePagerIndicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                linePagerIndicator.setColors(context.getResources().getColor(R.color.blue));
                return linePagerIndicator;
            }
        });
        commonNavigator.setAdjustMode(true);
        indicator.setNavigator(commonNavigator);
        // Relays the pager's page changes to the indicator, so the line follows swipes as well as
        // taps.
        ViewPagerHelper.bind(indicator, mViewPager);
    }
}
