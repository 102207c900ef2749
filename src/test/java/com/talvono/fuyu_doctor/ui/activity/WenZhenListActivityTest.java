/*
 * Opens the consultation list the way the home screen's text entry does and checks its three tabs.
 * Each tab's row button must open ChatActivity with the session's id, chat user and patient name.
 * The refund button is checked on success, on a network failure, and when a row is rebound to
 * another order. Backend data is edited through HomeFragmentTest.therapy before the screen loads
 * it.
 */
package com.talvono.fuyu_doctor.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.talvono.fuyu_doctor.AppTestBase;
import com.talvono.fuyu_doctor.R;
import com.talvono.fuyu_doctor.ui.adapter.WenZhenCommonRcvAdapter;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static com.talvono.fuyu_doctor.ui.fragment.HomeFragmentTest.tab;
import static com.talvono.fuyu_doctor.ui.fragment.HomeFragmentTest.texts;
import static com.talvono.fuyu_doctor.ui.fragment.HomeFragmentTest.therapy;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class WenZhenListActivityTest extends AppTestBase {

    /** The text consultations, as HomeFragment's 图文问诊 entry opens them. */
    private static WenZhenListActivity openText() {
        // The bundle mirrors what the home entry passes: a title and type 1, wrapped under
        // bundle_activity.
        loggedIn(1, "13800000001");
        Bundle b = new Bundle();
        b.putString("bundle_title", "图文问诊");
        b.putInt("bundle_type", 1);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WenZhenListActivity.class).putExtra("bundle_activity", b);
        WenZhenListActivity a = open(WenZhenListActivity.class, intent);
        // idle lets the first load and the tab setup run before callers look at the lists.
        idle();
        return a;
    }

    /** Taps a row's button and answers the session id the chat was opened with. */
    static String chatFrom(RecyclerView rcv, int row, int button) {
        // Rows in different tabs carry their chat button under different ids, so the caller names
        // the one to tap.
        rcv.getChildAt(row).findViewById(button).performClick();
        Intent chat = nextStarted();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        Bundle b = chat.getBundleExtra("bundle_activity");
        // The answer joins id, chat user id and title with spaces, for example "1004 13900000004
        // 黄丽".
        return b.getString("bundle_id") + " " + b.getString("bundle_hx_userid") + " " + b.getString("bundle_title");
    }

    @Test
    public void rowsOfEachTabOpenTheChat() {
        // A row tap opens the chat only once all permissions are granted; otherwise it asks for
        // permissions, as HomeFragmentTest shows.
        grantAll();
        WenZhenListActivity a = openText();
        RecyclerView notStarted = tab(a, "未开始", 0);
        waitFor(() -> notStarted.getChildCount() == 3);
        assertEquals(Arrays.asList("黄丽", "吴军", "吴军"), texts(notStarted, R.id.tv_name));
        assertEquals("已支付", ((TextView) notStarted.getChildAt(0).findViewById(R.id.tv_order_status)).getText().toString());
        assertEquals("1004 13900000004 黄丽", chatFrom(notStarted, 0, R.id.tv_open));

        RecyclerView running = tab(a, "进行中", 1);
        waitFor(() -> running.getChildCount() == 1);
        assertEquals("1001 13900000001 张伟", chatFrom(running, 0, R.id.tv_open2));

        RecyclerView ended = tab(a, "已结束", 2);
        waitFor(() -> ended.getChildCount() == 1);
        assertEquals("1008 13900000003 杨洋", chatFrom(ended, 0, R.id.tv_suizhen));
    }

    @Test
    public void refundReminderAndRefundedRows() throws Exception {
        // Set before the screen opens, so the third row loads as a failed refund.
        therapy(114).addProperty("orderStatus", "8");
        RecyclerView rcv = tab(openText(), "未开始", 0);
        waitFor(() -> rcv.getChildCount() == 3);
        // Rows 2 and 3: refund done (order status 7) and refund failed (8).
        assertEquals(Arrays.asList("退款完成", "退款失败"), texts(rcv, R.id.tv_out).subList(1, 3));

        // A successful reminder moves therapy 104, the first row's order, to order status 6.
        rcv.getChildAt(0).findViewById(R.id.tv_out).performClick();
        waitFor(() -> "退费提醒成功".equals(toast()));
        assertEquals("6", therapy(104).get("orderStatus").getAsString());

        // With the server stopped, the same request fails and is reported as a network error.
        server.stop();
        rcv.getChildAt(0).findViewById(R.id.tv_out).performClick();
        waitFor(() -> "网络异常".equals(toast()));

        // Rows reused for another order: the refunded one gets the reminder back, the reminding one
        // no longer sends it.
        WenZhenCommonRcvAdapter adapter = (WenZhenCommonRcvAdapter) rcv.getAdapter();
        BaseViewHolder reminding = (BaseViewHolder) rcv.getChildViewHolder(rcv.getChildAt(0));
        BaseViewHolder refunded = (BaseViewHolder) rcv.getChildViewHolder(rcv.getChildAt(1));
        adapter.onBindViewHolder(reminding, 1);
        adapter.onBindViewHolder(refunded, 0);
        assertEquals("退费提醒", text(refunded.itemView, R.id.tv_out));
        ShadowToast.reset();
        reminding.itemView.findViewById(R.id.tv_out).performClick();
        // networkIdle gives any request time to finish, so a null toast here means no reminder was
        // sent.
        networkIdle();
        assertNull(toast());
    }
}
