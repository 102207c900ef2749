/*
 * Tests the bank card screens against the backend: the card screen loads the bound card and
 * unbinds it, the bind screen sends a holder name and card number and shows the bank the server
 * names for it, and empty fields or unknown numbers are refused. Each test ends by reading the
 * doctor's record on the server while holding a lock on the server object. Clicks go through the
 * click helper of WalletTestBase.
 */
package com.talvono.fuyu_doctor.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.talvono.fuyu_doctor.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** YinHangKaActivity (the bound card, unbinding) and BindBankActivity (binding). */
public class BankCardTest extends WalletTestBase {

    @Test
    public void cardScreenShowsTheBoundCardAndUnbinds() {
        loggedIn(1, "13800000001");
        YinHangKaActivity a = open(YinHangKaActivity.class);
        // Waits for the unbind button to turn visible, and only then reads the card name and
        // number.
        waitFor(() -> a.findViewById(R.id.tv_UnBound).getVisibility() == View.VISIBLE);
        assertEquals("工商银行", text(a, R.id.tv_YHKname));
        assertEquals("6222021234567890123", text(a, R.id.tv_yhk));
        click(a, R.id.tv_UnBound);
        // After the success toast the screen must show the unbound text, an empty number and no
        // unbind button, and the server record must hold empty account and bank fields.
        waitFor(() -> "成功".equals(toast()));
        assertEquals("暂未绑定银行卡", text(a, R.id.tv_YHKname));
        assertEquals("", text(a, R.id.tv_yhk));
        assertEquals(View.GONE, a.findViewById(R.id.tv_UnBound).getVisibility());
        synchronized (server) {
            assertEquals("", server.doctor("13800000001").get("bankAccount").getAsString());
            assertEquals("", server.doctor("13800000001").get("bankName").getAsString());
        }
        // With no card bound, this button must start the bind screen.
        click(a, R.id.btn_xie_next);
        assertEquals(BindBankActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void bindingLooksUpTheBankAndBindsTheCard() {
        loggedIn(5, "13800000005");
        BindBankActivity a = open(BindBankActivity.class);
        ((EditText) a.findViewById(R.id.et_bind_name)).setText("周静");
        ((EditText) a.findViewById(R.id.et_bind_account)).setText("6227001234567890");
        click(a, R.id.btn_bind);
        // The bank name is read after the success toast, once the answer has been handled; the
        // screen must also be finishing.
        waitFor(() -> "绑定成功".equals(toast()));
        assertEquals("建设银行", text(a, R.id.tv_bind_bank_name));
        assertTrue(a.isFinishing());
        synchronized (server) {
            JsonObject d = server.doctor("13800000005");
            assertEquals("周静", d.get("realName").getAsString());
            assertEquals("6227001234567890", d.get("bankAccount").getAsString());
            assertEquals("建设银行", d.get("bankName").getAsString());
        }
    }

    @Test
    public void emptyFieldsAndUnknownCardsAreRefused() {
        loggedIn(5, "13800000005");
        BindBankActivity a = open(BindBankActivity.class);
        // Both empty-field checks must give their toasts at once, with no wait, so no request is
        // needed to refuse them.
        click(a, R.id.btn_bind);
        assertEquals("请输入持卡人姓名", toast());
        ((EditText) a.findViewById(R.id.et_bind_name)).setText("周静");
        click(a, R.id.btn_bind);
        assertEquals("请输入银行卡号", toast());
        // Clears the toast record, so toast() returns nothing until the server's refusal arrives.
        ShadowToast.reset();
        ((EditText) a.findViewById(R.id.et_bind_account)).setText("9999001234567890");
        click(a, R.id.btn_bind);
        // A number the server can't match to a bank is refused, and the account stored for the
        // doctor stays empty.
        waitFor(() -> "未识别的银行卡号".equals(toast()));
        synchronized (server) {
            assertEquals("", server.doctor("13800000005").get("bankAccount").getAsString());
        }
    }
}
