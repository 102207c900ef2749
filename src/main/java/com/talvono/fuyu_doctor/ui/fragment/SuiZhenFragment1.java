/*
 * Shows WenZhenItemEntity items for the user id in preferences in a vertical RecyclerView and
 * reacts to button taps reported back by the adapter. initData builds the adapter over the list
 * field, and processLogic fetches the items and refills that list. tvClick uses the tapped item's
 * index either to call the refud endpoint with that item's order id or to open a chat screen.
 * Opening the chat first checks five runtime permissions.
 */
package com.talvono.fuyu_doctor.ui.fragment;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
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

/*当前*/
public class SuiZhenFragment1 extends BaseFragment implements WenZhenCommonRcvAdapter.onWenZhenAdapterCallBack {


    @BindView(R.id.rcv_common)
    RecyclerView rcvCommon;
    @BindView(R.id.layout_default_no)
    LinearLayout layoutDefaultNo;
    private WenZhenCommonRcvAdapter adapter;
    /**
     * getData fills this list in place and tvClick indexes into it. It starts empty, so the
     * adapter is built before any item exists.
     */
    private List<WenZhenItemEntity> list = new ArrayList<>();

    @Override
    protected void initData() {
        initRcv();
    }

    private void initRcv() {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rcvCommon.setLayoutManager(manager);
        // This fragment is passed as the adapter's callback, and the adapter reports button taps
        // back to it through tvClick.
        adapter = new WenZhenCommonRcvAdapter(getActivity(), 0, list, this);
        rcvCommon.setAdapter(adapter);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.item_rcv;
    }


    private void getData() {
        QueryHelper.getInstance(getActivity()).getTherapyList("0", "5", SharedPreferencesUtils.getUserId()).enqueue(new Callback<BaseListEntity<WenZhenItemEntity>>() {
            @Override
            public void onResponse(Call<BaseListEntity<WenZhenItemEntity>> call, Response<BaseListEntity<WenZhenItemEntity>> response) {
                // The list is replaced only when the body is non-null, carries the success code
                // and has a non-empty result. Any other response, and any failure, leaves the
                // earlier items on screen.
                if (response.body() != null && response.body().getCode() == HttpConstants.CODE_REQUEST_SUCCESS)
                    if (response.body().getResult() != null && response.body().getResult().size() > 0) {
                        // Clearing and refilling in place keeps the same list object that tvClick
                        // indexes, and notifyDataSetChanged then redraws every row.
                        list.clear();
                        list.addAll(response.body().getResult());
                        adapter.notifyDataSetChanged();
                    }

            }

            @Override
            public void onFailure(Call<BaseListEntity<WenZhenItemEntity>> call, Throwable t) {
            }
        });

    }

    @Override
    protected void processLogic() {
        getData();
    }

    @Override
    public void tvClick(int tvPosition, int itemPosition) {
        // A tvPosition of 0 goes to refund and any other value goes to the chat. For example,
        // tvClick(1, 2) with every permission granted builds the chat extras from list.get(2).
        if (tvPosition != 0) {
            String[] permissions = {Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission
                    .ACCESS_FINE_LOCATION};//获取定位或照相权限
            // When isOverMarshmallow is true and any of the five permissions is missing,
            // permissions are requested with code 100 and this tap does not open the chat.
            if (PermissionUtils.isOverMarshmallow() && !PermissionUtils.checkPermission(getActivity(), permissions)) {
                PermissionUtils.requestPermissions(getActivity(), 100, permissions);
            } else {
                Bundle bundle = new Bundle();
                // itemPosition must be a valid index into list. The session id, patient mobile and
                // patient name go into a Bundle nested under the bundle_activity extra.
                bundle.putString("bundle_id", String.valueOf(list.get(itemPosition).getSessionId()));
                bundle.putString("bundle_hx_userid", list.get(itemPosition).getPatientMobile());
                bundle.putString("bundle_title", list.get(itemPosition).getPatientName());
                Intent intent = new Intent(getActivity(), ChatActivity.class);
                intent.putExtra("bundle_activity", bundle);
                startActivity(intent);
            }
        } else {
            refund(itemPosition);
        }
    }

    private void refund(int position) {
        // The order id is sent as text. A success code shows a fixed toast, a non-success body
        // shows nothing, and a network failure shows a different fixed toast.
        QueryHelper.getInstance(getActivity()).refud(list.get(position).getOrderId().toString()).enqueue(new Callback<BaseResultEntity>() {
            @Override
            public void onResponse(Call<BaseResultEntity> call, Response<BaseResultEntity> response) {
                if (response.body() != null && response.body().getCode() == HttpConstants.CODE_REQUEST_SUCCESS) {
                    ToastUtils.showToast("退费提醒成功");
                }
            }

            @Override
            public void onFailure(Call<BaseResultEntity> call, Throwable t) {
                ToastUtils.showToast("网络异常");
            }
        });
    }
}
