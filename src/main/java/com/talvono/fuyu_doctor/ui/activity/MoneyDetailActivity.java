/*
 * Shows the logged-in user's fund detail records in a vertical list. initData sets the title,
 * creates the adapter over the list field, and then starts one asynchronous request. The adapter
 * must exist before the request starts, because the callback copies the returned rows into that
 * same list and notifies the adapter. After every response or failure, the callback shows or hides
 * the empty-state layout based on the list size and closes the loading dialog.
 */
package com.talvono.fuyu_doctor.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talvono.fuyu_doctor.R;
import com.talvono.fuyu_doctor.bean.BaseListEntity;
import com.talvono.fuyu_doctor.bean.MoneyDetailEntity;
import com.talvono.fuyu_doctor.common.config.HttpConstants;
import com.talvono.fuyu_doctor.common.net.QueryHelper;
import com.talvono.fuyu_doctor.ui.adapter.MoneyDetailRcvAdapter;
import com.talvono.fuyu_doctor.ui.base.BaseMvpActivity;
import com.talvono.fuyu_doctor.ui.base.BasePresenter;
import com.talvono.fuyu_doctor.utils.SharedPreferencesUtils;
import com.talvono.fuyu_doctor.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 资金明细
 */

public class MoneyDetailActivity extends BaseMvpActivity {
    @BindView(R.id.tv_middle)
    TextView tvMiddle;
    @BindView(R.id.money_detail_rcv)
    RecyclerView moneyDetailRcv;
    @BindView(R.id.layout_default_no)
    LinearLayout layoutDefault;

    /**
     * This list is owned by the activity and shared by reference with the adapter, so rows are
     * replaced in place rather than by assigning a new list.
     */
    private List<MoneyDetailEntity> list = new ArrayList<>();
    private MoneyDetailRcvAdapter adapter;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_money_detail;
    }

    @Override
    protected BasePresenter createPresenter() {
        // There is no presenter; the network call is made directly from this activity.
        return null;
    }

    @Override
    protected void initData() {
        tvMiddle.setText("明细");

        initRcv();
        getData();
    }

    private void initRcv() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        moneyDetailRcv.setLayoutManager(manager);
        adapter = new MoneyDetailRcvAdapter(list);
        moneyDetailRcv.setAdapter(adapter);
    }

    private void getData() {
        showLoadingDialog();
        // The query uses the user id held in shared preferences. On Android, Retrofit delivers
        // this callback on the main thread, so it can update views directly.
        QueryHelper.getInstance(MoneyDetailActivity.this).getMoneyDetail(SharedPreferencesUtils.getUserId()).enqueue(new Callback<BaseListEntity<MoneyDetailEntity>>() {
            @Override
            public void onResponse(Call<BaseListEntity<MoneyDetailEntity>> call, Response<BaseListEntity<MoneyDetailEntity>> response) {
                if (response.body() != null) {
                    if (response.body().getCode() == HttpConstants.CODE_REQUEST_SUCCESS) {
                        List<MoneyDetailEntity> result = response.body().getResult();
                        // A null or empty result leaves the list unchanged, so rows from an
                        // earlier load stay. On a first load the list is still empty, so the
                        // empty-state layout appears.
                        if (result != null && result.size() > 0) {
                            list.clear();
                            list.addAll(result);
                            adapter.notifyDataSetChanged();
                        }
                    } else {
                        ToastUtils.showToast(response.body().getMessage());
                    }
                }
                // This also runs when the body is missing or the code is not a success, so the
                // empty-state view matches the list after every response.
                showErrorImg();
                dismissLoadingDialog();
            }

            @Override
            public void onFailure(Call<BaseListEntity<MoneyDetailEntity>> call, Throwable t) {
                ToastUtils.showToast("资金明细获取失败");
                showErrorImg();
                dismissLoadingDialog();
            }
        });
    }

    /**
     * For example, zero rows make the default layout visible, while three rows hide it.
     */
    private void showErrorImg() {
        if (list.size() > 0) {
            layoutDefault.setVisibility(View.GONE);
        } else {
            layoutDefault.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.tv_left, R.id.tv_right})
    public void onViewClicked(View v) {
        // A click on the left title view closes this screen.
        switch (v.getId()) {
            case R.id.tv_left:
                finish();
                break;
        }
    }
}
