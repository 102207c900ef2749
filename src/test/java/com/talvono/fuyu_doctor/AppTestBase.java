package com.talvono.fuyu_doctor;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.TextView;

import com.hyphenate.chat.EMClient;
import com.talvono.fuyu_doctor.common.AppManager;
import com.talvono.fuyu_doctor.common.net.RetrofitWrapper;
import com.talvono.fuyu_doctor.utils.PromptManager;
import com.talvono.fuyu_doctor.utils.ToastUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import backend.BackendServer;
import butterknife.internal.DebouncingOnClickListener;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app under Robolectric against the backend replacement, started once in the test JVM on a fixed port and
 * reloaded from its seed before each test.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public abstract class AppTestBase {
    protected static BackendServer server;
    private static final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void startBackend() throws Exception {
        // Robolectric gives every test new folders, while FileProvider keeps the roots it found in a static cache.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        // ButterKnife's click debouncing is one static flag, turned back on by a task on the main looper; a test
        // that ended before that task ran would leave every later click switched off.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        if (server != null) {
            server.stop();
        }
        server = BackendServer.start(server == null ? 0 : port(server.url()));
        System.setProperty(RetrofitWrapper.BASE_URL_PROPERTY, server.url());
        ToastUtils.mToast = null;
    }

    @After
    public void closeApp() throws Exception {
        // Answers still on their way would reach screens already destroyed.
        networkIdle();
        for (ActivityController<?> controller : opened) {
            try {
                controller.pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already destroyed by the app
            }
        }
        opened.clear();
        AppManager.getInstance().finishAllActivity();
        EMClient.getInstance().logout(true);
    }

    private static int port(String url) {
        return Integer.parseInt(url.substring(url.lastIndexOf(':') + 1));
    }

    /** Saves a login as LoginPresenterOld does after a successful login. */
    protected static void loggedIn(int doctorId, String phone) {
        PromptManager.saveLoginInfo(doctorId, phone);
    }

    /** Opens a screen as the system would; it is destroyed after the test. */
    protected static <T extends Activity> T open(Class<T> cls) {
        return open(cls, null);
    }

    protected static <T extends Activity> T open(Class<T> cls, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        opened.add(controller);
        idle();
        return controller.get();
    }

    protected static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    protected static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /** Waits until no request is running and their answers have been handed to the main thread. */
    protected static void networkIdle() throws Exception {
        Field f = RetrofitWrapper.class.getDeclaredField("retrofit");
        f.setAccessible(true);
        OkHttpClient client = (OkHttpClient) ((Retrofit) f.get(RetrofitWrapper.getInstance())).callFactory();
        waitFor(() -> client.dispatcher().runningCallsCount() + client.dispatcher().queuedCallsCount() == 0);
        Thread.sleep(50);
        idle();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Moves the main looper's clock on (timers, postDelayed). */
    protected static void later(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Grants the five permissions the app asks for before login and chat. */
    protected static void grantAll() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /** The next activity the app started, or null. */
    protected static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    protected static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** Runs the main looper until the condition holds (network answers arrive on other threads). */
    protected static void waitFor(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            idle();
            if (holds(condition)) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("condition not met in 10 s");
    }

    /** A condition that can't be read yet (a view or dialog not there yet) doesn't hold. */
    private static boolean holds(Callable<Boolean> condition) {
        try {
            return Boolean.TRUE.equals(condition.call());
        } catch (Exception e) {
            return false;
        }
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
