/*
 * Lists the prescriptions the server returns for an id read from the launching intent, and opens
 * the web view of a tapped prescription. initData sets the title, reads the id, builds the adapter
 * over the shared list field, then sends the request. The callback appends results to that same
 * list and notifies the adapter, which is why initRcv must run before getData. Tapping a row that
 * has a prescription id starts WebRecipeActivity with type 2, and the left title button finishes
 * the screen.
 */
package com.talvono.fuyu_doctor.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talvono.fuyu_doctor.R;
import com.talvono.fuyu_doctor.bean.BaseListEntity;
import com.talvono.fuyu_doctor.bean.RecipeListBean;
import com.talvono.fuyu_doctor.common.config.HttpConstants;
import com.talvono.fuyu_doctor.common.net.QueryHelper;
import com.talvono.fuyu_doctor.ui.adapter.RecipeRcvAdapter;
import com.talvono.fuyu_doctor.ui.base.BaseMvpActivity;
import com.talvono.fuyu_doctor.ui.base.BasePresenter;
import com.talvono.fuyu_doctor.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RecipeListActivity extends BaseMvpActivity {

    @BindView(R.id.tv_middle)
    TextView tvMiddle;
    @BindView(R.id.rcv)
    RecyclerView rcv;
    private RecipeRcvAdapter adapter;
    /**
     * The adapter is built over this exact list instance, so new items must be added to it, not to
     * a replacement list, for the adapter to show them.
     */
    private List<RecipeListBean> list = new ArrayList<>();

    /**
     * Read from the bundle_orderid extra; it stays null when no bundle is passed, and the request
     * is still sent with that value.
     */
    private String doctorId;

    @Override
    protected void initData() {
        tvMiddle.setText("电子处方");
        Bundle bundle = getIntent().getBundleExtra("bundle_activity");
        if (bundle != null) {
            doctorId = bundle.getString("bundle_orderid");
        } else {
            ToastUtils.showToast("网络异常，订单ID为空");
        }
        // The adapter must exist before getData, because the response handler calls
        // adapter.notifyDataSetChanged.
        initRcv();
        getData();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_recipe_list;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    private void initRcv() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rcv.setLayoutManager(manager);
        adapter = new RecipeRcvAdapter(this, list);
        rcv.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Rows whose prescription id is null or empty ignore taps.
                if (!TextUtils.isEmpty(list.get(position).getPrescriptionId())) {
                    Bundle bundle = new Bundle();
                    bundle.putString("bundle_id", list.get(position).getPrescriptionId());
                    // Type 2 is what this list passes for an existing prescription, while
                    // RecipeActivity passes 1 right after creating one.
                    bundle.putInt("bundle_type", 2);
                    startActivity(WebRecipeActivity.class, bundle);
                }
            }
        });
    }

    private void getData() {
        showLoadingDialog();
        QueryHelper.getInstance(this).getPrescriptionList(doctorId)
                .enqueue(new Callback<BaseListEntity<RecipeListBean>>() {
                    @Override
                    public void onResponse(Call<BaseListEntity<RecipeListBean>> call, Response<BaseListEntity<RecipeListBean>> response) {
                        if (response.body() != null) {
                            int code = response.body().getCode();
                            if (code == HttpConstants.CODE_REQUEST_SUCCESS) {
                                List<RecipeListBean> beanList = response.body().getResult();
                                // Results are appended and never replace earlier ones. A null or
                                // empty result leaves the list untouched with no message, and a
                                // non-success code is also silent.
                                if (beanList != null && beanList.size() > 0) {
                                    list.addAll(beanList);
                                    adapter.notifyDataSetChanged();
                                }
                            }
                        }
                        // The dialog is dismissed on every response, including one with a null
                        // body.
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onFailure(Call<BaseListEntity<RecipeListBean>> call, Throwable t) {
                        ToastUtils.showToast("网络异常");
                        dismissLoadingDialog();
                    }
                });
    }

    @OnClick(R.id.tv_left)
    public void onViewClicked() {
        finish();
    }
}
