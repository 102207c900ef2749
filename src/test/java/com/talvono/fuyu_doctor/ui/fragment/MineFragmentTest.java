/*
 * Robolectric tests of MainActivity's mine tab for doctor 1. mineTab selects the tab and waits
 * until the profile name fetched from the server shows; mine finds the MineFragment's view among
 * the added fragments. One test edits the server's doctor record and switches tabs to prove the
 * profile is fetched again. The other clicks each entry row and checks the activity it starts.
 */
package com.talvono.fuyu_doctor.ui.fragment;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;

import com.talvono.fuyu_doctor.AppTestBase;
import com.talvono.fuyu_doctor.R;
import com.talvono.fuyu_doctor.ui.activity.ChuFangActivity;
import com.talvono.fuyu_doctor.ui.activity.MainActivity;
import com.talvono.fuyu_doctor.ui.activity.MySuiZhenActivity;
import com.talvono.fuyu_doctor.ui.activity.MyWalletActivity;
import com.talvono.fuyu_doctor.ui.activity.SettingActivity;
import com.talvono.fuyu_doctor.ui.activity.WebActivity;
import com.talvono.fuyu_doctor.utils.SharedPreferencesUtils;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class MineFragmentTest extends AppTestBase {

    private MainActivity main;

    /** The mine tab of a logged-in doctor 1, once its profile has loaded. */
    private View mineTab() {
        loggedIn(1, "13800000001");
        main = open(MainActivity.class);
        main.findViewById(R.id.rb_mine).performClick();
        idle();
        View mine = mine();
        // The profile arrives asynchronously; 李明华 is the seeded doctorName.
        waitFor(() -> "李明华".equals(text(mine, R.id.tv_name)));
        return mine;
    }

    /**
     * Gives null when no MineFragment has been added, and callers then fail on the null view.
     */
    private View mine() {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) return f.getView();
        }
        return null;
    }

    @Test
    public void showsTheProfileAndReloadsWhenShownAgain() {
        View mine = mineTab();
        // Income and order count as seeded on the server; the loaded name is also stored in
        // SharedPreferences under user_name.
        assertEquals("1986.5", text(mine, R.id.tv_shouru));
        assertEquals("14", text(mine, R.id.tv_jiedan));
        assertEquals("李明华", SharedPreferencesUtils.getString("user_name", ""));

        // Leaving for the home tab and coming back must fetch the profile again; the same view is
        // still the fragment's view, so the edited name shows up in it.
        server.doctor("13800000001").addProperty("doctorName", "李明");
        main.findViewById(R.id.rb_home).performClick();
        idle();
        main.findViewById(R.id.rb_mine).performClick();
        waitFor(() -> "李明".equals(text(mine, R.id.tv_name)));
    }

    @Test
    public void eachEntryOpensTheScreenItIsLabelledBy() {
        View mine = mineTab();
        while (nextStarted() != null) ;
        int[] rows = {R.id.tv_wenzhen, R.id.tv_chufang, R.id.tv_qianbao, R.id.tv_jieshao, R.id.tv_setting};
        // Parallel arrays by index. The ids do not match their labels: tv_wenzhen reads 我的处方 and
        // opens ChuFangActivity.
        String[] labels = {"我的处方", "我的随诊", "我的钱包", "平台介绍", "我的设置"};
        Class<?>[] screens = {ChuFangActivity.class, MySuiZhenActivity.class, MyWalletActivity.class,
                WebActivity.class, SettingActivity.class};
        for (int i = 0; i < rows.length; i++) {
            assertEquals(labels[i], text(mine, rows[i]));
            mine.findViewById(rows[i]).performClick();
            idle();
            Intent started = nextStarted();
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
            if (screens[i] == WebActivity.class) {
                // The platform introduction opens WebActivity with bundle_type 4.
                assertEquals(4, started.getBundleExtra("bundle_activity").getInt("bundle_type"));
            }
        }
    }
}
