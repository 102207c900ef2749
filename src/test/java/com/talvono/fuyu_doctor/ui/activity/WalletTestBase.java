package com.talvono.fuyu_doctor.ui.activity;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.talvono.fuyu_doctor.AppTestBase;

import org.junit.Before;

/**
 * AppTestBase plus clicks that get through ButterKnife's debouncing: one click turns every @OnClick off until a runnable
 * posted to the main looper turns them on again, and a test ending before that runnable runs leaves them off.
 */
public abstract class WalletTestBase extends AppTestBase {

    @Before
    public void clicksOn() throws Exception {
        java.lang.reflect.Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    protected static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        idle();
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }
}
