/*
 * Lists WenZhenItemEntity rows for the stored user from QueryHelper.getTherapyList and handles row
 * clicks from WenZhenCommonRcvAdapter. The query's second argument comes from the fragment's
 * "bundle_type" argument. initData reads that argument and builds the adapter over the fragment's
 * list, and processLogic then fetches; a successful non-empty response refills that list in place.
 * tvClick maps click type 0 to a refund request and type 1 to opening ChatActivity for the clicked
 * row.
 */
package com.talvono.fuyu_doctor.ui.fragment;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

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

public class WenZhenFragment1 extends BaseFragment implements WenZhenCommonRcvAdapter.onWenZhenAdapterCallBack {

    @BindView(R.id.rcv)
    RecyclerView rcv;

    private WenZhenCommonRcvAdapter adapter;
    /**
     * Never reassigned, because the adapter was constructed with this object. getData clears and
     * refills it in place.
     */
    private List<WenZhenItemEntity> list = new ArrayList<>();
    /**
     * Second argument to getTherapyList. It starts as "1" and is replaced by a non-empty
     * bundle_type argument. For example, bundle_type "3" gives getTherapyList("0", "3", userId),
     * while a missing or empty value keeps "1".
     */
    private String type = "1";

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_wenzhen1;
    }

    @Override
    protected void initData() {
        Bundle bundle = getArguments();
        // TextUtils.isEmpty rejects both a missing key (null) and an empty string, so neither
        // overrides the default.
        if (bundle != null && !TextUtils.isEmpty(bundle.getString("bundle_type"))) {
            type = bundle.getString("bundle_type");
        }
        initRcv();
    }

    @Override
    protected void processLogic() {
        getData();
    }

    private void initRcv() {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(OrientationHelper.VERTICAL);
        rcv.setLayoutManager(manager);
        // Passes 1 as the adapter's second argument, where SuiZhenFragment2 passes 0. This
        // fragment receives the adapter's tvClick callbacks.
        adapter = new WenZhenCommonRcvAdapter(getActivity(), 1, list, this);
        rcv.setAdapter(adapter);

    }

    private void getData() {
        // Rows are replaced only when the server reports success with a non-empty result. An empty
        // or null result, an error code, a null body or a failure keeps the rows already shown.
        QueryHelper.getInstance(getActivity()).getTherapyList("0", type, SharedPreferencesUtils.getUserId()).enqueue(new Callback<BaseListEntity<WenZhenItemEntity>>() {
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

    /**
     * The parameter type is the adapter's click type and shadows the type field that getData sends
     * to the server.
     */
    @Override
    public void tvClick(int type, int position) {
        // Types other than 0 and 1 do nothing.
        switch (type){
            case 0://退费提醒
                refund(position);
                break;
            case 1://聊天
                String[] permission = {Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA,
                        Manifest.permission.ACCESS_FINE_LOCATION
                };
                // If the check fails, the five permissions are requested under request code 100
                // and the click ends here, so the chat opens only on a later tap once the check
                // passes.
                if (PermissionUtils.isOverMarshmallow() && !PermissionUtils.checkPermission(getActivity(), permission)) {
                    PermissionUtils.requestPermissions(getActivity(), 100, permission);
                    return;
                }
                // ChatActivity gets the session id as a string, the patient's mobile under
                // bundle_hx_userid and the patient name as the title, all inside the
                // bundle_activity extra.
                Bundle bundle = new Bundle();
                // position indexes the list shared with the adapter, so it must be a current
                // position.
                bundle.putString("bundle_id", String.valueOf(list.get(position).getSessionId()));
                bundle.putString("bundle_hx_userid", list.get(position).getPatientMobile());
                bundle.putString("bundle_title", list.get(position).getPatientName());

                Intent intent = new Intent(getActivity(), ChatActivity.class);
                intent.putExtra("bundle_activity", bundle);
                startActivity(intent);
                break;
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
