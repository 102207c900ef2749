/*
 * Shows a vertical list of WenZhenItemEntity rows fetched from the server and opens ChatActivity
 * for a tapped row. initData reads the optional "bundle_type" argument and builds the RecyclerView
 * around the shared list. processLogic starts the asynchronous getTherapyList request, whose
 * callback refills that same list and notifies the adapter. The adapter reports taps back through
 * tvClick, which reads list by position. So the adapter must exist before the callback runs, and
 * list must match what the adapter shows.
 */
package com.talvono.fuyu_doctor.ui.fragment;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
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

public class WenZhenFragment2 extends BaseFragment implements WenZhenCommonRcvAdapter.onWenZhenAdapterCallBack {

    @BindView(R.id.rcv)
    RecyclerView rcv;
    /**
     * Sent as the second argument of getTherapyList; it keeps "1" unless the arguments carry a
     * non-empty "bundle_type".
     */
    private String type = "1";
    /**
     * The adapter holds this exact instance, so it is changed in place with clear and addAll and
     * is never reassigned; replacing it would leave the adapter showing a stale list.
     */
    private List<WenZhenItemEntity> list = new ArrayList<>();
    private WenZhenCommonRcvAdapter adapter;

    @Override
    protected void initData() {
        Bundle bundle = getArguments();
        // A missing bundle, a missing key or an empty string all keep the default; for example
        // "bundle_type" = "" leaves type as "1".
        if (bundle != null && !TextUtils.isEmpty(bundle.getString("bundle_type"))) {
            type = bundle.getString("bundle_type");
        }
        initRcv();
    }

    private void initRcv() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rcv.setLayoutManager(layoutManager);
        // Passing this fragment as the callback routes the adapter's taps to tvClick; the list
        // reference is shared, not copied into the adapter.
        adapter = new WenZhenCommonRcvAdapter(getActivity(), 2,list,this);
        rcv.setAdapter(adapter);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_wenzhen1;
    }

    private void getData() {
        // Retrofit's enqueue runs the call off the main thread and delivers the callback later,
        // and the user id is read at request time.
        QueryHelper.getInstance(getActivity()).getTherapyList("1", type, SharedPreferencesUtils.getUserId()).enqueue(new Callback<BaseListEntity<WenZhenItemEntity>>() {
            @Override
            public void onResponse(Call<BaseListEntity<WenZhenItemEntity>> call, Response<BaseListEntity<WenZhenItemEntity>> response) {
                // A null body or any code other than the success code leaves the current rows
                // untouched.
                if (response.body() != null && response.body().getCode() == HttpConstants.CODE_REQUEST_SUCCESS) {
                    List<WenZhenItemEntity> result = response.body().getResult();
                    // A null or empty result also keeps the previous rows, so a reply with zero
                    // items does not clear the screen.
                    if (result != null && result.size() > 0) {
                        // The list is fully replaced before notifyDataSetChanged, so the adapter
                        // redraws from the new contents; with three old rows and two new ones, it
                        // ends with two.
                        list.clear();
                        list.addAll(result);
                        adapter.notifyDataSetChanged();
                    }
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
    public void tvClick(int type, int position) {
        // Only tap type 3 is acted on; any other value falls through the switch and does nothing.
        switch (type) {
            case 3:
                String[] permissions = new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION};
                // On Marshmallow and later, if any of the five permissions is missing, it asks for
                // them with request code 100 and this tap does not open the chat. On older systems
                // it goes straight to the chat.
                if (PermissionUtils.isOverMarshmallow() && !PermissionUtils.checkPermission(getActivity(), permissions)) {
                    PermissionUtils.requestPermissions(getActivity(), 100, permissions);
                } else {
                    // The row's session id, patient mobile and patient name go into an inner
                    // bundle. That bundle is attached under "bundle_activity" instead of as
                    // separate extras; String.valueOf turns the session id into text.
                    Bundle bundle = new Bundle();
                    bundle.putString("bundle_id", String.valueOf(list.get(position).getSessionId()));
                    bundle.putString("bundle_hx_userid", list.get(position).getPatientMobile());
                    bundle.putString("bundle_title", list.get(position).getPatientName());
                    Intent intent = new Intent(getActivity(), ChatActivity.class);
                    intent.putExtra("bundle_activity", bundle);
                    startActivity(intent);
                }
                break;
        }
    }

    /**
     * Sends the order id of the row at position to the refud endpoint. It shows one toast when the
     * server reports success and another on a network failure; a non-success code shows nothing.
     */
    private void refund(int position) {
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
