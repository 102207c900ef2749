/*
 * Drives MainActivity's home screen for doctor 1 against the test backend. It covers the doctor
 * card and counts, the seven-day strip and its rows, and the permission check before a chat opens.
 * It also covers the entries to the list and web pages, and how several adapters clear a row that
 * is rebound to another item. The static helpers texts, tab, therapy and freshGlide are shared
 * with other test classes, and openHome runs before every test. The last test destroys a
 * MainActivity while the backend is held silent.
 */
package com.talvono.fuyu_doctor.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.talvono.fuyu_doctor.AppTestBase;
import com.talvono.fuyu_doctor.R;
import com.talvono.fuyu_doctor.bean.OrderEntity;
import com.talvono.fuyu_doctor.bean.SelectOrderEntity;
import com.talvono.fuyu_doctor.bean.SummaryEntity;
import com.talvono.fuyu_doctor.ui.activity.ChatActivity;
import com.talvono.fuyu_doctor.ui.activity.MainActivity;
import com.talvono.fuyu_doctor.ui.activity.WebWenZhenCommonActivity;
import com.talvono.fuyu_doctor.ui.activity.WenZhenListActivity;
import com.talvono.fuyu_doctor.ui.adapter.CommonRcvAdapter2;
import com.talvono.fuyu_doctor.ui.adapter.MyOrderRcvAdapter;
import com.talvono.fuyu_doctor.ui.adapter.TabAdapter;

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
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HomeFragmentTest extends AppTestBase {
    /**
     * Set by openHome before each test.
     */
    private MainActivity main;

    /** The texts of one view id in the rows a RecyclerView shows. */
    public static List<String> texts(RecyclerView rcv, int id) {
        // Only the rows currently attached as children are read, in display order, and each one
        // must hold a TextView with that id.
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rcv.getChildCount(); i++) {
            out.add(((TextView) rcv.getChildAt(i).findViewById(id)).getText().toString());
        }
        return out;
    }

    /** The list of a pager's page (MyFragmentAdapter's fragments), after tapping that page's tab title. */
    public static RecyclerView tab(FragmentActivity a, String title, int page) {
        // byText gives null when no view shows the title, and the click then throws, so a missing
        // tab fails here.
        byText(a.getWindow().getDecorView(), title).performClick();
        idle();
        ViewPager vp = a.findViewById(R.id.vp);
        // Confirms the tap switched pages before the page's fragment is looked up.
        assertEquals(page, vp.getCurrentItem());
        // FragmentPagerAdapter tags its fragments "android:switcher:" plus the pager id and the
        // page index, so the page's fragment is found without the adapter; each page must hold an
        // R.id.rcv.
        return a.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.vp + ":" + page)
                .getView().findViewById(R.id.rcv);
    }

    private static View byText(View v, String text) {
        // Depth-first search: a view is checked before its children, and the first match in child
        // order wins.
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
        // The returned object is the backend's live state, so properties added to it change what
        // later requests answer; an unknown id fails the test with that id.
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
            // tearDown is private and static, hence the reflective call with a null receiver;
            // calling it before each test keeps new loads from joining a load left pending by an
            // earlier test.
            Method tearDown = Glide.class.getDeclaredMethod("tearDown");
            tearDown.setAccessible(true);
            tearDown.invoke(null);
        } catch (ReflectiveOperationException e) {
            // Reflection failures become assertion errors, so the test stops at once.
            throw new AssertionError(e);
        }
    }

    private String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    @Before
    public void openHome() {
        // Runs before anything starts loading the doctor's photo.
        freshGlide();
        loggedIn(1, "13800000001");
        main = open(MainActivity.class);
        // The name comes from the backend, so once it shows, the card is loaded and each test can
        // start.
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
        // The expected days are computed from today in GMT+8, and the day formatter below is given
        // the same zone.
        Calendar c = Calendar.getInstance(TimeZone.getTimeZone("GMT+8"));
        // Locale.US keeps the day number in ASCII digits, two wide, for example 05.
        SimpleDateFormat dd = new SimpleDateFormat("dd", Locale.US);
        dd.setTimeZone(c.getTimeZone());
        for (int i = 0; i < 7; i++, c.add(Calendar.DATE, 1)) {
            dayNums.add(dd.format(c.getTime()));
            // DAY_OF_WEEK runs from 1 for Sunday, so Monday (2) picks index 1 and gives 周一.
            weeks.add("周" + "日一二三四五六".charAt(c.get(Calendar.DAY_OF_WEEK) - 1));
        }
        assertEquals(dayNums, texts(days, R.id.tv_day));
        assertEquals(weeks, texts(days, R.id.tv_week));
        // The first day, today, is selected and is drawn in white.
        assertEquals(Color.WHITE, ((TextView) days.getChildAt(0).findViewById(R.id.tv_day)).getCurrentTextColor());

        // Today: the first rows by start hour, ended (status 2, 3) and in progress (1).
        waitFor(() -> rows.getChildCount() > 0);
        assertEquals(Arrays.asList("刘娜", "杨洋", "张伟", "黄丽"), texts(rows, R.id.tv_name).subList(0, 4));
        assertEquals(Arrays.asList("7:00", "8:00", "9:00", "10:00"), texts(rows, R.id.tv_time).subList(0, 4));
        assertEquals(Arrays.asList("已结束", "已结束", "进行中", "已结束"), texts(rows, R.id.tv_status).subList(0, 4));
        assertEquals(Arrays.asList("随诊", "图文问诊", "图文问诊", "语音问诊"), texts(rows, R.id.tv_way).subList(0, 4));

        // Choosing the next day reloads the rows and moves the white highlight to that day.
        days.getChildAt(1).performClick();
        waitFor(() -> texts(rows, R.id.tv_name).equals(Arrays.asList("张伟", "黄丽")));
        assertEquals(Arrays.asList("未开始", "未开始"), texts(rows, R.id.tv_status));
        assertEquals(Color.WHITE, ((TextView) days.getChildAt(1).findViewById(R.id.tv_day)).getCurrentTextColor());
        assertTrue(Color.WHITE != ((TextView) days.getChildAt(0).findViewById(R.id.tv_day)).getCurrentTextColor());

        days.getChildAt(6).performClick();
        // The seventh day has no consultations, so its list empties.
        waitFor(() -> rows.getChildCount() == 0);
    }

    @Test
    public void rowOpensTheChatOnceThePermissionsAreGranted() {
        RecyclerView rows = main.findViewById(R.id.rcv_wenzhen);
        waitFor(() -> rows.getChildCount() > 0);
        while (nextStarted() != null) ;
        rows.getChildAt(0).performClick();
        // Without the permissions, the tap asks for five of them under request code 100 and does
        // not open the chat.
        assertEquals(100, shadowOf(main).getLastRequestedPermission().requestCode);
        assertEquals(5, shadowOf(main).getLastRequestedPermission().requestedPermissions.length);
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", nextStarted().getAction());
        assertNull(nextStarted());

        grantAll();
        rows.getChildAt(0).performClick();
        // With the permissions granted, the same row opens the chat for its session; row 0 is 刘娜's
        // 7:00 consultation, as the day-strip test shows.
        Intent chat = nextStarted();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        Bundle b = chat.getBundleExtra("bundle_activity");
        assertEquals(Arrays.asList("1012", "13900000002", "刘娜"),
                Arrays.asList(b.getString("bundle_id"), b.getString("bundle_hx_userid"), b.getString("bundle_title")));
    }

    @Test
    public void anOrderRowReusedForAnotherOrderKeepsNoneOfItsActions() {
        List<String> calls = new ArrayList<>();
        // Records each callback with its arguments, so the order and number of calls can be
        // compared.
        MyOrderRcvAdapter.onMyOrderCallBack record = new MyOrderRcvAdapter.onMyOrderCallBack() {
            public void goBingLi(String orderId) { calls.add("病历 " + orderId); }
            public void goOrder(String orderId, String user) { calls.add("订单 " + orderId + " " + user); }
            public void goChuBaoGao(String orderId, String user, int type) { calls.add("出报告 " + orderId); }
            public void goBaoGao(String orderId) { calls.add("报告 " + orderId); }
        };
        // Doctor 1 is to review order 1, to be picked for order 2, and has reported on order 3 that
        // he reviewed; order 4 is other doctors'.
        List<OrderEntity> orders = new ArrayList<>();
        for (String json : new String[]{"{orderId:1,orderStatus:2,firstDoctorId:1}",
                "{orderId:2,orderStatus:3,firstDoctorId:2,firstDoctorCheckTime:'2020-01-01 09:00',secondDoctorId:'1,3'}",
                "{orderId:3,orderStatus:4,firstDoctorId:1,firstDoctorCheckTime:'2020-01-01 09:00',secondDoctorId:'1',"
                        + "secondDoctorSelectTime:'2020-01-02 09:00',secondDoctorIdeaTime:'2020-01-03 09:00'}",
                "{orderId:4,orderStatus:4,firstDoctorId:2,firstDoctorCheckTime:'2020-01-01 09:00',secondDoctorId:'3',"
                        + "secondDoctorSelectTime:'2020-01-02 09:00'}"}) {
            orders.add(new Gson().fromJson(json, OrderEntity.class));
        }
        MyOrderRcvAdapter adapter = new MyOrderRcvAdapter(main, record, orders);
        // One holder is bound to all four orders in turn, as a recycled row would be.
        BaseViewHolder row = adapter.onCreateViewHolder(new FrameLayout(main), 0);
        // For each order, the buttons to tap: the ones expected to act, and for order 4 every
        // button, none of which may act.
        int[][] steps = {{R.id.tv_order_next3}, {R.id.tv_order_next4}, {R.id.tv_order_next5, R.id.tv_order_next6},
                {R.id.tv_order_next3, R.id.tv_order_next4, R.id.tv_order_next5, R.id.tv_order_next6}};
        for (int i = 0; i < orders.size(); i++) {
            adapter.onBindViewHolder(row, i);
            // A button the current order does not offer must do nothing, so a listener left over
            // from an earlier bind would show up as an extra call.
            for (int step : steps[i]) row.getView(step).performClick();
        }
        // Order 3's two buttons both lead to its report, and order 4 adds no call at all.
        assertEquals(Arrays.asList("病历 1", "订单 2 1", "报告 3", "报告 3"), calls);
    }

    @Test
    public void rowsOfTheOlderListsReusedForAnotherItemShowOnlyThatItem() {
        List<SelectOrderEntity> patients = Arrays.asList(
                new Gson().fromJson("{id:1,patientName:'张伟',illnessDescription:'咳嗽两周'}", SelectOrderEntity.class),
                new Gson().fromJson("{id:2,patientName:'王芳'}", SelectOrderEntity.class));
        // The second patient has no description, so binding it after the first must clear the
        // text.
        CommonRcvAdapter2 cards = new CommonRcvAdapter2(main, null, patients);
        RecyclerView.ViewHolder card = cards.onCreateViewHolder(new FrameLayout(main), 0);
        cards.onBindViewHolder(card, 0);
        cards.onBindViewHolder(card, 1);
        assertEquals("", text(card.itemView, R.id.tv_content));

        // A summary row with two readings, then one with a single picture cell.
        SummaryEntity times = new Gson().fromJson("{links:[{content:'1月'},{content:'2月'}]}", SummaryEntity.class);
        List<SummaryEntity> rows = Arrays.asList(
                new Gson().fromJson("{content:'血压',links:[{content:'120',type:'number'},{content:'118',type:'number'}]}", SummaryEntity.class),
                new Gson().fromJson("{content:'CT',links:[{content:'结节',type:'image',links:['a.png']}]}", SummaryEntity.class));
        TabAdapter tabs = new TabAdapter(main, rows, times, new RecyclerView(main));
        TabAdapter.AdapterViewHolder tab = tabs.onCreateViewHolder(new FrameLayout(main), 0);
        // The same holder takes the two-reading row and then the single-picture row.
        tabs.onBindViewHolder(tab, 0);
        tabs.onBindViewHolder(tab, 1);
        ViewGroup cells = tab.itemView.findViewById(R.id.tab_root);
        TextView second = cells.getChildAt(1).findViewById(R.id.wide_content);
        assertEquals(Arrays.asList("结节", ""), Arrays.asList(text(cells.getChildAt(0), R.id.wide_content), second.getText().toString()));
        // The second cell has no value in the picture row, so it must end up blank and not
        // clickable.
        assertFalse(second.hasOnClickListeners());
    }

    @Test
    public void reviewsOpenTheMoreCommentPage() {
        while (nextStarted() != null) ;
        main.findViewById(R.id.layout_go_pingjia).performClick();
        Intent web = nextStarted();
        assertEquals(WebWenZhenCommonActivity.class.getName(), web.getComponent().getClassName());
        Bundle b = web.getBundleExtra("bundle_activity");
        assertEquals("评价列表", b.getString("bundle_title"));
        // The URL carries doctorId=1, the logged-in doctor.
        assertEquals("https://doctor-api.example:8001/h5/#/more-comment?doctorId=1", b.getString("bundle_DATA"));
    }

    @Test
    public void eachEntryListsItsTypeInAllThreeTabs() {
        // Edited before any list loads, so the voice and video lists each get one row in every
        // tab.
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
            // Robolectric records started activities without launching them, so the recorded
            // intent is opened by hand.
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
            // setup runs the whole start-up cycle, so the activity sends its requests and is
            // destroyed before any answer can come back.
            other = Robolectric.buildActivity(MainActivity.class).setup();
            other.pause().stop().destroy();
        }
        // Releasing the lock lets the held answers arrive; they land on the destroyed activity,
        // and the test fails if an error escapes.
        networkIdle();
        assertTrue(other.get().isDestroyed());
    }
}
