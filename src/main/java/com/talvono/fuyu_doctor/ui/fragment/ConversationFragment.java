/*
 * Shows the latest conversations as a pull-to-refresh list and opens ChatActivity for a tapped
 * row. A refresh runs only once both the views are built (initData) and the page is visible
 * (setUserVisibleHint). Whichever of the two comes second starts it. The layout's refresh event
 * calls getList, which fetches the last messages for the stored phone number and replaces the
 * list. A tap works out the other party's id from the row and opens the chat after the runtime
 * permission check.
 */
package com.talvono.fuyu_doctor.ui.fragment;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talvono.fuyu_doctor.R;
import com.talvono.fuyu_doctor.bean.BaseListEntity;
import com.talvono.fuyu_doctor.bean.LaseMessageEntity;
import com.talvono.fuyu_doctor.common.config.HttpConstants;
import com.talvono.fuyu_doctor.common.interfaces.SingleClick;
import com.talvono.fuyu_doctor.common.net.QueryHelper;
import com.talvono.fuyu_doctor.ui.activity.ChatActivity;
import com.talvono.fuyu_doctor.ui.adapter.ConversationRcvAdapter;
import com.talvono.fuyu_doctor.ui.base.BaseFragment;
import com.talvono.fuyu_doctor.utils.PermissionUtils;
import com.talvono.fuyu_doctor.utils.SharedPreferencesUtils;
import com.talvono.fuyu_doctor.utils.ToastUtils;
import com.talvono.fuyu_doctor.widget.refreshview.EasyRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ConversationFragment extends BaseFragment {
    @BindView(R.id.crv)
    RecyclerView crv;
    @BindView(R.id.common_attention)
    EasyRefreshLayout commonAttention;

    /**
     * This is the list handed to the adapter. getList clears and refills it in place rather than
     * reassigning it, then notifies the adapter.
     */
    List<LaseMessageEntity> list=new ArrayList<>();
    private ConversationRcvAdapter adapter;
    @Override
    protected int getContentViewId() {
        return R.layout.conversation_fragment;
    }

    @Override
    protected void processLogic() {

    }


    /**
     * isVisible tracks the last visibility hint. isInit turns true once initRcv has set up the
     * views, and the two are read together by refreshing.
     */
    public boolean isVisible=false;
    public boolean isInit=false;
    @Override
    protected void initData() {
        initRcv();
        isInit=true;
        refreshing();
    }
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isVisible=isVisibleToUser;
        // This runs on every visibility change, so each return to this page refreshes the list
        // again once the view is initialised.
        refreshing();
    }

    private void initRcv() {
        LinearLayoutManager manager=new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        crv.setLayoutManager(manager);
        adapter=new ConversationRcvAdapter(getActivity(),list);
        crv.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @SingleClick
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The peer id is whichever end of the conversation is not the stored phone. For
                // example, with stored phone A, a row from B to A gives B, and a row from A to B
                // also gives B.
                String hxUserId=SharedPreferencesUtils.getUserPhone().equals(list.get(position).getToId())?
                        list.get(position).getFromId():list.get(position).getToId();
                // The session id is turned into text by concatenation before it goes into the
                // bundle.
                goChatActivity(""+list.get(position).getSessionId(),list.get(position).getPatientName(),hxUserId);
            }
        });
        // Only pull-to-refresh is used, so the empty onLoadMore below is never needed.
        commonAttention.setEnableLoadMore(false);

        commonAttention.addEasyEvent(new EasyRefreshLayout.EasyEvent() {
            @Override
            public void onLoadMore() {
            }

            @Override
            public void onRefreshing() {
                getList();
            }
        });
    }

    public void refreshing() {
        // The isInit check keeps a visibility hint that arrives before initData from touching
        // commonAttention while it is still unbound.
        if(isInit&&isVisible){
            commonAttention.autoRefresh(500);
        }
    }

    final void goChatActivity(String id,String title,String hxUserId){
        String[] permissions={Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.CAMERA,Manifest.permission.ACCESS_FINE_LOCATION};
        // Below Marshmallow the chat opens at once. On newer systems it opens only when all five
        // permissions are already held. Otherwise they are requested with code 100, and this call
        // does not open the chat.
        if(PermissionUtils.isOverMarshmallow()){
            if(!PermissionUtils.checkPermission(getActivity(),permissions)){
                PermissionUtils.requestPermissions(getActivity(),100,permissions);
            }else {
                Bundle bundle=new Bundle();
                bundle.putString("bundle_id",id);
                bundle.putString("bundle_hx_userid",hxUserId);
                bundle.putString("bundle_title",title);
                Intent intent = new Intent(getActivity(), ChatActivity.class);
                intent.putExtra("bundle_activity",bundle);
                startActivity(intent);
            }
        }else {
            Bundle bundle=new Bundle();
            bundle.putString("bundle_id",id);
            bundle.putString("bundle_hx_userid",hxUserId);
            bundle.putString("bundle_title",title);
            Intent intent = new Intent(getActivity(), ChatActivity.class);
            intent.putExtra("bundle_activity",bundle);
            startActivity(intent);
        }

    }

    private  void getList() {
        QueryHelper.getInstance(getActivity()).getlastMessage(SharedPreferencesUtils.getUserPhone()).enqueue(new Callback<BaseListEntity<LaseMessageEntity>>() {
            @Override
            public void onResponse(Call<BaseListEntity<LaseMessageEntity>> call, Response<BaseListEntity<LaseMessageEntity>> response) {
                // With a success code, the rows are replaced by the result, and an empty or null
                // result leaves the list empty. Any other code shows the server's message and
                // keeps the old rows. A null body changes nothing.
                if(response.body()!=null){
                    if(response.body().getCode()==HttpConstants.CODE_REQUEST_SUCCESS){
                        List<LaseMessageEntity> data=response.body().getResult();
                        if(data!=null&&data.size()>0){
                            list.clear();
                            list.addAll(data);
                            adapter.notifyDataSetChanged();
                        }else {
                            list.clear();
                            adapter.notifyDataSetChanged();
                        }
                    }else {
                        ToastUtils.showToast(response.body().getMessage());
                    }
                }
                // refreshComplete runs after every response and every failure, so the refresh
                // indicator always stops.
                commonAttention.refreshComplete();
            }

            @Override
            public void onFailure(Call<BaseListEntity<LaseMessageEntity>> call, Throwable t) {
                ToastUtils.showToast("网络异常");
                commonAttention.refreshComplete();
            }
        });
    }
}
