/*
 * Shows the user's wallet: the balance, whether a bank account is bound, and a short preview of
 * fund detail records. It also links to the bank card, card binding, withdrawal and full detail
 * screens. initData only sets up the title bar and the list adapter. Both network loads run from
 * onResume, so the balance, bind state and preview are fetched again each time the activity
 * resumes. Each load shows the loading dialog and closes it in its own callback.
 */
package com.talvono.fuyu_doctor.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talvono.fuyu_doctor.R;
import com.talvono.fuyu_doctor.bean.BaseListEntity;
import com.talvono.fuyu_doctor.bean.BaseResultEntity;
import com.talvono.fuyu_doctor.bean.DoctorGradeEntity;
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
 * 我的钱包
 */

public class MyWalletActivity extends BaseMvpActivity {
    @BindView(R.id.tv_middle)
    TextView tvMiddle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_yue)
    TextView tvYue;
    @BindView(R.id.tv_bangding)
    TextView tvBangDing;
    @BindView(R.id.tv_tixian)
    TextView tvTiXian;
    @BindView(R.id.tv_gengduo)
    TextView tvGengduo;
    @BindView(R.id.rcv)
    RecyclerView rcv;


    /**
     * This list is shared with the adapter and refilled in place, and loadMoneyDetails never puts
     * more than ten rows in it.
     */
    private List<MoneyDetailEntity> list = new ArrayList<>();
    private MoneyDetailRcvAdapter adapter;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_my_wallet;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initData() {
        tvMiddle.setText("钱包");
        // The right title view is made visible and labelled so that it leads to the bank card
        // screen.
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("银行卡");

        // No load starts here; onResume runs both loads.
        initRcv();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The two requests run at the same time, and each one calls dismissLoadingDialog when it
        // finishes.
        loadDoctorGrade();
        loadMoneyDetails();
    }

    private void loadDoctorGrade() {
        showLoadingDialog();
        QueryHelper.getInstance(this).getDoctorGrade(SharedPreferencesUtils.getUserId()).enqueue(new Callback<BaseResultEntity<DoctorGradeEntity>>() {
            @Override
            public void onResponse(Call<BaseResultEntity<DoctorGradeEntity>> call, Response<BaseResultEntity<DoctorGradeEntity>> response) {
                if (response.body() != null) {
                    if (response.body().getCode() == HttpConstants.CODE_REQUEST_SUCCESS) {
                        DoctorGradeEntity result = response.body().getResult();
                        if (result != null) {
                            // Concatenating with an empty string converts the balance value to
                            // text for display.
                            tvYue.setText("" + result.getDoctorMoney());
                            // A non-empty bank account means a card is bound, so the withdrawal
                            // link replaces the bind link. A null or empty account shows the bind
                            // link instead.
                            if (!TextUtils.isEmpty(result.getBankAccount())) {
                                tvBangDing.setVisibility(View.GONE);
                                tvTiXian.setVisibility(View.VISIBLE);
                            } else {
                                tvBangDing.setVisibility(View.VISIBLE);
                                tvTiXian.setVisibility(View.GONE);
                            }
                        }
                    } else {
                        ToastUtils.showToast(response.body().getMessage());
                    }
                }
                // This runs after a missing body or an error code as well, so the dialog closes
                // after every response.
                dismissLoadingDialog();
            }

            @Override
            public void onFailure(Call<BaseResultEntity<DoctorGradeEntity>> call, Throwable t) {
                ToastUtils.showToast("信息获取失败");
                dismissLoadingDialog();
            }
        });
    }

    private void initRcv() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rcv.setLayoutManager(manager);
        adapter = new MoneyDetailRcvAdapter(list);
        rcv.setAdapter(adapter);
    }

    private void loadMoneyDetails() {
        showLoadingDialog();
        QueryHelper.getInstance(this).getMoneyDetail(SharedPreferencesUtils.getUserId()).enqueue(new Callback<BaseListEntity<MoneyDetailEntity>>() {
            @Override
            public void onResponse(Call<BaseListEntity<MoneyDetailEntity>> call, Response<BaseListEntity<MoneyDetailEntity>> response) {
                if (response.body() != null) {
                    if (response.body().getCode() == HttpConstants.CODE_REQUEST_SUCCESS) {
                        List<MoneyDetailEntity> result = response.body().getResult();
                        // A null or empty result leaves the previous preview rows showing.
                        if (result != null && result.size() > 0) {
                            list.clear();
                            List<MoneyDetailEntity> previewRows;
                            // This caps the preview at ten rows. For example, with 25 results
                            // subList(0, 10) keeps indexes 0 to 9, and with 7 results all seven
                            // are used.
                            if (result.size() > 10) {
                                previewRows = result.subList(0, 10);
                            } else {
                                previewRows = result;
                            }
                            // addAll copies the rows into list, so list does not remain a view
                            // onto the response's sublist.
                            list.addAll(previewRows);
                            adapter.notifyDataSetChanged();
                        }
                    } else {
                        ToastUtils.showToast(response.body().getMessage());
                    }
                }
                dismissLoadingDialog();
            }

            @Override
            public void onFailure(Call<BaseListEntity<MoneyDetailEntity>> call, Throwable t) {
                ToastUtils.showToast("资金明细获取失败");
                dismissLoadingDialog();
            }
        });
    }

    @OnClick({R.id.tv_bangding, R.id.tv_tixian, R.id.tv_gengduo, R.id.tv_left, R.id.tv_right})
    public void onViewClicked(View v) {
        // Each id opens its own screen, except tv_left, which closes this one.
        switch (v.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.tv_right:
                startActivity(YinHangKaActivity.class);
                break;
            case R.id.tv_bangding:
                startActivity(BindBankActivity.class);
                break;
            case R.id.tv_tixian:
                startActivity(TiXianActivity.class);
                break;
            case R.id.tv_gengduo:
                startActivity(MoneyDetailActivity.class);
                break;
        }
    }
}
