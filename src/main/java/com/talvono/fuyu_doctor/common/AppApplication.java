/*
 * Makes the running app reachable from anywhere through static fields, and sets up the third-party
 * SDKs once at process start. onCreate first stores itself in those fields, then starts
 * InitializeService in the background and replaces the VM StrictMode policy on Android 7.0 and
 * later. It then initializes, in order, the RPVerify identity SDK, JPush, the EMClient chat SDK
 * and UMConfigure. The chat SDK is set up only when the current process name matches the package
 * name, which getAppName finds by matching the pid against the running processes. Screen width and
 * height are plain fields that stay 0 until a caller sets them.
 */
package com.talvono.fuyu_doctor.common;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;
import android.os.StrictMode;
import android.support.multidex.MultiDex;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.security.realidentity.RPVerify;
import com.hyphenate.EMConnectionListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMOptions;
import com.umeng.commonsdk.UMConfigure;

import java.util.Iterator;
import java.util.List;

public class AppApplication extends Application {
    /**
     * Stays null until onCreate runs, so static callers must not use getContext before the
     * Application has been created.
     */
    private static Context context;
    private static AppApplication instance;
    private int screenWidth;
    private int screenHeight;

    public static Context getContext() {
        return context;
    }

    public static AppApplication getInstance() {
        return instance;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex.install runs in attachBaseContext so classes in secondary dex files can be
        // loaded before any onCreate code touches them.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Both statics are set before anything else because initEasemob and getAppName read them
        // through AppApplication.context and AppApplication.instance.
        context = this;
        instance = this;
        //异步初始化服务
        InitializeService.start(this);
        //android 7.0 及以上设置默认的 VM 策略
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // A builder with no detections added yields a policy that checks nothing, so setting
            // it clears any VM-level StrictMode checks active at this point.
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
        }

        //通过init方法对SDK进行初始化
        RPVerify.init(this);
        //推送
        initJPush();
        //初始化环信
        initEasemob();
        initUMeng();
    }

    private void initUMeng() {
        String UmKey = "";
        UMConfigure.init(context, UMConfigure.DEVICE_TYPE_PHONE, UmKey);
        /**
         * 开启日志
         */
        UMConfigure.setLogEnabled(true);
    }

    /**
     * 初始化极光推送
     */
    private void initJPush() {
        JPushInterface.setDebugMode(false);
        JPushInterface.init(getApplicationContext());
        // The registration ID is only logged here, and it can be empty if JPush has not finished
        // registering this device yet.
        String rid = JPushInterface.getRegistrationID(getApplicationContext());
        Log.i("JPush -->", "rid=" + rid);
    }


    private void initEasemob() {


        // 获取当前进程 id 并取得进程名
        int pid = android.os.Process.myPid();
        // For example, a service declared in a separate process runs as "<package>:remote", which
        // fails the comparison below, so that process skips chat SDK setup.
        String processAppName = getAppName(pid);
        // 如果 app 启用了远程的 service，此 application:onCreate 会被调用 2 次
        // 为了防止环信 SDK 被初始化 2 次，加此判断会保证 SDK 被初始化 1 次
        // 默认的 app 会在以包名为默认的 process name 下运行，如果查到的 process name 不是 app 的
        // process name 就立即返回
        if (processAppName == null ||
                !processAppName.equalsIgnoreCase(AppApplication.context.getPackageName())) {
            // 则此 application 的 onCreate 是被 service 调用的，直接返回
            return;
        }

        // 初始化环信
        EMOptions options = new EMOptions();
        // 默认添加好友时，是不需要验证的，改成需要验证
        options.setAcceptInvitationAlways(false);
        options.setAutoTransferMessageAttachments(true);
        //设置自动下载缩略图
        options.setAutoDownloadThumbnail(true);
        // init must come before setDebugMode and addConnectionListener, which both act on the
        // initialized EMClient instance.
        EMClient.getInstance().init(AppApplication.instance, options);
        EMClient.getInstance().setDebugMode(true);
        EMClient.getInstance().addConnectionListener(new MyConnectionListener());
    }

    protected void setGlobalListeners() {
        IntentFilter callFilter = new IntentFilter(EMClient.getInstance().callManager().getIncomingCallBroadcastAction());
    }


    /**
     * check the application process name if process name is not qualified, then
     * we think it is a service process and we will not init SDK
     */
    private String getAppName(int pID) {
        // Returns the name of the first running process whose pid matches, or null when none
        // matches, which initEasemob treats as not being the main process.
        String processName = null;
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List processes = am.getRunningAppProcesses();
        Iterator iterator = processes.iterator();
        while (iterator.hasNext()) {
            ActivityManager.RunningAppProcessInfo info = (ActivityManager.RunningAppProcessInfo) (iterator.next());
            try {
                if (info.pid == pID) {
                    processName = info.processName;
                    return processName;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return processName;
    }

    /**
     * Any disconnect, whatever the error code, makes the client log out.
     */
    private class MyConnectionListener implements EMConnectionListener {
        @Override
        public void onConnected() {
        }

        @Override
        public void onDisconnected(int error) {
            EMClient.getInstance().logout(true);
        }
    }


    public int getScreenWidth() {
        return screenWidth;
    }

    public void setScreenWidth(int screenWidth) {
        this.screenWidth = screenWidth;
    }

    public int getScreenHeight() {
        return screenHeight;
    }

    public void setScreenHeight(int screenHeight) {
        this.screenHeight = screenHeight;
    }
}
