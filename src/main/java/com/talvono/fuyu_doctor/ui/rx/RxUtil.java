/*
 * Reusable RxJava 1 transformers. One moves subscription to the io scheduler and delivery to the
 * Android main thread. The other unwraps a BaseResultEntity into its result, or turns a
 * non-success code into a ServerException error that BaseSubscriber routes to onFailed.
 */
package com.talvono.fuyu_doctor.ui.rx;

import com.talvono.fuyu_doctor.bean.BaseResultEntity;
import com.talvono.fuyu_doctor.common.config.HttpConstants;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Rx 公共变换：线程切换与接口结果解析
 */
public class RxUtil {

    /**
     * 子线程请求，主线程回调
     */
    public static <T> Observable.Transformer<T, T> applySchedulers() {
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> observable) {
                // subscribeOn decides where the request runs and observeOn where callbacks run, so
                // subscriber callbacks execute on the main thread.
                return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            }
        };
    }

    /**
     * code 为 200 时发出 result（可为 null），否则以 ServerException 结束
     */
    public static <T> Observable.Transformer<BaseResultEntity<T>, T> handleResult() {
        return new Observable.Transformer<BaseResultEntity<T>, T>() {
            @Override
            public Observable<T> call(Observable<BaseResultEntity<T>> observable) {
                // flatMap lets each entity become either one value or an error, so a failure code
                // ends the stream instead of reaching onNext.
                return observable.flatMap(new Func1<BaseResultEntity<T>, Observable<T>>() {
                    @Override
                    public Observable<T> call(BaseResultEntity<T> entity) {
                        if (entity.getCode() == HttpConstants.CODE_REQUEST_SUCCESS) {
                            return Observable.just(entity.getResult());
                        }
                        // The server's code and message travel in the exception, so subscribers
                        // can pass them on to the view.
                        return Observable.error(new ServerException(entity.getCode(), entity.getMessage()));
                    }
                });
            }
        };
    }

    /**
     * 服务器返回的非 200 结果
     */
    public static class ServerException extends RuntimeException {
        /**
         * Public and final so BaseSubscriber can read it directly.
         */
        public final int code;

        public ServerException(int code, String message) {
            super(message);
            this.code = code;
        }
    }
}
