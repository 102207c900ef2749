/*
 * Shows a profile summary for the user id stored in preferences and routes taps on five menu items
 * to other screens. A request keyed by that id fills userEntity, and on success initView copies
 * its totals, photo and name into the bound views. The initData and processLogic hooks each start
 * that request. Menu taps arrive at onViewClicked, which chooses the screen from the tapped view's
 * id.
 */
package com.talvono.fuyu_doctor.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.talvono.fuyu_doctor.R;
import com.talvono.fuyu_doctor.bean.BaseResultEntity;
import com.talvono.fuyu_doctor.bean.UserEntity;
import com.talvono.fuyu_doctor.common.config.HttpConstants;
import com.talvono.fuyu_doctor.common.interfaces.SingleClick;
import com.talvono.fuyu_doctor.common.net.QueryHelper;
import com.talvono.fuyu_doctor.ui.activity.ChuFangActivity;
import com.talvono.fuyu_doctor.ui.activity.MySuiZhenActivity;
import com.talvono.fuyu_doctor.ui.activity.MyWalletActivity;
import com.talvono.fuyu_doctor.ui.activity.SettingActivity;
import com.talvono.fuyu_doctor.ui.activity.WebActivity;
import com.talvono.fuyu_doctor.ui.base.BaseFragment;
import com.talvono.fuyu_doctor.utils.SharedPreferencesUtils;
import com.talvono.fuyu_doctor.utils.ToastUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MineFragment extends BaseFragment {

    @BindView(R.id.tv_shouru)
    TextView tvShouru;
    @BindView(R.id.tv_jiedan)
    TextView tvJiedan;
    @BindView(R.id.img_head)
    ImageView imgHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    /**
     * Holds the last successful result and stays null until a request succeeds, which initView
     * checks.
     */
    private UserEntity userEntity;

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void initData() {
        onRefreshing();
    }

    @Override
    protected void processLogic() {
        onRefreshing();
    }

    @SingleClick
    @OnClick({R.id.tv_wenzhen, R.id.tv_chufang, R.id.tv_qianbao, R.id.tv_jieshao, R.id.tv_setting})
    public void onViewClicked(View v) {
        // Dispatches on the view id; an id outside these five cases does nothing.
        switch (v.getId()) {
            case R.id.tv_wenzhen:
                startActivity(new Intent(getActivity(), ChuFangActivity.class));
                break;
            case R.id.tv_chufang:
                startActivity(new Intent(getActivity(), MySuiZhenActivity.class));
                break;
            case R.id.tv_qianbao:
                startActivity(new Intent(getActivity(), MyWalletActivity.class));
                break;
            case R.id.tv_jieshao:
                // Options go into a Bundle nested under the bundle_activity extra, here with
                // bundle_type 4, rather than being set directly on the Intent.
                Bundle bundle = new Bundle();
                bundle.putInt("bundle_type", 4);
                Intent intent = new Intent(getActivity(), WebActivity.class);
                intent.putExtra("bundle_activity", bundle);
                startActivity(intent);
                break;
            case R.id.tv_setting:
                startActivity(new Intent(getActivity(), SettingActivity.class));
                break;
        }
    }

    /**
     * Public, and it only refetches, so a reload needs nothing more than this call.
     */
    public void onRefreshing() {
        getData();
    }

    private void getData() {
        // Enqueued so the request runs off the main thread. On Android, Retrofit delivers the
        // callbacks on the main thread, which lets initView update views directly.
        QueryHelper.getInstance(getActivity()).getDoctorIndex(SharedPreferencesUtils.getUserId()).enqueue(new Callback<BaseResultEntity<UserEntity>>() {
            @Override
            public void onResponse(Call<BaseResultEntity<UserEntity>> call, Response<BaseResultEntity<UserEntity>> response) {
                // A null body, as with an HTTP error status, is ignored without feedback. A body
                // with a non-success code shows the server's message instead.
                if (response.body() != null) {
                    if (response.body().getCode() == HttpConstants.CODE_REQUEST_SUCCESS) {
                        userEntity = response.body().getResult();
                        initView();
                    } else {
                        ToastUtils.showToast(response.body().getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResultEntity<UserEntity>> call, Throwable t) {
                // A network or parsing failure shows a fixed toast and leaves the values already
                // on screen unchanged.
                ToastUtils.showToast("个人信息获取失败");
            }
        });
    }

    private void initView() {
        if (userEntity != null) {
            // Concatenating with an empty string gives setText a CharSequence, so a numeric value
            // is shown as text and not read as a string resource id.
            tvShouru.setText(userEntity.getDoctorAllMoney() + "");
            tvJiedan.setText(userEntity.getOrderNum() + "");
            // If loading the photo fails, Glide shows the mipmap doctor image instead.
            Glide.with(getActivity()).load(userEntity.getDoctorPhoto()).error(R.mipmap.doctor).into(imgHead);
            // An empty name leaves both the shown text and the stored user_name untouched.
            // Otherwise the name is displayed and also saved to preferences.
            if (!TextUtils.isEmpty(userEntity.getDoctorName())) {
                tvName.setText(userEntity.getDoctorName());
                SharedPreferencesUtils.saveString("user_name",userEntity.getDoctorName());
            }
        }
    }


}
