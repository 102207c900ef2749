/*
 * Builds one Retrofit instance on the first getInstance call and hands out service proxies from it
 * through create. Its OkHttp client gives up after 15 seconds connecting or 30 seconds reading.
 * Replies are parsed with Gson, the RxJava adapter serves Observable services, and Call callbacks
 * are posted to the main thread.
 */
package com.talvono.fuyu_doctor.common.net;

import android.os.Handler;
import android.os.Looper;

import com.talvono.fuyu_doctor.common.config.NetContants;

import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 网络请求单例：ApiService（Call）与 IApiService（Observable）共用一个 Retrofit。
 * 服务器地址取系统属性 fuyu.apiBaseUrl，未设置时为 NetContants.BASE_URL。
 */
public class RetrofitWrapper {
    public static final String BASE_URL_PROPERTY = "fuyu.apiBaseUrl";
    private static RetrofitWrapper instance;
    private final Retrofit retrofit;

    private RetrofitWrapper() {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .build();
        retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl())
                .client(client)
                // 回调在主线程执行
                .callbackExecutor(new Executor() {
                    // Created once with the main looper, so every posted callback runs on the UI
                    // thread whichever thread finished the request.
                    private final Handler handler = new Handler(Looper.getMainLooper());

                    @Override
                    public void execute(Runnable command) {
                        handler.post(command);
                    }
                })
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
    }

    public static String baseUrl() {
        // Read on every call, but the Retrofit instance captures the value only once, so setting
        // the property after the first getInstance has no effect on requests.
        return System.getProperty(BASE_URL_PROPERTY, NetContants.BASE_URL);
    }

    public static synchronized RetrofitWrapper getInstance() {
        if (instance == null) {
            instance = new RetrofitWrapper();
        }
        return instance;
    }

    public <T> T create(Class<T> service) {
        return retrofit.create(service);
    }
}
