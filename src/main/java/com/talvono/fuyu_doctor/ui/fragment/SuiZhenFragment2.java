/*
 * Lists WenZhenItemEntity rows for the stored user from QueryHelper.getTherapyList and turns row
 * clicks reported by WenZhenCommonRcvAdapter into either a refund request or opening ChatActivity.
 * initRcv builds the adapter over the fragment's list, and getData later refills that same list,
 * so initRcv must have run before a response arrives. Clicks come back through tvClick with a
 * position that indexes list. A failed code, a null body or a network failure leaves the shown
 * rows unchanged.
 */
package com.talvono.fuyu_doctor.ui.fragment;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.talvono.fuyu_doctor.R;
import com.talvono.fuyu_doctor.bean.BaseListEntity;
import com.talvono.fuyu_doctor.bean.BaseResultEntity;
import com.talvono.fuyu_doctor.bean.WenZhenItemEntity;
import com.talvono.fuyu_doctor.common.config.HttpConstants;
import com.talvono.fuyu_doctor.common.net.QueryHelper;
import com.talvono.fuyu_doctor.ui.activity.ChatActivity;
import com.talvono.fuyu_doctor.ui.adapter.WenZhenCommonRcvAdapter;
import com.talvono.fuyu_doctor.ui.base.BaseFragment;
import com.talvono.fuyu_doctor.utils.PermissionUtils;
import com.talvono.fuyu_doctor.utils.SharedPreferencesUtils;
import com.talvono.fuyu_doctor.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SuiZhenFragment2 extends BaseFragment implements WenZhenCommonRcvAdapter.onWenZhenAdapterCallBack {

    @BindView(R.id.layout_default_no)
    LinearLayout layoutDefaultNo;
    @BindView(R.id.rcv_common)
    RecyclerView rcvCommon;

    /**
     * The list is never reassigned, because the adapter was constructed with this object. Updates
     * clear and refill it in place and then notify the adapter.
     */
    private List<WenZhenItemEntity> list = new ArrayList<>();
    private WenZhenCommonRcvAdapter adapter;

    @Override
    protected int getContentViewId() {
        return R.layout.item_rcv;
    }

    @Override
    protected void initData() {
        initRcv();
    }

    @Override
    protected void processLogic() {
        getData();
    }

    private void initRcv() {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(OrientationHelper.VERTICAL);
        rcvCommon.setLayoutManager(manager);
        // Passes 0 as the adapter's second argument and this fragment as the callback that
        // receives tvClick.
        adapter = new WenZhenCommonRcvAdapter(getActivity(), 0, list, this);
        rcvCommon.setAdapter(adapter);

    }

    /**
     * Queries with the fixed arguments "2" and "5" plus the stored user id. Rows are replaced only
     * when the server reports success with a non-empty result. An empty or null result, an error
     * code, a null body or a failure keeps whatever rows were shown before.
     */
    private void getData() {
        QueryHelper.getInstance(getActivity()).getTherapyList("2", "5", SharedPreferencesUtils.getUserId()).enqueue(new Callback<BaseListEntity<WenZhenItemEntity>>() {
            @Override
            public void onResponse(Call<BaseListEntity<WenZhenItemEntity>> call, Response<BaseListEntity<WenZhenItemEntity>> response) {
                if (response.body() != null) {
                    if (response.body().getCode() == HttpConstants.CODE_REQUEST_SUCCESS) {
                        List<WenZhenItemEntity> result = response.body().getResult();
                        if (result != null && result.size() > 0) {
                            list.clear();
                            list.addAll(result);
                            adapter.notifyDataSetChanged();
                        }

                    }
                }
            }

            @Override
            public void onFailure(Call<BaseListEntity<WenZhenItemEntity>> call, Throwable t) {
            }
        });
    }

    @Override
    public void tvClick(int type, int position) {
        // Every type other than 0 opens the chat.
        if (type == 0) {//退费提醒
            refund(position);
        } else {
            String[] permission = {Manifest.permission.RECORD_AUDIO,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA,
                    Manifest.permission.ACCESS_FINE_LOCATION
            };
            // If the check fails, the five permissions are requested under request code 100 and
            // the click ends here, so the chat opens only on a later tap once the check passes.
            if (PermissionUtils.isOverMarshmallow() && !PermissionUtils.checkPermission(getActivity(), permission)) {
                PermissionUtils.requestPermissions(getActivity(), 100, permission);
                return;
            }
            // ChatActivity gets the session id as a string, the patient's mobile under
            // bundle_hx_userid and the patient name as the title, all inside the bundle_activity
            // extra.
            Bundle bundle = new Bundle();
            // position indexes the list shared with the adapter, so it must be a current adapter
            // position.
            bundle.putString("bundle_id", String.valueOf(list.get(position).getSessionId()));
            bundle.putString("bundle_hx_userid", list.get(position).getPatientMobile());
            bundle.putString("bundle_title", list.get(position).getPatientName());

            Intent intent = new Intent(getActivity(), ChatActivity.class);
            intent.putExtra("bundle_activity", bundle);
            startActivity(intent);
        }

    }

    /**
     * Sends the row's order id as a string to QueryHelper.refud. A success code shows a
     * confirmation toast and a non-success code or null body shows nothing. Only a network failure
     * shows the error toast.
     */
    private void refund(int postion) {
        QueryHelper.getInstance(getActivity()).refud(list.get(postion).getOrderId().toString()).enqueue(new Callback<BaseResultEntity>() {
            @Override
            public void onResponse(Call<BaseResultEntity> call, Response<BaseResultEntity> response) {
                if (response.body() != null) {
                    if (response.body().getCode() == HttpConstants.CODE_REQUEST_SUCCESS) {
                        ToastUtils.showToast("退费提醒成功");
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResultEntity> call, Throwable t) {
                ToastUtils.showToast("网络异常");
            }
        });
    }

}
