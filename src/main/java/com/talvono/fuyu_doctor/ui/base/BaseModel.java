/*
 * Model base. It creates an IApiService through RetrofitWrapper for subclasses and collects their
 * request subscriptions, so one unSubscribe call cancels them all.
 */
package com.talvono.fuyu_doctor.ui.base;

import com.talvono.fuyu_doctor.common.interfaces.IModel;
import com.talvono.fuyu_doctor.common.net.IApiService;
import com.talvono.fuyu_doctor.common.net.RetrofitWrapper;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Model 基类：持有接口与请求订阅，界面销毁时统一取消
 */
public class BaseModel implements IModel {
    protected IApiService mApi = RetrofitWrapper.getInstance().create(IApiService.class);
    private CompositeSubscription compositeSubscription;

    @Override
    public void addSubscribe(Subscription subscription) {
        // Created on the first request. Once unsubscribed, RxJava's CompositeSubscription cancels
        // any subscription added to it afterwards.
        if (compositeSubscription == null) {
            compositeSubscription = new CompositeSubscription();
        }
        compositeSubscription.add(subscription);
    }

    @Override
    public void unSubscribe() {
        if (compositeSubscription != null) {
            compositeSubscription.unsubscribe();
        }
    }
}
