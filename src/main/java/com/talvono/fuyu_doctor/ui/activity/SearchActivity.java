/*
 * Runs a keyword search for clinical trials and lets the user pick one result to return to the
 * caller. Pressing the keyboard's search key sends the trimmed text and the intent's "bundle_type"
 * to QueryHelper, and the reply refills the shared data list shown by the RecyclerView in layout1.
 * Tapping a row calls setData, which fills the text lines in layout2, swaps the panels and stores
 * the row in entity. img_ok then returns entity with result code 8002, and tv_left either goes
 * back to the list or finishes, depending on isClose.
 */
package com.talvono.fuyu_doctor.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talvono.fuyu_doctor.R;
import com.talvono.fuyu_doctor.bean.BaseListEntity;
import com.talvono.fuyu_doctor.bean.ClinicalTrialsResp;
import com.talvono.fuyu_doctor.common.config.HttpConstants;
import com.talvono.fuyu_doctor.common.net.QueryHelper;
import com.talvono.fuyu_doctor.ui.adapter.SearchRcvAdapter;
import com.talvono.fuyu_doctor.ui.base.BaseMvpActivity;
import com.talvono.fuyu_doctor.ui.base.BasePresenter;
import com.talvono.fuyu_doctor.utils.ToastUtils;
import com.talvono.fuyu_doctor.widget.MyScrollView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SearchActivity extends BaseMvpActivity {


    @BindView(R.id.tv_middle)
    TextView tvMiddle;


    /**
     * The "1" is replaced in initData by the "bundle_type" extra, and it becomes null if the
     * intent lacks that extra.
     */
    private String type ="1";



    /**
     * This same list instance is handed to the adapter, and getData changes it in place, so
     * reassigning the field would disconnect the list from what is displayed.
     */
    private List<ClinicalTrialsResp> data = new ArrayList<>();

    /**
     * True while the result list (layout1) is showing and false while a detail panel is open; it
     * chooses what tv_left does.
     */
    private boolean isClose = true;
    private SearchRcvAdapter adapter;


    @BindView(R.id.Rcv_search)
    RecyclerView RcvSearch;
    @BindView(R.id.et_search)
    EditText etSearch;


    @BindView(R.id.tv_tv0)
    TextView tvTv0;
    @BindView(R.id.tv_tv1)
    TextView tvTv1;
    @BindView(R.id.tv_tv2)
    TextView tvTv2;
    @BindView(R.id.tv_tv3)
    TextView tvTv3;
    @BindView(R.id.tv_tv4)
    TextView tvTv4;
    @BindView(R.id.tv_tv5)
    TextView tvTv5;
    @BindView(R.id.tv_tv6)
    TextView tvTv6;
    @BindView(R.id.layout_1)
    LinearLayout layout1;
    @BindView(R.id.layout_2)
    MyScrollView layout2;


    /**
     * Holds the row last opened by setData and stays null until a row is tapped; img_ok returns
     * whatever it holds.
     */
    private ClinicalTrialsResp entity;


    @Override
    protected int getContentViewId() {
        return R.layout.activity_search;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initData() {
        tvMiddle.setText("搜索");
        type = getIntent().getStringExtra("bundle_type");
        // Starts on the list panel, which matches the initial isClose value of true.
        layout1.setVisibility(View.VISIBLE);
        layout2.setVisibility(View.GONE);
        initRcv();


        // Returning true consumes the search action; returning false leaves the key to default
        // handling, which is the case for other actions and for empty input.
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                //判断是否是“搜索”键
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Trimming first means input made only of spaces counts as empty and is
                    // rejected with a toast.
                    String search = etSearch.getText().toString().trim();
                    if (TextUtils.isEmpty(search)) {
                        ToastUtils.showToast("搜索内容不能为空");
                        return false;
                    }
                    hideKeyboard(etSearch);
                    getData(search);
                    return true;
                }
                return false;
            }
        });


    }

    private void initRcv() {


        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        //设置布局管理器
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        //设置为垂直布局，这也是默认的

        RcvSearch.setLayoutManager(mLayoutManager);

        adapter = new SearchRcvAdapter(this, data);
        RcvSearch.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes data directly, which is valid because the adapter displays
                // that same list.
                setData(data.get(position));
            }
        });


    }


    /**
     * A null row is ignored. For the text fields, each line gets its label followed by the value,
     * or the label alone when the value is null or empty. The recruit count on tvTv5 is
     * concatenated with no such check.
     */
    private void setData(ClinicalTrialsResp entity) {
        if (entity == null) {
            return;
        }
        this.entity = entity;
        // Marks the detail panel as open, so the next tv_left press returns to the list instead of
        // closing the activity.
        isClose = false;
        layout2.setVisibility(View.VISIBLE);
        layout1.setVisibility(View.GONE);

        if (!TextUtils.isEmpty(entity.getTestName())) {
            tvTv0.setText("研究名称：" + entity.getTestName());
        } else {
            tvTv0.setText("研究名称：");
        }


        if (!TextUtils.isEmpty(entity.getRegistrationNumber())) {
            tvTv1.setText("1注册号或登记号：" + entity.getRegistrationNumber());
        } else {
            tvTv1.setText("1注册号或登记号：");
        }

        if (!TextUtils.isEmpty(entity.getPrincipal())) {
            tvTv2.setText("2研究负责人：" + entity.getPrincipal());
        } else {
            tvTv2.setText("2研究负责人：");
        }

        if (!TextUtils.isEmpty(entity.getBelongsTo())) {
            tvTv3.setText("3所在单位：" + entity.getBelongsTo());
        } else {
            tvTv3.setText("3所在单位：");
        }

        if (!TextUtils.isEmpty(entity.getStartTime())) {
            tvTv4.setText("4研究启动时间：" + entity.getStartTime());

        } else {
            tvTv4.setText("4研究启动时间：");

        }
        tvTv5.setText("5招募人数：" + entity.getNumber());

        if (!TextUtils.isEmpty(entity.getIncludedStandard())) {
            tvTv6.setText("6患者纳入标准：" + entity.getIncludedStandard());
        } else {
            tvTv6.setText("6患者纳入标准：");
        }



    }


    private void getData(String keyword) {

        // The call runs asynchronously, and Retrofit on Android delivers these callbacks on the
        // main thread, so the adapter can be notified directly.
        QueryHelper.getInstance(this).getClinicalTrialsHouseInfo(type, keyword).enqueue(new Callback<BaseListEntity<ClinicalTrialsResp>>() {
            @Override
            public void onResponse(Call<BaseListEntity<ClinicalTrialsResp>> call, Response<BaseListEntity<ClinicalTrialsResp>> response) {
                // A missing body, or a code other than the success constant, leaves the current
                // list unchanged and shows no message.
                if (response.body() != null) {
                    if (response.body().getCode() == HttpConstants.CODE_REQUEST_SUCCESS) {

                        List<ClinicalTrialsResp> result = response.body().getResult();
                        // Each search replaces the rows of the one before.
                        data.clear();
                        data.addAll(result);
                        adapter.notifyDataSetChanged();
                    }


                }


            }

            @Override
            public void onFailure(Call<BaseListEntity<ClinicalTrialsResp>> call, Throwable throwable) {
                ToastUtils.showToast("网络异常");
                dismissLoadingDialog();

            }
        });


    }

    public void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the soft keyboard by using the window token of the given view, so the view must be
        // attached to a window.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }


    @OnClick({R.id.tv_left, R.id.img_ok})
    public void onViewClicked(View view) {
        // While a result is open, isClose is false, and tv_left returns to the list instead of
        // finishing the activity.
        switch (view.getId()) {
            case R.id.tv_left:
                if (isClose) {
                    finish();
                } else {
                    isClose = true;
                    layout1.setVisibility(View.VISIBLE);
                    layout2.setVisibility(View.GONE);

                }
                break;
            case R.id.img_ok:
                // The caller has to unwrap two levels: the extra "bundle_activity" holds a Bundle,
                // and that Bundle holds the entry under "bundle_DATA". Result code 8002 marks this
                // reply.
                Bundle bundle = new Bundle();
                bundle.putSerializable("bundle_DATA", entity);
                Intent intent = new Intent();
                intent.putExtra("bundle_activity", bundle);

                setResult(8002, intent);
                finish();
                break;
        }
    }
}
