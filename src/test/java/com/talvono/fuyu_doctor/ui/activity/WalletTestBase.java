package com.talvono.fuyu_doctor.ui.activity;

import android.app.Activity;

import com.talvono.fuyu_doctor.AppTestBase;

/**
 * AppTestBase plus clicks that let the main looper run after each one: ButterKnife turns every @OnClick off until a
 * runnable posted to the main looper turns them on again.
 */
public abstract class WalletTestBase extends AppTestBase {

    protected static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        idle();
    }
}
