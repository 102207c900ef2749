/*
 * Boots the app in Robolectric against a local BackendServer and prints what it shows. It starts
 * the server on the backend.port system property, or on any free port for 0, and sets the app's
 * base URL property to it. It then builds SplashActivity, advances the main looper so the splash
 * starts the next screen, and builds that screen from the same intent. Finally it prints the
 * visible texts of the screen and of any showing dialog, and writes a PNG with the dialog drawn
 * centred on top.
 */
package com.talvono.fuyu_doctor;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talvono.fuyu_doctor.common.net.RetrofitWrapper;
import com.talvono.fuyu_doctor.ui.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's start (not a test): starts the backend replacement from stubs/ on this machine, points the app at it,
 * then boots the app in Robolectric as the launcher does (AppApplication, SplashActivity, the screen it leads to),
 * prints that screen with its visible texts and writes a screenshot. Run: see README.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {

    @Test
    public void start() throws Exception {
        BackendServer server = BackendServer.start(Integer.getInteger("backend.port", 0));
        // Set before any activity is built, so the app's first requests already go to this server.
        System.setProperty(RetrofitWrapper.BASE_URL_PROPERTY, server.url());
        System.out.println("backend replacement: " + server.url());

        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Moves the main looper's clock 1.1 s forward so the splash's delayed work runs; next is
        // the intent it started, and a null would throw here.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        Intent next = shadowOf(splash).getNextStartedActivity();
        Activity screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                .asSubclass(Activity.class), next).setup().get();
        // Twenty rounds of a real 100 ms sleep plus idle give background network threads about 2 s
        // to answer and post their results to the main looper.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }

        System.out.println("screen: " + screen.getClass().getSimpleName());
        print("texts", screen.getWindow().getDecorView());
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            print("dialog", dialog.getWindow().getDecorView());
        }
        File png = new File("target/start-screen.png").getAbsoluteFile();
        View root = screen.getWindow().getDecorView();
        // Sized from the laid-out decor view; with the 360dp by 640dp xhdpi qualifiers that is 720
        // by 1280 px.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        if (dialog != null && dialog.isShowing()) {
            View dialogRoot = dialog.getWindow().getDecorView();
            Canvas canvas = new Canvas(bitmap);
            // Centres the dialog over the screen; e.g. a 600 px wide dialog on the 720 px screen
            // is shifted 60 px right.
            canvas.translate((root.getWidth() - dialogRoot.getWidth()) / 2f, (root.getHeight() - dialogRoot.getHeight()) / 2f);
            dialogRoot.draw(canvas);
        }
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality value 100 does not change the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + png);
        server.stop();
    }

    private static void print(String label, View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        System.out.println(label + ": " + texts);
    }

    private static void collect(View view, List<String> texts) {
        // Skips invisible or gone views together with their whole subtree, and empty texts are not
        // collected.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
