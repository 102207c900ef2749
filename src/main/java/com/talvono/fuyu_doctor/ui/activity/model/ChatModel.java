/*
 * Implements the chat contract by wrapping API calls. Each method takes the Observable from mApi,
 * applies RxUtil.applySchedulers and then RxUtil.handleResult, subscribes the caller's Subscriber,
 * and registers the resulting Subscription with addSubscribe. The Subscriber's generic type must
 * match what handleResult emits for that endpoint.
 */
package com.talvono.fuyu_doctor.ui.activity.model;

import com.talvono.fuyu_doctor.ui.activity.contract.ChatContract;
import com.talvono.fuyu_doctor.ui.base.BaseModel;
import com.talvono.fuyu_doctor.ui.rx.RxUtil;

import java.util.Map;

import rx.Subscriber;

public class ChatModel extends BaseModel implements ChatContract.Model {

    @Override
    public void getTherapyId(Map params, Subscriber subscriber) {
        addSubscribe(mApi.getTherapyId(params)
                .compose(RxUtil.applySchedulers())
                .compose(RxUtil.handleResult())
                .subscribe(subscriber));
    }

    @Override
    public void getMsgContentList(Subscriber subscriber) {
        addSubscribe(mApi.getMsgContentList()
                .compose(RxUtil.applySchedulers())
                .compose(RxUtil.handleResult())
                .subscribe(subscriber));
    }

    /**
     * Uses the same mApi.getMsgList request as initDetailInfoData; only the presenter's handling
     * of the result differs.
     */
    @Override
    public void getChatListFirstTime(String sid, Subscriber subscriber) {
        addSubscribe(mApi.getMsgList(sid)
                .compose(RxUtil.applySchedulers())
                .compose(RxUtil.handleResult())
                .subscribe(subscriber));
    }

    @Override
    public void initDetailInfoData(String sessionId, Subscriber subscriber) {
        addSubscribe(mApi.getMsgList(sessionId)
                .compose(RxUtil.applySchedulers())
                .compose(RxUtil.handleResult())
                .subscribe(subscriber));
    }

    @Override
    public void warn(Map params, Subscriber subscriber) {
        addSubscribe(mApi.warn(params)
                .compose(RxUtil.applySchedulers())
                .compose(RxUtil.handleResult())
                .subscribe(subscriber));
    }
}
