/*
 * Loads the settings for SettingContract.View and updates bank and WeChat bindings through
 * SettingModel. After either update succeeds, getData runs again, so the view receives a refreshed
 * SettingEntity through onGetSetting instead of a separate update result. No loading indicator is
 * shown by these methods. Failures go to onFail, and network errors go to onNetError, both from
 * BasePresenter.
 */
package com.talvono.fuyu_doctor.ui.activity.presenter;

import com.talvono.fuyu_doctor.bean.SettingEntity;
import com.talvono.fuyu_doctor.ui.activity.contract.SettingContract;
import com.talvono.fuyu_doctor.ui.activity.model.SettingModel;
import com.talvono.fuyu_doctor.ui.base.BasePresenter;
import com.talvono.fuyu_doctor.ui.rx.BaseSubscriber;

import java.util.HashMap;
import java.util.Map;

public class SettingPresenter extends BasePresenter<SettingContract.View, SettingContract.Model> {
    @Override
    protected SettingContract.Model createModel() {
        return new SettingModel();
    }

    public void getData() {
        mModel.getSetting(new BaseSubscriber<SettingEntity>() {
            @Override
            public void onSuccess(SettingEntity entity) {
                // A detached view drops the result; nothing is stored here.
                if (isViewAttach())
                    getView().onGetSetting(entity);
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

    public void bindBank(String doctorId,
                         String status,
                         String realName,
                         String bankAccount,
                         String bankName) {
        // Keys are the server's field names; each argument is sent as given, including null.
        Map<String, String> map = new HashMap<>();
        map.put("doctorId", doctorId);
        map.put("status", status);
        map.put("realName", realName);
        map.put("bankAccount", bankAccount);
        map.put("bankName", bankName);
        mModel.bind_bank(map, new BaseSubscriber() {
            @Override
            public void onSuccess(Object o) {
                if (isViewAttach()) {
                    // The refresh replaces a direct success callback, and is skipped when the view
                    // has detached.
                    getData();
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

    public void bindWx(String doctorId, String doctorWx) {
        Map<String, String> map = new HashMap<>();
        map.put("doctorId", doctorId);
        // The server key is doctorWX in upper case, unlike the doctorWx parameter name.
        map.put("doctorWX", doctorWx);
        mModel.updateWX(map, new BaseSubscriber() {
            @Override
            public void onSuccess(Object o) {
                if (isViewAttach()) {
                    // Same refresh pattern as bindBank, so the view learns of the change only
                    // through onGetSetting.
                    getData();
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
}
