/*
 * Subscriber that passes each emitted item to onSuccess and ignores completion. A ServerException
 * goes to onFailed with its code and message; any other throwable goes to the no-argument onError.
 */
package com.talvono.fuyu_doctor.ui.rx;

import rx.Subscriber;

/**
 * 统一回调：成功 onSuccess；服务器返回错误 onFailed(错误, code, message)；网络等其它异常 onError()
 */
public abstract class BaseSubscriber<T> extends Subscriber<T> {

    @Override
    public void onCompleted() {
    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        if (e instanceof RxUtil.ServerException) {
            // Example: ServerException(401, "x") calls onFailed(e, 401, "x").
            onFailed(e, ((RxUtil.ServerException) e).code, e.getMessage());
        } else {
            onError();
        }
    }

    public abstract void onSuccess(T t);

    public abstract void onFailed(Throwable error, int errorCode, String errorMessage);

    public abstract void onError();
}
