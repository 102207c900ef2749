/*
 * Model contract for registering RxJava Subscriptions and later releasing them through
 * unSubscribe.
 */
package com.talvono.fuyu_doctor.common.interfaces;

import rx.Subscription;

/**
 * <p>描述：所有Model的基类接口</p>
 */
public interface IModel {

    void addSubscribe(Subscription subscription);

    void unSubscribe();
}
