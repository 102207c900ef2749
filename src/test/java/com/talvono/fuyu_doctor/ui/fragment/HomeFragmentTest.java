package com.talvono.fuyu_doctor.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.talvono.fuyu_doctor.AppTestBase;
import com.talvono.fuyu_doctor.R;
import com.talvono.fuyu_doctor.ui.activity.ChatActivity;
import com.talvono.fuyu_doctor.ui.activity.MainActivity;
import com.talvono.fuyu_doctor.ui.activity.WebWenZhenCommonActivity;
import com.talvono.fuyu_doctor.ui.activity.WenZhenListActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HomeFragmentTest extends AppTestBase {
    private MainActivity main;

    /** The texts of one view id in the rows a RecyclerView shows. */
    public static List<String> texts(RecyclerView rcv, int id) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rcv.getChildCount(); i++) {
            out.add(((TextView) rcv.getChildAt(i).findViewById(id)).getText().toString());
        }
        return out;
    }

    /** The list of a pager's page (MyFragmentAdapter's fragments), after tapping that page's tab title. */
    public static RecyclerView tab(FragmentActivity a, String title, int page) {
        byText(a.getWindow().getDecorView(), title).performClick();
        idle();
        ViewPager vp = a.findViewById(R.id.vp);
        assertEquals(page, vp.getCurrentItem());
        return a.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.vp + ":" + page)
                .getView().findViewById(R.id.rcv);
    }

    private static View byText(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = byText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The therapy of the backend's live state with that id. */
    public static JsonObject therapy(int id) {
        for (JsonElement e : server.state().getAsJsonArray("therapies")) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject();
        }
        throw new AssertionError(id);
    }

    /**
     * Glide is a static singleton that outlives each test, while the main looper's queue does not: a load whose
     * answer was still queued when an earlier test ended stays pending, and later loads of that URL join it.
     */
    static void freshGlide() {
        try {
            Method tearDown = Glide.class.getDeclaredMethod("tearDown");
            tearDown.setAccessible(true);
            tearDown.invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    @Before
    public void openHome() {
        freshGlide();
        loggedIn(1, "13800000001");
        main = open(MainActivity.class);
        waitFor(() -> "李明华".equals(text(R.id.tv_name)));
    }

    @Test
    public void doctorCardAndCounts() {
        assertEquals("主任医师", text(R.id.tv_doctor_title));
        assertEquals(Arrays.asList("4.9", "128", "3"), Arrays.asList(text(R.id.tv_pingfen), text(R.id.tv_manyi), text(R.id.tv_bumanyi)));
        // Doctor 1 has five text (code 1), three voice (2) and three video (4) consultations.
        assertEquals(Arrays.asList("5", "3", "3"), Arrays.asList(text(R.id.tv_sum1), text(R.id.tv_sum2), text(R.id.tv_sum3)));
        ImageView photo = main.findViewById(R.id.img_photo);
        // Glide waits for the view's size (a drawn frame), so the clock moves on while waiting.
        waitFor(() -> {
            later(20);
            return photo.getDrawable() instanceof GlideDrawable;
        });
    }

    @Test
    public void dayStripShowsSevenDaysAndLoadsTheChosenOne() {
        RecyclerView days = main.findViewById(R.id.rcv_data);
        RecyclerView rows = main.findViewById(R.id.rcv_wenzhen);
        List<String> dayNums = new ArrayList<>(), weeks = new ArrayList<>();
        Calendar c = Calendar.getInstance(TimeZone.getTimeZone("GMT+8"));
        SimpleDateFormat dd = new SimpleDateFormat("dd", Locale.US);
        dd.setTimeZone(c.getTimeZone());
        for (int i = 0; i < 7; i++, c.add(Calendar.DATE, 1)) {
            dayNums.add(dd.format(c.getTime()));
            weeks.add("周" + "日一二三四五六".charAt(c.get(Calendar.DAY_OF_WEEK) - 1));
        }
        assertEquals(dayNums, texts(days, R.id.tv_day));
        assertEquals(weeks, texts(days, R.id.tv_week));
        assertEquals(Color.WHITE, ((TextView) days.getChildAt(0).findViewById(R.id.tv_day)).getCurrentTextColor());

        // Today: the first rows by start hour, ended (status 2, 3) and in progress (1).
        waitFor(() -> rows.getChildCount() > 0);
        assertEquals(Arrays.asList("刘娜", "杨洋", "张伟", "黄丽"), texts(rows, R.id.tv_name).subList(0, 4));
        assertEquals(Arrays.asList("7:00", "8:00", "9:00", "10:00"), texts(rows, R.id.tv_time).subList(0, 4));
        assertEquals(Arrays.asList("已结束", "已结束", "进行中", "已结束"), texts(rows, R.id.tv_status).subList(0, 4));
        assertEquals(Arrays.asList("随诊", "图文问诊", "图文问诊", "语音问诊"), texts(rows, R.id.tv_way).subList(0, 4));

        days.getChildAt(1).performClick();
        waitFor(() -> texts(rows, R.id.tv_name).equals(Arrays.asList("张伟", "黄丽")));
        assertEquals(Arrays.asList("未开始", "未开始"), texts(rows, R.id.tv_status));
        assertEquals(Color.WHITE, ((TextView) days.getChildAt(1).findViewById(R.id.tv_day)).getCurrentTextColor());
        assertTrue(Color.WHITE != ((TextView) days.getChildAt(0).findViewById(R.id.tv_day)).getCurrentTextColor());

        days.getChildAt(6).performClick();
        waitFor(() -> rows.getChildCount() == 0);
    }

    @Test
    public void rowOpensTheChatOnceThePermissionsAreGranted() {
        RecyclerView rows = main.findViewById(R.id.rcv_wenzhen);
        waitFor(() -> rows.getChildCount() > 0);
        while (nextStarted() != null) ;
        rows.getChildAt(0).performClick();
        assertEquals(100, shadowOf(main).getLastRequestedPermission().requestCode);
        assertEquals(5, shadowOf(main).getLastRequestedPermission().requestedPermissions.length);
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", nextStarted().getAction());
        assertNull(nextStarted());

        grantAll();
        rows.getChildAt(0).performClick();
        Intent chat = nextStarted();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        Bundle b = chat.getBundleExtra("bundle_activity");
        assertEquals(Arrays.asList("1012", "13900000002", "刘娜"),
                Arrays.asList(b.getString("bundle_id"), b.getString("bundle_hx_userid"), b.getString("bundle_title")));
    }

    @Test
    public void reviewsOpenTheMoreCommentPage() {
        while (nextStarted() != null) ;
        main.findViewById(R.id.layout_go_pingjia).performClick();
        Intent web = nextStarted();
        assertEquals(WebWenZhenCommonActivity.class.getName(), web.getComponent().getClassName());
        Bundle b = web.getBundleExtra("bundle_activity");
        assertEquals("评价列表", b.getString("bundle_title"));
        assertEquals("https://doctor-api.example:8001/h5/#/more-comment?doctorId=1", b.getString("bundle_DATA"));
    }

    @Test
    public void eachEntryListsItsTypeInAllThreeTabs() {
        therapy(102).addProperty("status", 1); // a voice consultation in progress
        therapy(107).addProperty("status", 2); // an ended video consultation
        Object[][] entries = {
                {R.id.layout_go_text, "图文问诊", new String[][]{{"甲状腺结节", "慢性咳嗽", "咳血"}, {"肺结节复查"}, {"胃癌术后复查"}}},
                {R.id.layout_go_voice, "语音问诊", new String[][]{{"肺结节随访"}, {"乳腺增生"}, {"慢性胃炎"}}},
                {R.id.layout_go_vedio, "视频问诊", new String[][]{{"胃癌术后"}, {"胃部不适"}, {"乳腺结节"}}}};
        String[] titles = {"未开始", "进行中", "已结束"};
        while (nextStarted() != null) ;
        for (Object[] entry : entries) {
            main.findViewById((Integer) entry[0]).performClick();
            Intent intent = nextStarted();
            WenZhenListActivity list = open(WenZhenListActivity.class, intent);
            idle();
            assertEquals(entry[1], ((TextView) list.findViewById(R.id.tv_middle)).getText().toString());
            for (int page : new int[]{0, 1, 2}) {
                RecyclerView rcv = tab(list, titles[page], page);
                List<String> expected = Arrays.asList(((String[][]) entry[2])[page]);
                waitFor(() -> texts(rcv, R.id.tv_content).equals(expected));
            }
            list.finish();
        }
    }

    @Test
    public void leavingBeforeTheDoctorsCardArrives() throws Exception {
        ActivityController<MainActivity> other;
        synchronized (server) { // the backend answers nothing while this is held
            other = Robolectric.buildActivity(MainActivity.class).setup();
            other.pause().stop().destroy();
        }
        networkIdle();
        assertTrue(other.get().isDestroyed());
    }
}
