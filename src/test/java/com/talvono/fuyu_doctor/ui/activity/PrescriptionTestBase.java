package com.talvono.fuyu_doctor.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.talvono.fuyu_doctor.AppTestBase;

import org.robolectric.RuntimeEnvironment;

/** Starts screens as BaseMvpActivity.startActivity does, reads views and server state, draws signatures. */
abstract class PrescriptionTestBase extends AppTestBase {

    /** The screen started with the extras inside "bundle_activity", or with the given Intent as it is. */
    static <T extends Activity> T start(Class<T> cls, Object extras) {
        Intent intent = extras instanceof Intent ? (Intent) extras : new Intent(RuntimeEnvironment.getApplication(), cls);
        if (extras instanceof Bundle) intent.putExtra("bundle_activity", (Bundle) extras);
        return open(cls, intent);
    }

    static Bundle bundle(String... keysAndValues) {
        Bundle b = new Bundle();
        for (int i = 0; i < keysAndValues.length; i += 2) b.putString(keysAndValues[i], keysAndValues[i + 1]);
        return b;
    }

    /** The server's object in that collection whose key holds the value, or null. */
    static JsonObject stored(String collection, String key, String value) {
        for (JsonElement e : server.state().getAsJsonArray(collection)) {
            if (e.getAsJsonObject().get(key).getAsString().equals(value)) return e.getAsJsonObject();
        }
        return null;
    }

    /** The object's values under those keys, joined by spaces. */
    static String values(JsonObject o, String... keys) {
        StringBuilder sb = new StringBuilder();
        for (String k : keys) sb.append(sb.length() > 0 ? " " : "").append(o.get(k).getAsString());
        return sb.toString();
    }

    /** One finger stroke across the view. */
    static void draw(View board) {
        long t = SystemClock.uptimeMillis();
        float w = board.getWidth(), h = board.getHeight();
        board.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, w / 4, h / 2, 0));
        board.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, w / 2, h / 3, 0));
        board.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, w * 3 / 4, h / 2, 0));
    }
}
