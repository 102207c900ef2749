/*
 * Presenter for the second verification step, linking RenZheng2Contract.View with the
 * RenZheng2Model that createModel builds. The department list comes from a direct Retrofit call
 * through QueryHelper, while showInfo, addInfos and checkFace go through the model with
 * BaseSubscriber callbacks. Those three route onFailed to onFail and onError to onNetError from
 * BasePresenter. A successful addInfos chains straight into checkFace, whose result reaches the
 * view. View callbacks run only while isViewAttach() is true.
 */
package com.talvono.fuyu_doctor.ui.activity.presenter;

import com.talvono.fuyu_doctor.bean.BaseListEntity;
import com.talvono.fuyu_doctor.bean.CheckFaceEntity;
import com.talvono.fuyu_doctor.bean.DepartmentEntity;
import com.talvono.fuyu_doctor.bean.WordsEntity;
import com.talvono.fuyu_doctor.common.config.HttpConstants;
import com.talvono.fuyu_doctor.common.net.QueryHelper;
import com.talvono.fuyu_doctor.ui.activity.contract.RenZheng2Contract;
import com.talvono.fuyu_doctor.ui.activity.model.RenZheng2Model;
import com.talvono.fuyu_doctor.ui.base.BasePresenter;
import com.talvono.fuyu_doctor.ui.rx.BaseSubscriber;
import com.talvono.fuyu_doctor.utils.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RenZheng2Presenter extends BasePresenter<RenZheng2Contract.View, RenZheng2Contract.Model> {
    @Override
    protected RenZheng2Contract.Model createModel() {
        // Called by BasePresenter to supply mModel, which the other methods use.
        return new RenZheng2Model();
    }

    public void getDepartmentList() {
        // Unlike the model-based calls, this shows no loading indicator and reports errors as
        // toasts rather than through onFail or onNetError.
        QueryHelper.getInstance(null).getDepartmentList().enqueue(new Callback<BaseListEntity<DepartmentEntity>>() {
            @Override
            public void onResponse(Call<BaseListEntity<DepartmentEntity>> call, Response<BaseListEntity<DepartmentEntity>> response) {
                if (response.body() != null) {
                    if (response.body().getCode() == HttpConstants.CODE_REQUEST_SUCCESS) {
                        List<DepartmentEntity> list = response.body().getResult();
                        // A detached view makes a successful response a no-op; the list is not
                        // cached.
                        if (isViewAttach())
                            getView().onGetDepartmentListSuccess(list);
                    } else {
                        ToastUtils.showToast(response.body().getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseListEntity<DepartmentEntity>> call, Throwable t) {
                ToastUtils.showToast("网络异常");
            }
        });
    }

    public void showInfo() {
        // dismissLoading is called only on success; the failure paths rely on onFail and
        // onNetError.
        showLoading();
        mModel.showInfo(new BaseSubscriber<WordsEntity>() {
            @Override
            public void onSuccess(WordsEntity wordsEntity) {
                dismissLoading();
                if (isViewAttach())
                    getView().onShowInfoSuccess(wordsEntity);
            }

            @Override
            public void onFailed(Throwable error, int errorCode, String errorMessage) {
                onFail(error, errorCode, errorMessage);
            }

            @Override
            public void onError() {
                onNetError();
            }
        });
    }

    public void addInfos(String doctorId,
                         String doctorSex,
                         String doctorAge,
                         String idNumber,
                         String city,
                         String doctorName,
                         String doctorTitle,
                         String doctorHospital,
                         String doctorDepartment) {
        showLoading();
        // Keys are the server's field names; HashMap stores null arguments as null values without
        // rejecting them.
        Map<String, String> map = new HashMap<>();
        map.put("doctorId", doctorId);// 医生Id
        map.put("doctorSex", doctorSex);// 性别
        map.put("doctorAge", doctorAge);// 年龄
        map.put("idNumber", idNumber);// 身份证号
        map.put("city", city);// 城市
        map.put("doctorName", doctorName);// 真实名称
        map.put("doctorTitle", doctorTitle);// 医生职称
        map.put("doctorHospital", doctorHospital);// 医生所属医院
        map.put("doctorDepartment", doctorDepartment);// 医生科室

        mModel.addInfos(map, new BaseSubscriber() {
            @Override
            public void onSuccess(Object o) {
                // Loading is closed here and reopened by checkFace, so the two requests show two
                // loading phases.
                dismissLoading();
                if (isViewAttach()) {
                    // Verification starts only if the view is still attached; otherwise the saved
                    // info gets no follow-up.
                    checkFace();
                }
            }

            @Override
            public void onFailed(Throwable error, int errorCode, String errorMessage) {
                onFail(error, errorCode, errorMessage);
            }

            @Override
            public void onError() {
                onNetError();
            }
        });
    }

    /**
     * Public, so the view can also start it directly without submitting info first.
     */
    public void checkFace() {
        showLoading();
        mModel.checkFace(new BaseSubscriber<CheckFaceEntity>() {
            @Override
            public void onSuccess(CheckFaceEntity checkFaceEntity) {
                dismissLoading();
                if (isViewAttach())
                    getView().onCheckFaceSuccess(checkFaceEntity);
            }

            @Override
            public void onFailed(Throwable error, int errorCode, String errorMessage) {
                onFail(error, errorCode, errorMessage);
            }

            @Override
            public void onError() {
                onNetError();
            }
        });
    }
}
