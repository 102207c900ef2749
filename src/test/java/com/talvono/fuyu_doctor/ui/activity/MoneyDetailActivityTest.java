/*
 * Checks MoneyDetailActivity: reached from the wallet's tv_gengduo and opened with that Intent, it
 * lists all twelve details of doctor 1 and hides the empty placeholder; for doctor 5, who has
 * none, it shows the placeholder over an empty adapter.
 */
package com.talvono.fuyu_doctor.ui.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.talvono.fuyu_doctor.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class MoneyDetailActivityTest extends WalletTestBase {

    @Test
    public void moreOpensTheFullList() {
        loggedIn(1, "13800000001");
        MyWalletActivity wallet = open(MyWalletActivity.class);
        click(wallet, R.id.tv_gengduo);
        Intent started = nextStarted();
        assertEquals(MoneyDetailActivity.class.getName(), started.getComponent().getClassName());
        // Opened with the Intent the wallet started, so any extras the wallet sets reach the
        // screen.
        MoneyDetailActivity detail = open(MoneyDetailActivity.class, started);
        RecyclerView rcv = detail.findViewById(R.id.money_detail_rcv);
        // The full list has 12 items, while the wallet itself shows 10.
        waitFor(() -> rcv.getAdapter().getItemCount() == 12);
        assertEquals(View.GONE, detail.findViewById(R.id.layout_default_no).getVisibility());
    }

    @Test
    public void noDetailsShowThePlaceholder() {
        loggedIn(5, "13800000005");
        MoneyDetailActivity detail = open(MoneyDetailActivity.class);
        // The placeholder only appears after the empty answer arrives, so the test waits for it
        // before checking the adapter.
        waitFor(() -> detail.findViewById(R.id.layout_default_no).getVisibility() == View.VISIBLE);
        assertEquals(0, ((RecyclerView) detail.findViewById(R.id.money_detail_rcv)).getAdapter().getItemCount());
    }
}
