/*
 * Sends the JPush receiver the broadcasts the SDK would send and checks what follows through
 * Robolectric's shadows. After MainActivity opens, the logged-in phone must be stored as the alias
 * in the jpush_stub preferences. A received notification must be sent on as an app-internal
 * broadcast that carries only the message text. An opened notification must start the splash
 * screen when nobody is logged in, and MainActivity once a login is saved.
 */
package com.talvono.fuyu_doctor.common.services;

import android.app.Application;
import android.content.Intent;

import com.talvono.fuyu_doctor.AppTestBase;
import com.talvono.fuyu_doctor.ui.activity.MainActivity;
import com.talvono.fuyu_doctor.ui.activity.SplashActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Sends the receiver the broadcasts the JPush SDK would send. */
public class JpushCustomReceiverTest extends AppTestBase {
    /**
     * Action of the internal broadcast: the first test checks that a receiver is registered for it
     * and picks out the receiver's resent intent by it.
     */
    private static final String APP_ACTION = "android.intent.action.ACTION_JPUSH_MESSAGE";

    /**
     * Puts the JSON payload under the JPush extra key, then idles the main looper so the receiver
     * has run before the caller asserts.
     */
    private static void push(String action, String extra) {
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(action).putExtra("cn.jpush.android.EXTRA", extra));
        idle();
    }

    @Test
    public void mainSetsThePhoneAsAliasAndGetsReceivedNotifications() {
        loggedIn(1, "13800000001");
        open(MainActivity.class);
        Application app = RuntimeEnvironment.getApplication();
        // The alias must be the phone that loggedIn saved, read back from the preferences file the
        // app keeps it in.
        assertEquals("13800000001", app.getSharedPreferences("jpush_stub", 0).getString("alias", null));
        assertFalse(shadowOf(app).getReceiversForIntent(new Intent(APP_ACTION)).isEmpty());
        push("cn.jpush.android.intent.NOTIFICATION_RECEIVED", "{\"msg\":\"您有新的问诊\",\"type\":\"1\"}");
        // Keeps the last broadcast with the app action when more than one was sent; if none was
        // sent, sent stays null and the lines below throw.
        Intent sent = null;
        for (Intent i : shadowOf(app).getBroadcastIntents()) {
            if (APP_ACTION.equals(i.getAction())) sent = i;
        }
        assertEquals("您有新的问诊", sent.getStringExtra("jpush_message"));
        assertEquals(app.getPackageName(), sent.getPackage()); // only this app gets the text
    }

    @Test
    public void anOpenedNotificationOpensSplashOrMain() {
        // No login is saved yet, so the splash screen is expected; it is started from a receiver,
        // not an activity, so FLAG_ACTIVITY_NEW_TASK must be set.
        push("cn.jpush.android.intent.NOTIFICATION_OPENED", "{\"type\":\"1\"}");
        Intent splash = nextStarted();
        assertEquals(SplashActivity.class.getName(), splash.getComponent().getClassName());
        assertTrue((splash.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        loggedIn(1, "13800000001");
        open(MainActivity.class);
        while (nextStarted() != null) ;
        // The loop just above drains the starts queued while MainActivity opened, so the next
        // started intent is the one from this push.
        push("cn.jpush.android.intent.NOTIFICATION_OPENED", "{\"type\":\"1\"}");
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
