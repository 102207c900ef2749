/*
 * Tests the settings screen for a logged-in doctor. The phone and binding rows come from the
 * server's doctor record, and each row either confirms through a dialog and sends a change, or
 * starts another screen. open logs in, opens the screen and waits for the phone number to appear.
 * It then drains the started intents, so a later nextStarted sees only what the test's own click
 * started. confirm taps a row, checks the dialog's question and presses its confirm button.
 */
package com.talvono.fuyu_doctor.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.hyphenate.chat.EMClient;
import com.talvono.fuyu_doctor.AppTestBase;
import com.talvono.fuyu_doctor.R;
import com.talvono.fuyu_doctor.utils.SharedPreferencesUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class SettingActivityTest extends AppTestBase {

    private SettingActivity setting;

    /**
     * Overloads the base open(Class). The wait on tv_setting_1 ensures the server profile has
     * arrived before any row is tested.
     */
    private SettingActivity open(int doctorId, String phone) {
        loggedIn(doctorId, phone);
        setting = open(SettingActivity.class);
        waitFor(() -> phone.equals(text(R.id.tv_setting_1)));
        while (nextStarted() != null) ;
        return setting;
    }

    private String text(int id) {
        return ((TextView) setting.findViewById(id)).getText().toString();
    }

    /** Taps a row, checks the confirm dialog's question and confirms it. */
    private void confirm(int row, String question) {
        setting.findViewById(row).performClick();
        idle();
        Dialog dialog = latestDialog();
        assertEquals(question, ((TextView) dialog.findViewById(R.id.tv_dialog_set_context)).getText().toString());
        dialog.findViewById(R.id.tv_dialog_set_sure).performClick();
        later(300);
    }

    @Test
    public void showsPhoneAndBindingsAndReloadsOnReturn() {
        loggedIn(1, "13800000001");
        // A controller is used instead of open so the test can pause and resume the same instance.
        ActivityController<SettingActivity> controller = Robolectric.buildActivity(SettingActivity.class).setup();
        setting = controller.get();
        waitFor(() -> "13800000001".equals(text(R.id.tv_setting_1)));
        assertEquals("我的设置", text(R.id.tv_middle));
        assertEquals("已绑定", text(R.id.tv_setting_2));
        assertEquals("已绑定", text(R.id.tv_setting_6));

        // Clearing bankAccount on the server and then resuming shows that the screen reloads on
        // resume: the bank row turns to unbound.
        server.doctor("13800000001").addProperty("bankAccount", "");
        controller.pause().resume();
        waitFor(() -> "未绑定".equals(text(R.id.tv_setting_6)));
    }

    @Test
    public void unbindingWeChatIsConfirmedThenSent() {
        open(1, "13800000001");
        confirm(R.id.layout_setting_2, "是否解除绑定微信");
        waitFor(() -> "未绑定".equals(text(R.id.tv_setting_2)));
        assertEquals("", server.doctor("13800000001").get("doctorWX").getAsString());
    }

    @Test
    public void unboundWeChatRowAsksWeChatToAuthorize() {
        // Doctor 5 starts with both the chat-app row and the bank row unbound, so those rows start
        // new flows instead of showing a confirm dialog.
        open(5, "13800000005");
        assertEquals("未绑定", text(R.id.tv_setting_2));
        setting.findViewById(R.id.layout_setting_2).performClick();
        idle();
        Intent sent = nextStarted();
        // The authorization request goes to that app's package, with its scope and state passed as
        // extras.
        assertEquals("com.tencent.mm", sent.getComponent().getPackageName());
        assertEquals("snsapi_userinfo", sent.getStringExtra("_wxapi_sendauth_req_scope"));
        assertEquals("com.talvono.fuyu_doctor", sent.getStringExtra("_wxapi_sendauth_req_state"));
    }

    @Test
    public void bankRowBindsWhenUnboundAndUnbindsWhenBound() {
        open(5, "13800000005");
        assertEquals("未绑定", text(R.id.tv_setting_6));
        setting.findViewById(R.id.layout_setting_6).performClick();
        idle();
        assertEquals(BindBankActivity.class.getName(), nextStarted().getComponent().getClassName());
        // Finishes the first screen before reopening as doctor 1, so the second round's text and
        // dialog lookups use a new instance.
        setting.finish();

        open(1, "13800000001");
        confirm(R.id.layout_setting_6, "是否解除绑定银行卡");
        waitFor(() -> "未绑定".equals(text(R.id.tv_setting_6)));
        assertEquals("", server.doctor("13800000001").get("bankAccount").getAsString());
    }

    @Test
    public void documentRowsOpenWebPagesThreeAndOneAndFeedbackRowOpensFeedback() {
        open(1, "13800000001");
        int[] rows = {R.id.layout_setting_3, R.id.layout_setting_4, R.id.layout_setting_5};
        // Only the first two rows have a type; the third row is checked by class alone, so no
        // third entry is read.
        int[] types = {3, 1};
        for (int i = 0; i < rows.length; i++) {
            setting.findViewById(rows[i]).performClick();
            idle();
            Intent started = nextStarted();
            if (i == 2) {
                assertEquals(FeedBackActivity.class.getName(), started.getComponent().getClassName());
            } else {
                assertEquals(WebActivity.class.getName(), started.getComponent().getClassName());
                assertEquals(types[i], started.getBundleExtra("bundle_activity").getInt("bundle_type"));
            }
        }
    }

    @Test
    public void logOutClearsTheLoginAndOpensLogin() {
        // The chat client is logged in first, so the test can show that logging out disconnects
        // it.
        EMClient.getInstance().login("d_13800000001", "password", null);
        open(1, "13800000001");
        confirm(R.id.tv_log_out, "是否确认退出登录？");
        assertFalse(EMClient.getInstance().isConnected());
        assertFalse(SharedPreferencesUtils.getLoginState());
        assertTrue(setting.isFinishing());
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
