/*
 * Drives the withdrawal screen against the test backend. It covers the balance display, the amount
 * checks and the order they run in, and the bank card or WeChat binding check that runs before
 * them. It also checks the WeChat binding request. Balances and money rows are read from the
 * server's state while holding its lock, so the backend cannot change that state in the middle of
 * a read.
 */
package com.talvono.fuyu_doctor.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.talvono.fuyu_doctor.R;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

public class TiXianActivityTest extends WalletTestBase {

    /**
     * The label is filled only once the backend answers, which is why callers poll it with
     * waitFor.
     */
    private static String yue(TiXianActivity a) {
        return ((TextView) a.findViewById(R.id.tv_yue)).getText().toString();
    }

    /** Types the amount, presses 提现 and returns the toast. */
    private static String withdraw(TiXianActivity a, String amount) {
        // Clearing earlier toasts makes the returned toast belong to this press and not to an
        // earlier one.
        ShadowToast.reset();
        ((EditText) a.findViewById(R.id.et_tixian_price)).setText(amount);
        click(a, R.id.btn_tixian);
        return toast();
    }

    @Test
    public void withdrawalToTheCardLowersTheBalanceAndAddsADetail() {
        loggedIn(1, "13800000001");
        TiXianActivity a = open(TiXianActivity.class);
        waitFor(() -> "可用余额1286.5元".equals(yue(a)));
        // Doctor 1 has a card bound, so the bind prompt stays hidden.
        assertEquals(View.INVISIBLE, a.findViewById(R.id.tv_bind_bank).getVisibility());
        withdraw(a, "100.25");
        // 1286.5 minus 100.25 gives 1186.25, and the label changes only after the server's answer
        // arrives.
        waitFor(() -> "可用余额1186.25元".equals(yue(a)));
        assertEquals("提现成功", toast());
        assertEquals("", ((EditText) a.findViewById(R.id.et_tixian_price)).getText().toString());
        // Holding the server's lock keeps the backend from answering, and so from changing its
        // state, while these values are read.
        synchronized (server) {
            assertEquals(1186.25, server.doctor("13800000001").get("doctorMoney").getAsDouble(), 0);
            JsonArray rows = server.state().getAsJsonArray("moneyDetails");
            // The newest money-detail row is the withdrawal just made.
            JsonObject last = rows.get(rows.size() - 1).getAsJsonObject();
            assertEquals(2, last.get("detail").getAsInt());
            assertEquals("100.25", last.get("money").getAsString());
        }
    }

    @Test
    public void amountChecksComeInOrderAndAllFillsTheBalance() {
        loggedIn(1, "13800000001");
        TiXianActivity a = open(TiXianActivity.class);
        waitFor(() -> "可用余额1286.5元".equals(yue(a)));
        // An empty field, then one cent over the 1286.5 balance, then zero each give their own
        // message, and none of them reaches the server, as the unchanged balance below shows.
        assertEquals("请输入提现金额", withdraw(a, ""));
        assertEquals("提现金额不能大于余额", withdraw(a, "1286.51"));
        assertEquals("提现金额不能为0", withdraw(a, "0.00"));
        // Tapping the all link only copies the balance into the field; the server balance stays
        // 1286.5, so nothing is submitted.
        click(a, R.id.tv_all);
        assertEquals("1286.5", ((EditText) a.findViewById(R.id.et_tixian_price)).getText().toString());
        synchronized (server) {
            assertEquals(1286.5, server.doctor("13800000001").get("doctorMoney").getAsDouble(), 0);
        }
    }

    @Test
    public void unboundMethodsAreRefusedBeforeTheAmount() {
        // Doctor 5 has neither a card nor WeChat bound, so both bind links show.
        loggedIn(5, "13800000005");
        TiXianActivity a = open(TiXianActivity.class);
        waitFor(() -> a.findViewById(R.id.tv_bind_bank).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, a.findViewById(R.id.tv_bind_wx).getVisibility());
        // The missing binding is reported even though the amount is empty, so the binding check
        // comes before the amount checks.
        assertEquals("请绑定银行卡", withdraw(a, ""));
        // Switches the withdrawal method to WeChat, whose missing binding gets its own message.
        click(a, R.id.tv_wx);
        assertEquals("请绑定微信", withdraw(a, ""));
        click(a, R.id.tv_bind_bank);
        assertEquals(BindBankActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void bindWeChatSendsTheAuthRequestToWeChat() {
        loggedIn(5, "13800000005");
        TiXianActivity a = open(TiXianActivity.class);
        waitFor(() -> a.findViewById(R.id.tv_bind_wx).getVisibility() == View.VISIBLE);
        click(a, R.id.tv_bind_wx);
        // WeChat is not installed: the opensdk's request lands as an Intent for WeChat's own entry activity
        Intent sent = nextStarted();
        assertEquals("com.tencent.mm", sent.getComponent().getPackageName());
        assertEquals(ConstantsAPI.COMMAND_SENDAUTH, sent.getIntExtra("_wxapi_command_type", 0));
        SendAuth.Req req = new SendAuth.Req(sent.getExtras());
        assertEquals("snsapi_userinfo", req.scope);
        assertEquals("com.example.doctorapp", req.state);
    }
}
