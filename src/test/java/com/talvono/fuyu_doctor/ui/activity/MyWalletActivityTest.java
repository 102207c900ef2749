/*
 * Checks MyWalletActivity against the doctor records and money details in the test server. For
 * doctor 1 it shows the balance, the first ten details newest first with sign and colour by kind,
 * and the withdraw button. After the record changes on the server, a full lifecycle replay must
 * reload the balance and switch to the bind-card button. For doctor 5, who has no card, it offers
 * binding, and both buttons open their screens.
 */
package com.talvono.fuyu_doctor.ui.activity;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.talvono.fuyu_doctor.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;

public class MyWalletActivityTest extends WalletTestBase {

    @Test
    public void walletShowsBalanceTenDetailsAndWithdrawAndReloadsOnReturn() {
        loggedIn(1, "13800000001");
        // The controller is kept so the test can later replay leaving and returning to the screen.
        ActivityController<MyWalletActivity> c = Robolectric.buildActivity(MyWalletActivity.class).setup();
        MyWalletActivity wallet = c.get();
        RecyclerView rcv = wallet.findViewById(R.id.rcv);
        // The balance and the list both come from the server, so one wait covers both; the wallet
        // shows 10 of the 12 details that the full list holds.
        waitFor(() -> "1286.5".equals(text(wallet, R.id.tv_yue)) && rcv.getAdapter().getItemCount() == 10);
        assertEquals("银行卡", text(wallet, R.id.tv_right));
        assertEquals(View.VISIBLE, wallet.findViewById(R.id.tv_tixian).getVisibility());
        // With a card on file, tv_tixian is shown and tv_bangding is hidden.
        assertEquals(View.GONE, wallet.findViewById(R.id.tv_bangding).getVisibility());

        // newest first: a fee credit, then the withdrawal to WeChat in fifth place
        rcv.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        // Measured at 720×4000 and laid out, so that the view holders for positions 0 and 4 are
        // bound and can be read.
        rcv.layout(0, 0, 720, 4000);
        View credit = rcv.findViewHolderForAdapterPosition(0).itemView;
        View cash = rcv.findViewHolderForAdapterPosition(4).itemView;
        assertEquals("服务费入账", text(credit, R.id.tv_item_name));
        assertEquals("+150.00", text(credit, R.id.tv_item_price));
        // A credit is shown in blue with a plus sign, and the withdrawal in grey with a minus
        // sign.
        assertEquals(Color.parseColor("#2C6EFD"), ((TextView) credit.findViewById(R.id.tv_item_price)).getCurrentTextColor());
        assertEquals("提现", text(cash, R.id.tv_item_name));
        assertEquals("-200.00", text(cash, R.id.tv_item_price));
        assertEquals("提现到微信", text(cash, R.id.tv_item_message));
        assertEquals(Color.parseColor("#999999"), ((TextView) cash.findViewById(R.id.tv_item_price)).getCurrentTextColor());

        click(wallet, R.id.tv_tixian);
        assertEquals(TiXianActivity.class.getName(), nextStarted().getComponent().getClassName());
        // Changes the doctor's record under the server object's lock: the balance becomes 86.5 and
        // bankAccount becomes empty.
        synchronized (server) {
            server.doctor("13800000001").addProperty("doctorMoney", 86.5);
            server.doctor("13800000001").addProperty("bankAccount", "");
        }
        // Replays leaving and coming back; the screen reloads, so the new balance shows and the
        // empty card swaps withdraw for binding.
        c.pause().stop().restart().start().resume();
        waitFor(() -> "86.5".equals(text(wallet, R.id.tv_yue)));
        assertEquals(View.VISIBLE, wallet.findViewById(R.id.tv_bangding).getVisibility());
        assertEquals(View.GONE, wallet.findViewById(R.id.tv_tixian).getVisibility());
    }

    @Test
    public void withoutCardTheWalletOffersBindingAndTheCardScreen() {
        loggedIn(5, "13800000005");
        MyWalletActivity wallet = open(MyWalletActivity.class);
        waitFor(() -> wallet.findViewById(R.id.tv_bangding).getVisibility() == View.VISIBLE);
        // A doctor with no money details shows "0.0" as the balance, and no withdraw button.
        assertEquals("0.0", text(wallet, R.id.tv_yue));
        assertEquals(View.GONE, wallet.findViewById(R.id.tv_tixian).getVisibility());
        click(wallet, R.id.tv_bangding);
        assertEquals(BindBankActivity.class.getName(), nextStarted().getComponent().getClassName());
        // tv_right, labelled "银行卡", opens YinHangKaActivity whether a card exists or not.
        click(wallet, R.id.tv_right);
        assertEquals(YinHangKaActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
