/*
 * Follows the path from the mine tab of MainActivity to MySuiZhenActivity: tapping tv_chufang
 * starts that screen, which is then opened with the same Intent. It checks the title, the two
 * ended follow-ups the server lists for doctor 1, their order and status, and that the first row's
 * tv_suizhen leads to a chat with the given patient data. Row texts are read with
 * HomeFragmentTest.texts, and the chat is read with WenZhenListActivityTest.chatFrom.
 */
package com.talvono.fuyu_doctor.ui.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.talvono.fuyu_doctor.AppTestBase;
import com.talvono.fuyu_doctor.R;

import org.junit.Test;

import java.util.Arrays;

import static com.talvono.fuyu_doctor.ui.fragment.HomeFragmentTest.texts;
import static org.junit.Assert.assertEquals;

public class MySuiZhenActivityTest extends AppTestBase {

    @Test
    public void mineEntryListsEndedFollowUpsThatOpenTheChat() {
        // Permissions are granted first, as for the login flow, before the main screen opens.
        grantAll();
        loggedIn(1, "13800000001");
        MainActivity main = open(MainActivity.class);
        main.findViewById(R.id.rb_mine).performClick();
        idle();
        while (nextStarted() != null) ;
        main.findViewById(R.id.tv_chufang).performClick();
        Intent intent = nextStarted();
        assertEquals(MySuiZhenActivity.class.getName(), intent.getComponent().getClassName());

        MySuiZhenActivity a = open(MySuiZhenActivity.class, intent);
        assertEquals("我的随诊", ((TextView) a.findViewById(R.id.tv_middle)).getText().toString());
        RecyclerView rcv = a.findViewById(R.id.rcv_suizhen);
        // The rows appear after the server answers, so the test waits until both are laid out.
        waitFor(() -> rcv.getChildCount() == 2);
        assertEquals(Arrays.asList("乳腺术后随诊", "肺癌术后随诊"), texts(rcv, R.id.tv_content));
        assertEquals(Arrays.asList("已结束", "已结束"), texts(rcv, R.id.tv_order_status));
        // The first row's tv_suizhen opens the chat, checked through
        // WenZhenListActivityTest.chatFrom.
        assertEquals("1012 13900000002 刘娜", WenZhenListActivityTest.chatFrom(rcv, 0, R.id.tv_suizhen));
    }
}
