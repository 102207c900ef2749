/*
 * Shows push messages in a pull-to-refresh list and loads them only once the fragment is both
 * initialized and visible to the user. initData and setUserVisibleHint each call refreshing, which
 * starts the layout's auto refresh when both flags are set, and the layout's refresh listener
 * calls getData to replace the rows and toggle the empty view. When the adapter calls next for a
 * row, the message id goes through updateStatus, whose success reloads the list. A message of type
 * 11 also opens a confirm dialog that can lead to addUser. showH5 opens a URL in WebActivity.
 */
package com.talvono.fuyu_doctor.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.talvono.fuyu_doctor.R;
import com.talvono.fuyu_doctor.bean.BaseResultEntity;
import com.talvono.fuyu_doctor.bean.MessageEntity;
import com.talvono.fuyu_doctor.bean.PushListEntity;
import com.talvono.fuyu_doctor.common.config.HttpConstants;
import com.talvono.fuyu_doctor.common.net.QueryHelper;
import com.talvono.fuyu_doctor.ui.activity.WebActivity;
import com.talvono.fuyu_doctor.ui.adapter.InformRcvAdapter;
import com.talvono.fuyu_doctor.ui.base.BaseFragment;
import com.talvono.fuyu_doctor.ui.dialogs.SettingDialog;
import com.talvono.fuyu_doctor.utils.SharedPreferencesUtils;
import com.talvono.fuyu_doctor.utils.ToastUtils;
import com.talvono.fuyu_doctor.widget.refreshview.EasyRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SystemMsgFragment extends BaseFragment implements InformRcvAdapter.MessageAdapterCallBack {

    @BindView(R.id.rcv_msg)
    RecyclerView rcv;
    @BindView(R.id.layout_default_no)
    LinearLayout layoutDefault;
    @BindView(R.id.common_attention)
    EasyRefreshLayout commonAttention;

    private List<MessageEntity> list = new ArrayList<>();
    private InformRcvAdapter adapter;
    /**
     * Holds getIsRead() from the last successful getPushList response.
     */
    private int isRead = 0;
    /**
     * Last value passed to setUserVisibleHint. Together with isInit it gates refreshing.
     */
    public boolean isVisible=false;
    /**
     * Becomes true in initData once the views are bound and the adapter exists, so refreshing
     * never touches commonAttention before then.
     */
    public boolean isInit=false;

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_inform;
    }

    @Override
    protected void initData() {
        initRcv();
        // Set after initRcv so that the refresh started on the next line finds the adapter and the
        // refresh listener in place.
        isInit=true;
        refreshing();
    }

    @Override
    protected void processLogic() {
    }

    /**
     * The framework can deliver this before or after initData, so whichever of the two comes last
     * starts the first load. After that, each change to visible triggers a reload, while a change
     * to hidden does nothing because refreshing checks isVisible.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisible=isVisibleToUser;
        refreshing();
    }

    public void refreshing(){
        if (isInit&&isVisible){
            commonAttention.autoRefresh(500);
        }
    }

    private void initRcv() {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(OrientationHelper.VERTICAL);
        rcv.setLayoutManager(manager);
        adapter=new InformRcvAdapter(list,this);
        rcv.setAdapter(adapter);

        // Only pull-to-refresh is used here. Load-more is turned off, and the onLoadMore handler
        // below is left empty.
        commonAttention.setEnableLoadMore(false);
        commonAttention.addEasyEvent(new EasyRefreshLayout.EasyEvent() {
            @Override
            public void onLoadMore() {

            }

            @Override
            public void onRefreshing() {
                getData();
            }
        });
    }

    /**
     * Shows the loading dialog, then fetches the push list. Every outcome (success, error code,
     * null body or network failure) ends with showErrorImg, refreshComplete and
     * dismissLoadingDialog, so none of them leaves the refresh or the dialog open.
     */
    private void getData() {
        showLoadingDialog();
        QueryHelper.getInstance(getActivity()).getPushList().enqueue(new Callback<BaseResultEntity<PushListEntity>>() {
            @Override
            public void onResponse(Call<BaseResultEntity<PushListEntity>> call, Response<BaseResultEntity<PushListEntity>> response) {
                if (response.body() != null) {
                    if (response.body().getCode() == HttpConstants.CODE_REQUEST_SUCCESS) {
                        PushListEntity result = response.body().getResult();
                        isRead=result.getIsRead();
                        List<MessageEntity> pushList = result.getPushList();
                        // A null or empty push list empties the rows, and showErrorImg then shows
                        // the empty view.
                        list.clear();
                        if (pushList != null && pushList.size() > 0) {
                            list.addAll(pushList);
                        }
                        adapter.notifyDataSetChanged();
                    } else {
                        // A non-success code keeps the existing rows and shows the server's
                        // message.
                        ToastUtils.showToast(response.body().getMessage());
                    }
                }
                showErrorImg();
                commonAttention.refreshComplete();
                dismissLoadingDialog();
            }

            @Override
            public void onFailure(Call<BaseResultEntity<PushListEntity>> call, Throwable t) {
                ToastUtils.showToast("数据获取失败，请稍后再试");
                showErrorImg();
                commonAttention.refreshComplete();
                dismissLoadingDialog();
            }
        });
    }

    /**
     * The empty view is visible exactly when list has no rows. For example, 0 rows shows it and 3
     * rows hide it.
     */
    private void showErrorImg() {
        if (list.size() > 0) {
            layoutDefault.setVisibility(View.GONE);
        } else {
            layoutDefault.setVisibility(View.VISIBLE);
        }
    }

    // 是否同意继续通迅录
    @Override
    public void next(int position) {
        // The entity is captured now because updateStatus can reload and replace list before the
        // dialog callback runs, and after that position could point at another row.
        final MessageEntity messageEntity = list.get(position);
        // Sends this message's id as the first updatePushStatus argument. On success the list
        // reloads.
        updateStatus(1, messageEntity.getId() + "");
        Bundle bundle = new Bundle();
        bundle.putString("bundle_orderid", messageEntity.getOrderId() + "");
        int orderStatus = messageEntity.getOrderStatus();
        int msgType = messageEntity.getMsgType();
        //患者申请添加医生
        switch (msgType){
            case 11:
                SettingDialog dialog = new SettingDialog(getActivity(), new SettingDialog.SettingDialogCallBack() {
                    @Override
                    public void settingDialogSure(boolean isSettings) {
                        if (isSettings) {
                            // addUser runs only on confirm. A failure or refusal is shown as a
                            // toast.
                            addUser(messageEntity.getExtend());
                        }
                    }
                });
                dialog.show();
                dialog.setRightBtn("同意");
                dialog.setLeftBtn("拒绝");

                dialog.setContent(messageEntity.getContent());
                break;
        }


    }

    @Override
    public void showH5(String url) {
        Intent intent = new Intent(getActivity(), WebActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("bundle_type", 6);
        bundle.putString("bundle_DATA", url);
        intent.putExtra("bundle_activity", bundle);
        startActivity(intent);
    }

    /**
     * Sends the stored user phone and the given id (the message's extend value) to
     * QueryHelper.addUser. Success stays silent. An error code shows the server message, and a
     * network failure shows a fixed toast.
     */
    private void addUser(String userId) {
        QueryHelper.getInstance(getActivity()).addUser(SharedPreferencesUtils.getUserPhone(), userId).enqueue(new Callback<BaseResultEntity>() {
            @Override
            public void onResponse(Call<BaseResultEntity> call, Response<BaseResultEntity> response) {
                if (response.body() != null && response.body().getCode() != HttpConstants.CODE_REQUEST_SUCCESS) {
                    ToastUtils.showToast(response.body().getMessage());
                }
            }

            @Override
            public void onFailure(Call<BaseResultEntity> call, Throwable t) {
                ToastUtils.showToast("操作失败，请稍后再试");
            }
        });
    }

    /**
     * type picks which updatePushStatus argument carries id, and the other is empty. For example,
     * updateStatus(1, "42") sends ("42", "") and any other type sends ("", "42"). A success code
     * reloads the list through getData, which shows the loading dialog again.
     */
    private void updateStatus(int type, String id) {
        QueryHelper instance = QueryHelper.getInstance(getActivity());
        Call<BaseResultEntity> call;
        if (type == 1) {
            call = instance.updatePushStatus(id, "");
        } else {
            call = instance.updatePushStatus("", id);
        }
        call.enqueue(new Callback<BaseResultEntity>() {
            @Override
            public void onResponse(Call<BaseResultEntity> call, Response<BaseResultEntity> response) {
                if (response.body() != null) {
                    if (response.body().getCode() == HttpConstants.CODE_REQUEST_SUCCESS) {
                        getData();
                    } else {
                        ToastUtils.showToast(response.body().getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResultEntity> call, Throwable t) {
                ToastUtils.showToast("操作失败，请稍后再试");
            }
        });
    }

}
