/*
 * Implements the contract's requests against mApi and hands each Subscription to addSubscribe.
 * Three of the four methods run through RxUtil.applySchedulers and RxUtil.handleResult. showInfo
 * and checkFace build their own parameter map from the stored user id. addInfos forwards the
 * caller's map unchanged.
 */
package com.talvono.fuyu_doctor.ui.activity.model;

import com.talvono.fuyu_doctor.ui.activity.contract.RenZheng2Contract;
import com.talvono.fuyu_doctor.ui.base.BaseModel;
import com.talvono.fuyu_doctor.ui.rx.RxUtil;
import com.talvono.fuyu_doctor.utils.SharedPreferencesUtils;

import java.util.HashMap;
import java.util.Map;

import rx.Subscriber;

public class RenZheng2Model extends BaseModel implements RenZheng2Contract.Model {
    public RenZheng2Model() {
    }

    /**
     * 获取科室
     */
    @Override
    public void getDepartmentList(Subscriber subscriber) {
        // The request is sent with an empty parameter map. Unlike the other methods here, no
        // applySchedulers or handleResult step is composed, so the Subscriber gets the
        // Observable's output as mApi returns it.
        Map<String, String> params = new HashMap<>();
        addSubscribe(mApi.getDepartmentList(params)
                .subscribe(subscriber));
    }

    /**
     * 获取信息
     * @param subscriber
     */
    @Override
    public void showInfo(Subscriber subscriber) {
        Map<String, String> map = new HashMap<>();
        // The doctorId comes from SharedPreferencesUtils.getUserId, so this request depends on a
        // user id having been stored first.
        map.put("doctorId", SharedPreferencesUtils.getUserId());
        addSubscribe(mApi.show_info(map)
                .compose(RxUtil.applySchedulers())
                .compose(RxUtil.handleResult())
                .subscribe(subscriber));
    }
    @Override
    public void addInfos(Map map, Subscriber subscriber) {
        addSubscribe(mApi.addInfos(map)
                .compose(RxUtil.applySchedulers())
                .compose(RxUtil.handleResult())
                .subscribe(subscriber));
    }


    @Override
    public void checkFace(Subscriber subscriber) {
        Map<String, String> map = new HashMap<>();
        // Same doctorId parameter as showInfo, read again at call time.
        map.put("doctorId", SharedPreferencesUtils.getUserId());
        addSubscribe(mApi.checkFace(map)
                .compose(RxUtil.applySchedulers())
                .compose(RxUtil.handleResult())
                .subscribe(subscriber));
    }
}
