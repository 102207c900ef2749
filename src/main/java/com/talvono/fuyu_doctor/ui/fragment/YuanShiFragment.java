/*
 * Shows the images of a CaseBookInfoEntity, passed in the arguments under "bundle_DATA", in a
 * three-column grid. Tapping a cell opens BigPhotoActivity with the whole image list and the
 * tapped position. All the data comes from the arguments in initData, so processLogic has nothing
 * to fetch.
 */
package com.talvono.fuyu_doctor.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talvono.fuyu_doctor.R;
import com.talvono.fuyu_doctor.bean.CaseBookImgEntity;
import com.talvono.fuyu_doctor.bean.CaseBookInfoEntity;
import com.talvono.fuyu_doctor.ui.activity.BigPhotoActivity;
import com.talvono.fuyu_doctor.ui.adapter.BookCaseRcvAdapter;
import com.talvono.fuyu_doctor.ui.base.BaseFragment;
import com.talvono.fuyu_doctor.utils.ToastUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class YuanShiFragment extends BaseFragment {

    @BindView(R.id.rcv_yuanshi)
    RecyclerView rcvYuanshi;
    private String orderId = "";
    private BookCaseRcvAdapter adapter;

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_yuanshi;
    }

    private List<CaseBookImgEntity> list = new ArrayList<>();
    private CaseBookInfoEntity entity;

    @Override
    protected void initData() {
        Bundle bundle = getArguments();
        // Without a "bundle_DATA" entry, a toast is shown and entity stays null, which leaves the
        // grid empty.
        if (bundle != null && bundle.getSerializable("bundle_DATA") != null) {
            entity = (CaseBookInfoEntity) bundle.getSerializable("bundle_DATA");
        } else {
            ToastUtils.showToast("订单ID为空");
        }

        // A null entity or a null or empty image list adds nothing, so list stays empty.
        List<CaseBookImgEntity> imgs = entity != null ? entity.getCaseBookImg() : null;
        if (imgs != null && imgs.size() > 0) {
            list.addAll(imgs);
        }
        initRcv();
    }

    private void initRcv() {
        // Three cells per row, so seven images fill rows of 3, 3 and 1.
        final GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 3);
        rcvYuanshi.setLayoutManager(layoutManager);
        // The adapter shares list by reference; the 1 and null arguments are passed through
        // unchanged.
        adapter = new BookCaseRcvAdapter(getActivity(), list, 1, null);
        rcvYuanshi.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // The cast succeeds because list is an ArrayList, which is Serializable. The whole
                // list is sent, not just the tapped image.
                bundle.putSerializable("bundle_DATA", (Serializable) list);
                bundle.putInt("bundle_type", 1);//原始资料点击进入
                // The adapter position indexes straight into list because both hold the same items
                // in the same order.
                bundle.putInt("position", position);
                Intent intent = new Intent(getActivity(), BigPhotoActivity.class);
                intent.putExtra("bundle_activity", bundle);
                getActivity().startActivity(intent);
            }
        });
    }

    @Override
    protected void processLogic() {

    }
}
