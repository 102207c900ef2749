/*
 * Opens the consultation record screen with no extras. It checks that the screen defaults to text
 * consultations, split into a waiting tab and a done tab. The tab and texts helpers from
 * HomeFragmentTest switch pages and read the row texts.
 */
package com.talvono.fuyu_doctor.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.talvono.fuyu_doctor.AppTestBase;
import com.talvono.fuyu_doctor.R;

import org.junit.Test;

import java.util.Arrays;

import static com.talvono.fuyu_doctor.ui.fragment.HomeFragmentTest.tab;
import static com.talvono.fuyu_doctor.ui.fragment.HomeFragmentTest.texts;
import static org.junit.Assert.assertEquals;

public class WenZhenActivityTest extends AppTestBase {

    @Test
    public void withoutExtrasItShowsTwoTabsOfTextConsultations() {
        loggedIn(1, "13800000001");
        WenZhenActivity a = open(WenZhenActivity.class);
        assertEquals("问诊记录", ((TextView) a.findViewById(R.id.tv_middle)).getText().toString());
        RecyclerView waiting = tab(a, "待问诊", 0);
        // The rows come from the backend, so each tab is polled until its list matches.
        waitFor(() -> texts(waiting, R.id.tv_content).equals(Arrays.asList("甲状腺结节", "慢性咳嗽", "咳血")));
        RecyclerView done = tab(a, "已问诊", 1);
        waitFor(() -> texts(done, R.id.tv_content).equals(Arrays.asList("肺结节复查")));
    }
}
