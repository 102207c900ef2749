/*
 * Drives LoginActivity through its views and key events against the test server and the values
 * kept by SharedPreferencesUtils. The helpers build on each other: withCode asks for an SMS code
 * and types the one the server made, and logIn first records consent and grants permissions, then
 * taps login and waits for a given answer. The tests cover the consent dialog and its links, the
 * code button's countdown, the phone check, the agreement screen on first login, a permission
 * refusal, a wrong code, the doctor status branches and leaving by pressing Back twice.
 * pressBackTwice is package-visible, so MainActivityTest reuses it.
 */
package com.talvono.fuyu_doctor.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import com.hyphenate.chat.EMClient;
import com.talvono.fuyu_doctor.AppTestBase;
import com.talvono.fuyu_doctor.R;
import com.talvono.fuyu_doctor.common.AppManager;
import com.talvono.fuyu_doctor.ui.dialogs.PrivateDialog;
import com.talvono.fuyu_doctor.ui.dialogs.SettingDialog;
import com.talvono.fuyu_doctor.utils.SharedPreferencesUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Comparator;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LoginActivityTest extends AppTestBase {

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /**
     * idle runs the queued main-thread work, so the effects of the click can be checked right
     * away.
     */
    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        idle();
    }

    /**
     * Asserts that the Intent opens WebActivity and returns the int "bundle_type" from its bundle;
     * the tests tell pages apart by this number (3 and 5 here).
     */
    private static int webType(Intent intent) {
        assertEquals(WebActivity.class.getName(), intent.getComponent().getClassName());
        return intent.getBundleExtra("bundle_activity").getInt("bundle_type");
    }

    /** Asks for a code for the phone and types the code the server made. */
    private static LoginActivity withCode(String phone) {
        // Clears earlier toasts, so the wait below can only match the toast from this request.
        ShadowToast.reset();
        LoginActivity login = open(LoginActivity.class);
        type(login, R.id.et_login_account, phone);
        click(login, R.id.tv_login_code);
        waitFor(() -> "验证码发送成功".equals(toast()));
        // server.lastCode gives the code the server generated for this phone.
        type(login, R.id.et_login_code, server.lastCode(phone));
        return login;
    }

    /** Consent given and permissions granted: logs in as that phone and waits for the answer. */
    private static LoginActivity logIn(String phone, Callable<Boolean> answered) {
        // With consent saved, the privacy dialog is not shown; the privacy dialog test shows this.
        SharedPreferencesUtils.saveConsent();
        grantAll();
        LoginActivity login = withCode(phone);
        click(login, R.id.tv_login);
        waitFor(answered);
        return login;
    }

    private static TextView dialogText(Dialog d, int id) {
        return d.findViewById(id);
    }

    /** Back, then Back again while the first press still counts (the screen's own flag), as within a second. */
    static void pressBackTwice(Activity a, Callable<Boolean> afterFirst) throws Exception {
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // Reads the activity's private isClicked field by reflection, so the test waits for the
        // screen's own flag instead of for real time between presses.
        Field clicked = a.getClass().getDeclaredField("isClicked");
        clicked.setAccessible(true);
        a.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        // The first press only warns, and the activity must still be open, which afterFirst
        // checks.
        assertEquals("再按一次退出程序", toast());
        assertTrue(afterFirst.call());
        // The second press counts as an exit only once the flag is set.
        waitFor(() -> clicked.getBoolean(a));
        a.onKeyDown(KeyEvent.KEYCODE_BACK, back);
    }

    @Test
    public void privacyDialogLinksDeclineAndConsent() {
        // No consent has been saved, so opening the screen shows the PrivateDialog.
        LoginActivity first = open(LoginActivity.class);
        Dialog dialog = latestDialog();
        assertTrue(dialog instanceof PrivateDialog && dialog.isShowing());
        TextView content = dialogText(dialog, R.id.tv_content);
        Spanned text = (Spanned) content.getText();
        // The clickable spans are sorted by their start, so the indexes follow reading order;
        // segments[1] is "《用户协议》".
        ClickableSpan[] segments = text.getSpans(0, text.length(), ClickableSpan.class);
        Arrays.sort(segments, Comparator.comparingInt(text::getSpanStart));
        assertEquals("《用户协议》", text.subSequence(text.getSpanStart(segments[1]), text.getSpanEnd(segments[1])).toString());
        // The first span starts nothing, segments[1] opens page type 3 and segments[3] opens type
        // 5; segments[2] is not tried.
        segments[0].onClick(content);
        assertNull(nextStarted());
        segments[1].onClick(content);
        assertEquals(3, webType(nextStarted()));
        segments[3].onClick(content);
        assertEquals(5, webType(nextStarted()));

        // Declining finishes the screen, leaves AppManager with no current activity and keeps
        // consent required.
        dialogText(dialog, R.id.tv_no).performClick(); // 不同意: the app exits
        waitFor(first::isFinishing);
        assertNull(AppManager.getInstance().currentActivity());
        assertTrue(SharedPreferencesUtils.needsConsent());

        open(LoginActivity.class);
        Dialog second = latestDialog();
        // A second open shows a new dialog instance, because consent is still missing.
        assertTrue(second instanceof PrivateDialog && second != dialog);
        dialogText(second, R.id.tv_yes).performClick(); // 同意
        assertFalse(second.isShowing());
        assertFalse(SharedPreferencesUtils.needsConsent());
        // After consent, a later open shows no new dialog, so the latest dialog is still the
        // second one.
        open(LoginActivity.class);
        assertEquals(second, latestDialog());
    }

    @Test
    public void agreementLinkOpensThePrivacyPage() {
        SharedPreferencesUtils.saveConsent();
        LoginActivity login = open(LoginActivity.class);
        // tv_xieyi opens the same page type 5 as the last span in the consent dialog.
        click(login, R.id.tv_xieyi);
        assertEquals(5, webType(nextStarted()));
    }

    @Test
    public void smsCodeStartsTheCountdownAndTheServerMakesACode() {
        LoginActivity login = open(LoginActivity.class);
        TextView button = login.findViewById(R.id.tv_login_code);
        type(login, R.id.et_login_account, "13800000001");
        click(login, R.id.tv_login_code);
        // Either 60 or 59 is accepted, because the countdown may already have ticked once by the
        // time idle returns.
        assertTrue(button.getText().toString().matches("(60|59)秒后重新获取"));
        assertFalse(button.isEnabled());
        waitFor(() -> "验证码发送成功".equals(toast()));
        assertNotNull(server.lastCode("13800000001"));
        // After 59 s of clock time the button is still disabled; one more second ends the
        // countdown and restores its text.
        later(59000);
        assertFalse(button.isEnabled());
        later(1000);
        assertEquals("获取验证码", button.getText().toString());
        assertTrue(button.isEnabled());
    }

    @Test
    public void phoneCheckAndTheServersRefusal() {
        LoginActivity login = open(LoginActivity.class);
        TextView button = login.findViewById(R.id.tv_login_code);
        // Three rejected inputs: empty, ten digits, and eleven digits starting with 2; each fails
        // locally, and the button stays enabled. The phone is used as the assertion message, so a
        // failure names the input.
        for (String phone : new String[]{"", "1380000000", "23800000001"}) {
            ShadowToast.reset();
            type(login, R.id.et_login_account, phone);
            click(login, R.id.tv_login_code);
            assertEquals(phone, "请输入正确手机号", toast());
            assertTrue(button.isEnabled());
        }
        // This number passes the local check but the server refuses it as unregistered, so no code
        // is made and the button is restored.
        type(login, R.id.et_login_account, "13700000000");
        click(login, R.id.tv_login_code);
        waitFor(() -> "该手机号未注册".equals(toast()));
        assertNull(server.lastCode("13700000000"));
        assertEquals("获取验证码", button.getText().toString());
        assertTrue(button.isEnabled());
    }

    @Test
    public void loginWaitsForTheAgreementThenOpensMain() {
        // No consent has been saved here, so tapping login starts DelayedWebActivity for a result,
        // with request code 345.
        grantAll();
        LoginActivity login = withCode("13800000001");
        click(login, R.id.tv_login);
        ShadowActivity.IntentForResult agreement = shadowOf(login).getNextStartedActivityForResult();
        assertEquals(DelayedWebActivity.class.getName(), agreement.intent.getComponent().getClassName());
        assertEquals(345, agreement.requestCode);

        // Opens that screen with the same Intent and taps agree, which sets RESULT_AGREE and
        // records consent.
        DelayedWebActivity web = open(DelayedWebActivity.class, agreement.intent);
        click(web, R.id.tv_agree);
        assertEquals(DelayedWebActivity.RESULT_AGREE, shadowOf(web).getResultCode());
        assertFalse(SharedPreferencesUtils.needsConsent());
        // Hands the result back to LoginActivity, which then goes on with the login.
        shadowOf(login).receiveResult(agreement.intent, DelayedWebActivity.RESULT_AGREE, null);

        waitFor(login::isFinishing);
        Intent main = nextStarted();
        // Other screens may be started before MainActivity, so the loop skips them.
        while (!MainActivity.class.getName().equals(main.getComponent().getClassName())) {
            main = nextStarted();
        }
        // The main screen is told which tab to show through "intent_activity_type", here rb_home.
        assertEquals(R.id.rb_home, main.getIntExtra("intent_activity_type", 0));
        assertTrue(SharedPreferencesUtils.getLoginState());
        assertEquals("1", SharedPreferencesUtils.getUserId());
        assertEquals("13800000001", SharedPreferencesUtils.getUserPhone());
        // A successful login also connects the EMClient chat client.
        assertTrue(EMClient.getInstance().isConnected());
    }

    @Test
    public void loginAsksForPermissionsAndShowsARefusal() {
        // Consent is saved but no permissions are granted, so tapping login requests five
        // permissions with request code 100.
        SharedPreferencesUtils.saveConsent();
        LoginActivity login = open(LoginActivity.class);
        type(login, R.id.et_login_account, "13800000001");
        click(login, R.id.tv_login);
        ShadowActivity.PermissionsRequest request = shadowOf(login).getLastRequestedPermission();
        assertEquals(100, request.requestCode);
        assertEquals(5, request.requestedPermissions.length);
        int[] denied = new int[5];
        Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        // Answering with every permission denied gives the refusal toast.
        login.onRequestPermissionsResult(100, request.requestedPermissions, denied);
        assertEquals("权限获取失败，请您授权", toast());

        grantAll(); // granted on asking again: login goes on, up to the code check
        // new int[5] is all zeros, which equals PERMISSION_GRANTED, so login resumes and stops at
        // the empty code check.
        login.onRequestPermissionsResult(100, request.requestedPermissions, new int[5]);
        assertEquals("请输入验证码", toast());
    }

    @Test
    public void wrongCodeShowsTheServersMessage() {
        SharedPreferencesUtils.saveConsent();
        grantAll();
        LoginActivity login = open(LoginActivity.class);
        type(login, R.id.et_login_account, "13800000001");
        // The server rejects this code with "验证码错误", and the screen stays open with the state
        // logged out.
        type(login, R.id.et_login_code, "000000"); // no code was asked for
        click(login, R.id.tv_login);
        waitFor(() -> "验证码错误".equals(toast()));
        assertFalse(SharedPreferencesUtils.getLoginState());
        assertFalse(login.isFinishing());
    }

    @Test
    public void eachDoctorStatusBranch() {
        // 0: under review
        LoginActivity review = logIn("13800000003", () -> "认证中 请稍等".equals(toast()));
        assertFalse(review.isFinishing());
        assertFalse(SharedPreferencesUtils.getLoginState());

        // 2 and 3: the certification dialog; 是 opens RenZhengActivity
        for (String[] c : new String[][]{{"13800000002", "请您实名认证"}, {"13800000006", "认证审核失败，请您重新认证"}}) {
            LoginActivity login = logIn(c[0], () -> latestDialog() instanceof SettingDialog && latestDialog().isShowing());
            Dialog dialog = latestDialog();
            assertEquals(c[1], dialogText(dialog, R.id.tv_setting_title).getText().toString());
            assertEquals("是", dialogText(dialog, R.id.tv_dialog_set_sure).getText().toString());
            dialog.findViewById(R.id.tv_dialog_set_sure).performClick();
            // The next screen is not started at once; 300 ms of clock time lets it through.
            later(300);
            Intent next = nextStarted();
            while (!RenZhengActivity.class.getName().equals(next.getComponent().getClassName())) {
                next = nextStarted();
            }
            assertFalse(SharedPreferencesUtils.getLoginState());
            // Clears the shown dialogs, so the next round's latestDialog can only be its own
            // dialog.
            ShadowDialog.reset();
        }
    }

    @Test
    public void backTwiceExits() throws Exception {
        SharedPreferencesUtils.saveConsent();
        LoginActivity login = open(LoginActivity.class);
        // The screen must survive the first press and finish only after the second.
        pressBackTwice(login, () -> !login.isFinishing());
        assertTrue(login.isFinishing());
    }
}
