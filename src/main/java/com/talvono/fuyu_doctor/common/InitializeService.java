/*
 * Runs app start-up work on the IntentService worker thread instead of the main thread. start
 * sends an explicit intent carrying the class's action string, and onHandleIntent calls init only
 * when that action matches, which then calls initExceptionLog. The class also holds an
 * uncaught-exception handler that logs the error, shows a toast and exits through AppManager. A
 * separate helper renders a throwable's stack trace to a string and writes it with
 * OutFileUtils.writeLog2SD.
 */
package com.talvono.fuyu_doctor.common;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.talvono.fuyu_doctor.utils.LogUtils;
import com.talvono.fuyu_doctor.utils.OutFileUtils;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

/**
 * 程序初始化，会在AppApplication中启动.利用IntentService在子线程中异步初始化
 */
public class InitializeService extends IntentService {
    /**
     * Serves both as the worker thread name passed to IntentService and as the intent action
     * checked in onHandleIntent.
     */
    private static final String ACTION_INIT_INITIALIZESERVICE = "InitializeService";

    public InitializeService() {
        super(ACTION_INIT_INITIALIZESERVICE);
    }

    //启动service
    public static void start(Context context) {
        Intent intent = new Intent(context, InitializeService.class);
        intent.setAction(ACTION_INIT_INITIALIZESERVICE);
        context.startService(intent);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // The intent can arrive as null, so it is checked before its action is read.
        if (intent != null) {
            final String action = intent.getAction();
            // Calling equals on the constant makes a null action simply fail the match instead of
            // throwing.
            if (ACTION_INIT_INITIALIZESERVICE.equals(action)) {
                init();
            }
        }
    }

    /**
     * 在子线程中异步初始化
     */
    private void init() {
        //初始化错误日志
        initExceptionLog();
    }

    private void initExceptionLog() {
    }

    private Thread.UncaughtExceptionHandler errHandler = new
            Thread.UncaughtExceptionHandler() {

                @Override
                public void uncaughtException(Thread t, Throwable ex) {
                    LogUtils.i("-------------异常" + ex);
                    Toast.makeText(getApplicationContext(), "程序出错了", Toast.LENGTH_SHORT).show();
                    AppManager.getInstance().AppExit(InitializeService.this);
                }
            };

    /**
     * The stack trace is printed into an in-memory buffer and decoded with the platform default
     * charset. If that fails, crash_message stays null and null is what reaches writeLog2SD.
     */
    private void handleException(Context context, final Thread thread, final Throwable ex) {
        String crash_message = null;
        ByteArrayOutputStream stream = null;
        PrintStream printer = null;
        try {
            stream = new ByteArrayOutputStream();
            printer = new PrintStream(stream);
            ex.printStackTrace(printer);
            byte[] bytes = stream.toByteArray();
            crash_message = new String(bytes);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (printer != null) {
                    printer.close();
                }
                if (stream != null) {
                    stream.close();
                }
            } catch (Exception e2) {
                e2.printStackTrace();
            }

        }
        OutFileUtils.writeLog2SD(context, crash_message);

    }
}
