/*
 * Lists the current user's follow-up consultations and can open a chat for one of them. initData
 * builds the adapter over the list field and starts one asynchronous query, whose callback fills
 * that list in place. The activity also acts as the adapter's callback. tvClick receives a type
 * and a row position from the adapter. For type 2 it either requests runtime permissions or starts
 * ChatActivity, passing the row's session id, patient mobile and patient name in a bundle.
 */
package com.talvono.fuyu_doctor.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talvono.fuyu_doctor.R;
import com.talvono.fuyu_doctor.bean.BaseListEntity;
import com.talvono.fuyu_doctor.bean.WenZhenItemEntity;
import com.talvono.fuyu_doctor.common.config.HttpConstants;
import com.talvono.fuyu_doctor.common.net.QueryHelper;
import com.talvono.fuyu_doctor.ui.adapter.WenZhenCommonRcvAdapter;
import com.talvono.fuyu_doctor.ui.base.BaseMvpActivity;
import com.talvono.fuyu_doctor.ui.base.BasePresenter;
import com.talvono.fuyu_doctor.utils.PermissionUtils;
import com.talvono.fuyu_doctor.utils.SharedPreferencesUtils;
import com.talvono.fuyu_doctor.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 我的随诊
 */

public class MySuiZhenActivity extends BaseMvpActivity implements WenZhenCommonRcvAdapter.onWenZhenAdapterCallBack{
    @BindView(R.id.tv_middle)
    TextView tvMiddle;
    @BindView(R.id.rcv_suizhen)
    RecyclerView rcv;

    /**
     * This list is shared by reference with the adapter. tvClick indexes into it, so the adapter's
     * positions must match the rows stored here.
     */
    private List<WenZhenItemEntity> list = new ArrayList<>();
    private WenZhenCommonRcvAdapter adapter;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_my_sui_zhen;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initData() {
        tvMiddle.setText("我的随诊");

        initRcv();
        getData();
    }

    private void initRcv() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rcv.setLayoutManager(manager);
        // The activity is passed both as the first argument and as the callback that receives
        // tvClick, and the 0 is handed to the adapter as is.
        adapter = new WenZhenCommonRcvAdapter(this, 0, list, this);
        rcv.setAdapter(adapter);
    }

    private void getData() {
        // The two string arguments are sent as given, together with the user id. No loading dialog
        // is shown, and a missing body or a non-success code is dropped without any message.
        QueryHelper.getInstance(MySuiZhenActivity.this).getTherapyList("2", "5", SharedPreferencesUtils.getUserId()).enqueue(new Callback<BaseListEntity<WenZhenItemEntity>>() {
            @Override
            public void onResponse(Call<BaseListEntity<WenZhenItemEntity>> call, Response<BaseListEntity<WenZhenItemEntity>> response) {
                if (response.body() != null && response.body().getCode() == HttpConstants.CODE_REQUEST_SUCCESS) {
                    List<WenZhenItemEntity> result = response.body().getResult();
                    // A null or empty result keeps whatever rows were there before.
                    if (result != null && result.size() > 0) {
                        list.clear();
                        list.addAll(result);
                        adapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseListEntity<WenZhenItemEntity>> call, Throwable t) {
                // A failure only shows a toast, and the list keeps its earlier contents.
                ToastUtils.showToast("网络异常");
            }
        });
    }

    @OnClick(R.id.tv_left)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void tvClick(int type, int position) {
        // Any other type value is ignored.
        if (type == 2) {
            String[] mPermissionList = new String[]{
                    Manifest.permission.RECORD_AUDIO,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA,
                    Manifest.permission.ACCESS_FINE_LOCATION
            };
            // Below Marshmallow, or once all five permissions are granted, the chat opens right
            // away. Otherwise the permissions are requested with code 100, and this tap does not
            // open the chat.
            if (PermissionUtils.isOverMarshmallow() && !PermissionUtils.checkPermission(this, mPermissionList)) {
                PermissionUtils.requestPermissions(this, 100, mPermissionList);
            } else {
                Bundle bundle = new Bundle();
                // The session id is converted to a string, and all three values go into one bundle
                // stored under the bundle_activity extra.
                bundle.putString("bundle_id", String.valueOf(list.get(position).getSessionId()));
                bundle.putString("bundle_hx_userid", list.get(position).getPatientMobile());
                bundle.putString("bundle_title", list.get(position).getPatientName());
                Intent intent = new Intent(MySuiZhenActivity.this, ChatActivity.class);
                intent.putExtra("bundle_activity", bundle);
                startActivity(intent);
            }
        }
    }
}
