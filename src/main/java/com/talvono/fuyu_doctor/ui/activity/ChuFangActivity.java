/*
 * Shows the current user's prescriptions in a vertical list and opens a chosen one as a web page.
 * initData sets the title, builds the RecyclerView around the shared list, then fetches
 * prescriptions for the stored user id. The callback appends results to that same list and
 * refreshes the adapter, so the adapter and both click paths index the same data. The item click
 * listener and the adapter callback go(int) both open WebWenZhenCommonActivity with a title and an
 * address ending in the row's prescription id, but they use different page paths.
 */
package com.talvono.fuyu_doctor.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talvono.fuyu_doctor.R;
import com.talvono.fuyu_doctor.bean.BaseListEntity;
import com.talvono.fuyu_doctor.bean.PrescriptionEntity;
import com.talvono.fuyu_doctor.common.config.HttpConstants;
import com.talvono.fuyu_doctor.common.net.QueryHelper;
import com.talvono.fuyu_doctor.ui.adapter.ChuFangRcvAdapter;
import com.talvono.fuyu_doctor.ui.base.BaseMvpActivity;
import com.talvono.fuyu_doctor.ui.base.BasePresenter;
import com.talvono.fuyu_doctor.utils.SharedPreferencesUtils;
import com.talvono.fuyu_doctor.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

//处方信息
public class ChuFangActivity extends BaseMvpActivity implements ChuFangRcvAdapter.ChuFangRcvAdapterCallBack {

  /**
   * Shared with the adapter; it is only ever appended to and never replaced, so
   * notifyDataSetChanged picks up the new rows.
   */
  private List<PrescriptionEntity> list=new ArrayList<>();

  private ChuFangRcvAdapter adapter;

  @BindView(R.id.tv_middle)
  TextView tvMiddle;

  @BindView(R.id.rcv)
  RecyclerView rcv;

  @Override
  protected int getContentViewId() {
    return R.layout.activity_chu_fang;
  }

  @Override
  protected void initData() {
    tvMiddle.setText("我的处方");
    initRcv();
    getData();
  }

  private void initRcv() {
    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
    linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
    rcv.setLayoutManager(linearLayoutManager);
    // The adapter receives the activity, which implements its callback interface, together with
    // the list that getData fills later.
    adapter = new ChuFangRcvAdapter(this, this, list);
    rcv.setAdapter(adapter);

    adapter.setOnItemClickListener((adapter, view, i) -> {
      Bundle bundle = new Bundle();
      bundle.putString("bundle_title", "电子处方");
      // Position i indexes the shared list: tapping the third row reads list.get(2) and appends
      // its prescription id as therapyId.
      bundle.putString("bundle_DATA", "https://h5.example:8001/doctorH5/#/prescription?therapyId="+list.get(i).getPrescriptionInfo2Resp().getId());
      startActivity(WebWenZhenCommonActivity.class, bundle);
    });
  }

  private void getData() {
    // Both callbacks dismiss the dialog, including when the body is null, so it never outlives the
    // request.
    showLoadingDialog();
    QueryHelper.getInstance(this).getPrescription(SharedPreferencesUtils.getUserId())
            .enqueue(new Callback<BaseListEntity<PrescriptionEntity>>() {
              @Override
              public void onResponse(Call<BaseListEntity<PrescriptionEntity>> call, Response<BaseListEntity<PrescriptionEntity>> response) {
                // A null body, as Retrofit gives for an HTTP error status, shows no message. A
                // success code with a null or empty result leaves the list unchanged and shows
                // nothing.
                if (response.body() != null) {
                  if (response.body() .getCode() == HttpConstants.CODE_REQUEST_SUCCESS) {
                    List<PrescriptionEntity> resultList=response.body().getResult();
                    if(resultList!=null &&resultList.size()>0){
                      list.addAll(resultList);
                      adapter.notifyDataSetChanged();
                    }
                  } else {
                    ToastUtils.showToast(response.body().getMessage());
                  }

                }
                dismissLoadingDialog();
              }

              @Override
              public void onFailure(Call<BaseListEntity<PrescriptionEntity>> call, Throwable t) {
                // Covers transport failures such as no connection or a reply that cannot be
                // parsed.
                ToastUtils.showToast("网络异常");
                dismissLoadingDialog();
              }
            });
  }

  @OnClick(R.id.tv_left)
  public void onViewClicked() {
    finish();
  }

  @Override
  protected BasePresenter createPresenter() {
    return null;
  }


  //处方单条点击事件
  @Override
  public void go(int i) {
    // Called by the adapter with a row position. Like the item click, it reads that row from the
    // shared list, but it uses a different page path in the address.
    Bundle bundle = new Bundle();
    bundle.putString("bundle_title", "电子处方");
    bundle.putString("bundle_DATA","https://h5.example:8001/doctorH5/#/open-prescription?therapyId="+ list.get(i).getPrescriptionInfo2Resp().getId());
    startActivity(WebWenZhenCommonActivity.class, bundle);

  }
}
