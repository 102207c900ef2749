/*
 * Drives the home screen: a horizontal strip of dates from TimeUtils.get7date, a vertical list of
 * consultations for the selected date, and header figures for profile, rating and counts.
 * onRefreshing starts everything. It loads the header through getInfo, then builds both lists, and
 * initDataRcv selects the first date, which requests that day's consultations. Tapping a date
 * rebuilds the strip with the new selection and queries again. Tapping a consultation opens
 * ChatActivity after the runtime permission check, and the header links open either a web page or
 * the consultation list activity with a type code.
 */
package com.talvono.fuyu_doctor.ui.fragment;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.talvono.fuyu_doctor.R;
import com.talvono.fuyu_doctor.bean.BaseListEntity;
import com.talvono.fuyu_doctor.bean.BaseResultEntity;
import com.talvono.fuyu_doctor.bean.DoctorInfoEntity;
import com.talvono.fuyu_doctor.bean.HomeScheduleEntity;
import com.talvono.fuyu_doctor.bean.HomeWenZhenEntity;
import com.talvono.fuyu_doctor.bean.NumberByTherapyTypeEntity;
import com.talvono.fuyu_doctor.common.config.HttpConstants;
import com.talvono.fuyu_doctor.common.net.QueryHelper;
import com.talvono.fuyu_doctor.ui.activity.ChatActivity;
import com.talvono.fuyu_doctor.ui.activity.WebWenZhenCommonActivity;
import com.talvono.fuyu_doctor.ui.activity.WenZhenListActivity;
import com.talvono.fuyu_doctor.ui.adapter.HomeDataRcvAdapter;
import com.talvono.fuyu_doctor.ui.adapter.HomeWenZhenListAdapter;
import com.talvono.fuyu_doctor.ui.base.BaseFragment;
import com.talvono.fuyu_doctor.utils.PermissionUtils;
import com.talvono.fuyu_doctor.utils.SharedPreferencesUtils;
import com.talvono.fuyu_doctor.utils.TimeUtils;
import com.talvono.fuyu_doctor.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomeFragment extends BaseFragment {
    @BindView(R.id.tv_pingfen)
    TextView tvPingfen;
    @BindView(R.id.tv_sum1)
    TextView tvSum1;
    @BindView(R.id.tv_sum2)
    TextView tvSum2;
    @BindView(R.id.tv_sum3)
    TextView tvSum3;

    @BindView(R.id.tv_bumanyi)
    TextView tvBumanyi;
    @BindView(R.id.tv_manyi)
    TextView tvManyi;
    @BindView(R.id.img_photo)
    ImageView imgPhoto;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_doctor_title)
    TextView tvDoctorTitle;
    @BindView(R.id.rcv_data)
    RecyclerView rcvData;
    @BindView(R.id.rcv_wenzhen)
    RecyclerView rcvWenzhen;
    /**
     * This is the list handed to HomeDataRcvAdapter. getWenZhenList clears and refills it in
     * place, never reassigning it, and then notifies the adapter.
     */
    private List<HomeScheduleEntity> list=new ArrayList<>();
    private HomeDataRcvAdapter adapter;

    /**
     * Backs the consultation list and is also replaced in place. gotoChat reads it by the tapped
     * position.
     */
    private List<HomeWenZhenEntity> wenzhenList=new ArrayList<>();
    private HomeWenZhenListAdapter listAdapter;
    @Override
    protected int getContentViewId() {
        return R.layout.fragment_home;
    }

    public void onRefreshing() {
        // The entries added here are cleared and rebuilt at once by getWenZhenList(0) inside
        // initDataRcv. initWenZhenRcv runs after that request is sent, but Retrofit on Android
        // delivers enqueue callbacks on the main thread later, so listAdapter is set before
        // onResponse uses it. Calling this again installs fresh adapters and listeners and sends
        // all requests again.
        list.addAll(initTimeList(0));
        getInfo();
        initDataRcv();
        initWenZhenRcv();
    }

    /**
     * One entry per date from get7date. Only the entry at position gets selected = 1, marking it
     * selected. A position outside the range marks none.
     */
    private List<HomeScheduleEntity> initTimeList(int position) {
        List<HomeScheduleEntity> timeList=new ArrayList<>();
        List<String> dates=TimeUtils.get7date();
        for (int i = 0; i < dates.size(); i++) {
            HomeScheduleEntity entity=new HomeScheduleEntity();
            String date=dates.get(i);
            // timestamp is the day's midnight in epoch seconds; the adapter shows the day from it.
            // date keeps the raw date string that is sent as the query parameter.
            entity.setTimestamp(TimeUtils.stringToTime2(date));
            entity.setDate(date);
            if (i==position){
                entity.setSelected(1);
            }
            timeList.add(entity);
        }
        return timeList;
    }

    private void initWenZhenRcv() {
        LinearLayoutManager manager=new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rcvWenzhen.setLayoutManager(manager);
        listAdapter=new HomeWenZhenListAdapter(getActivity(),wenzhenList);
        rcvWenzhen.setAdapter(listAdapter);
        // The click position indexes wenzhenList, the list this adapter shows.
        listAdapter.setOnItemClickListener((baseQuickAdapter, view, i) -> gotoChat(i));
    }

    private void gotoChat(int postion) {
        String[] permissions={Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.CAMERA,Manifest.permission.ACCESS_FINE_LOCATION};
        // Below Marshmallow, or when all five permissions are already held, the chat opens at
        // once. Otherwise only the request with code 100 is made, and this tap opens nothing.
        if(PermissionUtils.isOverMarshmallow()&&!PermissionUtils.checkPermission(getActivity(),permissions)){
            PermissionUtils.requestPermissions(getActivity(),100,permissions);
        }else {
            Bundle bundle=new Bundle();
            // The session id is sent as text. The patient's mobile number goes under
            // bundle_hx_userid and the patient's name becomes the title.
            bundle.putString("bundle_id",String.valueOf(wenzhenList.get(postion).getSessionId()));
            bundle.putString("bundle_hx_userid",wenzhenList.get(postion).getPatientMobile());
            bundle.putString("bundle_title",wenzhenList.get(postion).getPatientName());
            Intent intent = new Intent(getActivity(), ChatActivity.class);
            intent.putExtra("bundle_activity",bundle);
            startActivity(intent);
        }
    }

    private void initDataRcv() {
        LinearLayoutManager manager=new LinearLayoutManager(getActivity());
        // Horizontal, because this list is the date strip.
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rcvData.setLayoutManager(manager);
        adapter=new HomeDataRcvAdapter(getActivity(),list);
        rcvData.setAdapter(adapter);
        // A tap on a date reselects it and queries again, and the tapped position indexes list.
        adapter.setOnItemClickListener((baseQuickAdapter, view, i) -> getWenZhenList(i));
        //默认选中第一个
        getWenZhenList(0);
    }

    private void getWenZhenList(int position) {
        // Rebuilding gives new entities, so only the tapped position carries selected = 1. For
        // example, if get7date returns seven dates, tapping position 3 yields flags 0,0,0,1,0,0,0.
        // The race check in onResponse relies on this.
        list.clear();
        list.addAll(initTimeList(position));
        adapter.notifyDataSetChanged();
        // The query uses the stored user id and the selected entry's raw date string, not its
        // timestamp.
        QueryHelper.getInstance(getActivity()).getTherapyListByTime(SharedPreferencesUtils.getUserId(),list.get(position).getDate()).enqueue(new Callback<BaseListEntity<HomeWenZhenEntity>>() {
            @Override
            public void onResponse(Call<BaseListEntity<HomeWenZhenEntity>> call, Response<BaseListEntity<HomeWenZhenEntity>> response) {
                // A null body, a non-200 code or a null result leaves the shown list unchanged, so
                // the previous date's items stay visible. An answer for a date no longer selected
                // (a later tap won the race) is dropped.
                if(response.body() == null || response.body().getCode() != HttpConstants.CODE_REQUEST_SUCCESS|| response.body().getResult() == null|| list.get(position).getSelected() != 1)return;
                List<HomeWenZhenEntity> lists=response.body().getResult();
                wenzhenList.clear();
                // An empty result still clears the list and notifies the adapter, so a date with
                // no consultations shows none instead of the previous date's.
                if(lists.size()>0){
                    wenzhenList.addAll(lists);
                }
                listAdapter.notifyDataSetChanged();
            }

            // A failure is told by a toast, and the list keeps its previous content.
            @Override
            public void onFailure(Call<BaseListEntity<HomeWenZhenEntity>> call, Throwable t) {
                ToastUtils.showToast("网络异常");
            }
        });
    }

    @Override
    protected void initData() {

    }

    /**
     * 请求用户信息
     */
    public  void getInfo() {
        // Two independent requests are sent at once. Each callback fills only its own header
        // views, so the order in which they answer does not matter.
        QueryHelper helper=QueryHelper.getInstance(getActivity());
        helper.getDoctorInfo(SharedPreferencesUtils.getUserId()).enqueue(new Callback<BaseResultEntity<DoctorInfoEntity>>() {
            @Override
            public void onResponse(Call<BaseResultEntity<DoctorInfoEntity>> call, Response<BaseResultEntity<DoctorInfoEntity>> response) {
                // A fragment no longer added (the user left) has no activity and unbound views.
                if(isAdded()&&response.body() != null && response.body().getCode() == HttpConstants.CODE_REQUEST_SUCCESS&&response.body().getResult()!=null){
                    DoctorInfoEntity data=response.body().getResult();
                    //医生用户名
                    if(!TextUtils.isEmpty(data.getDoctorName())){
                        SharedPreferencesUtils.saveString("doctorName",data.getDoctorName());
                        tvName.setText(data.getDoctorName());
                    }
                    if(!TextUtils.isEmpty(data.getDoctorTitle())){
                        tvDoctorTitle.setText(data.getDoctorTitle());
                    }
                    // If the photo cannot be loaded, the bundled doctor_photo mipmap is shown
                    // instead.
                    Glide.with(getActivity()).load(data.getDoctorPhoto()).error(R.mipmap.doctor_photo).into(imgPhoto);
                }
            }

            @Override
            public void onFailure(Call<BaseResultEntity<DoctorInfoEntity>> call, Throwable t) {
                ToastUtils.showToast("用户信息获取失败");
            }
        });
        helper.getNumberByTherapyType(SharedPreferencesUtils.getUserId()).enqueue(new Callback<BaseResultEntity<NumberByTherapyTypeEntity>>() {
            @Override
            public void onResponse(Call<BaseResultEntity<NumberByTherapyTypeEntity>> call, Response<BaseResultEntity<NumberByTherapyTypeEntity>> response) {
                // This has the same guard as the profile callback: a detached fragment, an empty
                // body, a non-success code or a missing result changes nothing.
                if(isAdded()&&response.body()!=null&&response.body().getCode()==HttpConstants.CODE_REQUEST_SUCCESS&&response.body().getResult()!=null){
                    NumberByTherapyTypeEntity data=response.body().getResult();
                    if(data.getScoreResp()!=null){
                        NumberByTherapyTypeEntity.ScoreRespBean bean=data.getScoreResp();
                        // An empty score keeps the old rating text, while the two satisfaction
                        // counts are always written when the score block is present.
                        if(!TextUtils.isEmpty(bean.getScore())){
                            tvPingfen.setText(bean.getScore());
                        }
                        // Concatenating with an empty string hands setText a CharSequence. A plain
                        // int passed to TextView.setText would be read as a string resource id.
                        tvBumanyi.setText(bean.getDissatisfaction()+"");
                        tvManyi.setText(bean.getSatisfaction()+"");
                    }
                    if(data.getGetNumberResps()!=null&& data.getGetNumberResps().size() > 0){
                        // Code 1 fills tvSum1, code 2 fills tvSum2, and any other code fills
                        // tvSum3. If two entries map to the same view, the later one in the list
                        // wins, and a count missing from the list keeps its previous text.
                        for ( NumberByTherapyTypeEntity.GetNumberRespsBean bean : data.getGetNumberResps()) {
                            if(bean.getMedClassCode()==1){
                                tvSum1.setText(bean.getNum()+"");
                            }else if(bean.getMedClassCode()==2){
                                tvSum2.setText(bean.getNum()+"");
                            }else {
                                tvSum3.setText(bean.getNum()+"");
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResultEntity<NumberByTherapyTypeEntity>> call, Throwable t) {
                // Both requests share this failure toast, so if both fail it appears twice.
                ToastUtils.showToast("用户信息获取失败");
            }
        });
    }

    @Override
    protected void processLogic() {

    }

    /**
     * Each case packs its extras into one Bundle stored under bundle_activity. The rating entry
     * opens the web activity with a title and a page address ending in the stored user id. Each of
     * the three list entries passes a title and an integer bundle_type.
     */
    @OnClick({R.id.layout_go_pingjia, R.id.layout_go_vedio, R.id.layout_go_voice, R.id.layout_go_text, R.id.tv_setting})
    public void onViewClicked(View view) {
        Intent intent;
        Bundle bundle=new Bundle();
        switch (view.getId()) {
            case R.id.layout_go_pingjia:
                intent = new Intent(getActivity(), WebWenZhenCommonActivity.class);
                bundle.putString("bundle_title", "评价列表");
                bundle.putString("bundle_DATA", "https://doctor-api.example:8001/h5/#/more-comment?doctorId=" + SharedPreferencesUtils.getUserId());
                intent.putExtra("bundle_activity",bundle);
                startActivity(intent);
                break;
            case R.id.layout_go_vedio:
                intent = new Intent(getActivity(), WenZhenListActivity.class);
                bundle.putString("bundle_title", "视频问诊");
                bundle.putInt("bundle_type", 4);
                intent.putExtra("bundle_activity",bundle);
                startActivity(intent);
                break;
            case R.id.layout_go_voice:
                intent = new Intent(getActivity(), WenZhenListActivity.class);
                bundle.putString("bundle_title", "语音问诊");
                bundle.putInt("bundle_type", 2);
                intent.putExtra("bundle_activity",bundle);
                startActivity(intent);
                break;
            case R.id.layout_go_text:
                intent = new Intent(getActivity(), WenZhenListActivity.class);
                bundle.putString("bundle_title", "图文问诊");
                bundle.putInt("bundle_type", 1);
                intent.putExtra("bundle_activity",bundle);
                startActivity(intent);
                break;
            case R.id.tv_setting:
                break;
        }
    }
}
