/*
 * Implements the settings requests. Each Observable from mApi is composed with
 * RxUtil.applySchedulers and RxUtil.handleResult, subscribed with the caller's Subscriber, and
 * registered with addSubscribe. getSetting builds its map from the stored user id. bind_bank and
 * updateWX pass the caller's map through unchanged.
 */
package com.talvono.fuyu_doctor.ui.activity.model;

import com.talvono.fuyu_doctor.ui.activity.contract.SettingContract;
import com.talvono.fuyu_doctor.ui.base.BaseModel;
import com.talvono.fuyu_doctor.ui.rx.RxUtil;
import com.talvono.fuyu_doctor.utils.SharedPreferencesUtils;

import java.util.HashMap;
import java.util.Map;

import rx.Subscriber;

public class SettingModel extends BaseModel implements SettingContract.Model {

    @Override
    public void getSetting(Subscriber subscriber) {
        Map<String, String> map = new HashMap<>();
        // The settings are fetched for the user id currently in SharedPreferencesUtils, read each
        // time this is called.
        map.put("doctorId", SharedPreferencesUtils.getUserId());
        addSubscribe(mApi.getSetting(map)
                .compose(RxUtil.applySchedulers())
                .compose(RxUtil.handleResult())
                .subscribe(subscriber));
    }

    @Override
    public void bind_bank(Map map, Subscriber subscriber) {
        addSubscribe(mApi.bind_bank(map)
                .compose(RxUtil.applySchedulers())
                .compose(RxUtil.handleResult())
                .subscribe(subscriber));
    }

    @Override
    public void updateWX(Map map, Subscriber subscriber) {
        addSubscribe(mApi.updateWX(map)
                .compose(RxUtil.applySchedulers())
                .compose(RxUtil.handleResult())
                .subscribe(subscriber));
    }
}
