/*
 * Adds a new View whose background is the launcher icon to the activity's content container, after
 * its existing children, and returns true.
 */
package com.talvono.fuyu_doctor.utils;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.talvono.fuyu_doctor.R;

public class WaterMarkUtil {

    public static String mWaterMarkDesc;

    public static boolean showWatermarkView(Activity activity) {
        ViewGroup contentView = activity.getWindow().getDecorView().findViewById(android.R.id.content);

        View watermarkView = new View(activity);
        watermarkView.setBackgroundResource(R.mipmap.ic_launcher);
        contentView.addView(watermarkView);

        return true;
    }

}
