/*
 * Opens MainActivity as a logged-in doctor and checks tab switching, what a resume does after
 * logout, how the face check and version answers from the test server are handled, the signature
 * warning, and exit by pressing Back twice. The helpers read the Robolectric queues: started
 * drains started intents until one matches a class, versionDialog scans the shown dialogs for the
 * "版本更新" title, and shown returns the single visible fragment in fl_main.
 */
package com.talvono.fuyu_doctor.ui.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.hyphenate.chat.EMClient;
import com.talvono.fuyu_doctor.AppTestBase;
import com.talvono.fuyu_doctor.R;
import com.talvono.fuyu_doctor.ui.fragment.HomeFragment;
import com.talvono.fuyu_doctor.ui.fragment.MessageFragment;
import com.talvono.fuyu_doctor.ui.fragment.MineFragment;
import com.talvono.fuyu_doctor.utils.PromptManager;
import com.talvono.fuyu_doctor.utils.SharedPreferencesUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;



import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MainActivityTest extends AppTestBase {

    /** The next started activity of that class, skipping others; null when none. */
    private static Intent started(Class<?> cls) {
        // Each nextStarted call removes an intent from the queue, so intents skipped here are gone
        // for later calls too.
        for (Intent i = nextStarted(); i != null; i = nextStarted()) {
            // Intents without a component, such as a plain view action, are skipped.
            if (i.getComponent() != null && cls.getName().equals(i.getComponent().getClassName())) return i;
        }
        return null;
    }

    /** The shown 版本更新 dialog, or null. */
    private static Dialog versionDialog() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            TextView title = d.findViewById(R.id.tv_setting_title);
            // The shown-dialog list can hold dialogs that were already closed, so isShowing is
            // checked as well.
            if (d.isShowing() && title != null && "版本更新".equals(title.getText().toString())) return d;
        }
        return null;
    }

    private static Fragment shown(MainActivity main) {
        Fragment visible = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // Only fragments placed in fl_main count; the assertion fails if two of them are
            // visible at once.
            if (f.getId() == R.id.fl_main && !f.isHidden()) {
                assertNull("one tab at a time", visible);
                visible = f;
            }
        }
        return visible;
    }

    private static void tab(MainActivity main, int id) {
        main.findViewById(id).performClick();
        idle();
    }

    @Test
    public void tabsAreCreatedOnceThenShownOrHidden() {
        loggedIn(1, "13800000001");
        MainActivity main = open(MainActivity.class);
        FragmentManager fm = main.getSupportFragmentManager();
        Fragment home = shown(main);
        assertTrue(home instanceof HomeFragment);
        tab(main, R.id.rb_message);
        assertTrue(shown(main) instanceof MessageFragment);
        tab(main, R.id.rb_mine);
        Fragment mine = shown(main);
        assertTrue(mine instanceof MineFragment);
        tab(main, R.id.rb_home);
        // assertSame shows that returning to a tab shows the same fragment instance rather than a
        // new one.
        assertSame(home, shown(main));
        tab(main, R.id.rb_mine);
        assertSame(mine, shown(main));
        int tabs = 0;
        // After five switches, fl_main holds exactly three fragments, one for each tab.
        for (Fragment f : fm.getFragments()) tabs += f.getId() == R.id.fl_main ? 1 : 0;
        assertEquals(3, tabs);
        assertEquals(R.id.rb_mine, ((RadioGroup) main.findViewById(R.id.rg_main)).getCheckedRadioButtonId());
    }

    @Test
    public void loggedOutOnResumeGoesToLogin() {
        loggedIn(1, "13800000001");
        // The controller is kept so that pause and resume can be replayed later.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        // While logged in, no LoginActivity is started; this call also drains the queue before the
        // resume.
        assertNull(started(LoginActivity.class));
        // clearUserInfo removes the login, and the pause and resume run the activity's resume
        // check against it.
        PromptManager.clearUserInfo();
        controller.pause().resume();
        idle();
        assertTrue(controller.get().isFinishing());
        assertTrue(started(LoginActivity.class) != null);
    }

    @Test
    public void faceCheckOfAnAcceptedDoctorPasses() throws Exception {
        loggedIn(1, "13800000001");
        MainActivity main = open(MainActivity.class);
        waitFor(() -> "认证成功".equals(toast()));
        // networkIdle waits for the remaining requests, so later answers cannot change the checked
        // state afterwards.
        networkIdle();
        assertFalse(main.isFinishing());
        assertTrue(SharedPreferencesUtils.getLoginState());
    }

    @Test
    public void faceCheckOfADisabledDoctorLogsOut() {
        loggedIn(4, "13800000004");
        // Doctor 4 is logged into EMClient first, so the test can see that the logout also
        // disconnects it.
        EMClient.getInstance().login("d_13800000004", "hx_user_13800000004", null);
        MainActivity main = open(MainActivity.class);
        waitFor(main::isFinishing);
        assertFalse(SharedPreferencesUtils.getLoginState());
        assertFalse(EMClient.getInstance().isConnected());
        assertTrue(started(LoginActivity.class) != null);
    }

    @Test
    public void otherAnswersChangeNothing() throws Exception {
        // an unknown doctor (face check answers 404) and no newer version on the server
        JsonArray versions = server.state().getAsJsonArray("versions");
        // Removes entry 1 from the server's versions, so no newer version is offered.
        versions.remove(1);
        // Doctor 99 is not on the server, so its face check answers 404.
        loggedIn(99, "13800000099");
        MainActivity main = open(MainActivity.class);
        networkIdle();
        assertFalse(main.isFinishing());
        assertTrue(SharedPreferencesUtils.getLoginState());
        assertNull(started(LoginActivity.class));
        // Neither answer logs out or shows a dialog.
        assertNull(versionDialog());
    }

    @Test
    public void signatureMismatchShowsTheErrorTips() {
        // under Robolectric the app has no signing certificate, so it never matches
        loggedIn(1, "13800000001");
        open(MainActivity.class);
        // The warning comes up as soon as the screen opens, without a wait.
        AlertDialog tips = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(tips.isShowing());
        assertEquals("警告", shadowOf(tips).getTitle().toString());
        assertEquals("应用签名校验失败，请到正规渠道下载安装", shadowOf(tips).getMessage().toString());
    }

    @Test
    public void aNewerVersionIsOffered() {
        loggedIn(1, "13800000001");
        open(MainActivity.class);
        waitFor(() -> versionDialog() != null);
        Dialog dialog = versionDialog();
        // The dialog's body shows the server's notes for the newer version.
        assertTrue(((TextView) dialog.findViewById(R.id.tv_dialog_set_context)).getText().toString().contains("新增随诊管理"));
        dialog.findViewById(R.id.tv_dialog_set_sure).performClick();
        // The download is started after a short delay; 300 ms of clock time lets it through.
        later(300);
        Intent view = nextStarted();
        while (!Intent.ACTION_VIEW.equals(view.getAction())) {
            view = nextStarted();
        }
        // The download URL is built on the test server's base URL.
        assertEquals(server.url() + "/files/fuyu_doctor_1.2.0.apk", view.getDataString());
    }

    @Test
    public void backTwiceExits() throws Exception {
        loggedIn(1, "13800000001");
        MainActivity main = open(MainActivity.class);
        // Reuses the Back helper from LoginActivityTest, which relies on a private isClicked flag
        // in the activity.
        LoginActivityTest.pressBackTwice(main, () -> !main.isFinishing());
        assertTrue(main.isFinishing());
    }
}
