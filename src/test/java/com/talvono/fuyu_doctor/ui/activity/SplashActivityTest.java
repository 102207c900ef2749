/*
 * Checks where the splash screen hands off. With nobody logged in it opens LoginActivity. After an
 * earlier login it opens MainActivity and also connects the chat client, and a kick sent by the
 * server then confirms the name the client logged in under.
 */
package com.talvono.fuyu_doctor.ui.activity;

import com.hyphenate.chat.EMClient;
import com.talvono.fuyu_doctor.AppTestBase;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class SplashActivityTest extends AppTestBase {

    @Test
    public void splashLeadsToLoginWhenNobodyLoggedIn() {
        SplashActivity splash = open(SplashActivity.class);
        // Nothing has started and the splash is still alive here, so the hand-off falls between
        // 900 and 1000 ms.
        later(900);
        assertNull(nextStarted());
        assertFalse(splash.isFinishing());
        later(100);
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void splashLeadsToMainAndLogsTheChatClientInAfterAnEarlierLogin() {
        loggedIn(1, "13800000001");
        SplashActivity splash = open(SplashActivity.class);
        later(1000);
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(splash.isFinishing());
        assertTrue(EMClient.getInstance().isConnected());
        // the chat server drops the user d_<phone>: the client was logged in under that name
        server.kick("d_13800000001", 206);
        // The disconnect shows that the kick aimed at that name reached this client.
        waitFor(() -> !EMClient.getInstance().isConnected());
    }
}
