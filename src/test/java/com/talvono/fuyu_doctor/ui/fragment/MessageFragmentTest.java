/*
 * Robolectric tests of the message tab of MainActivity, run against the shared `server` backend
 * replacement, whose seeded JSON state the tests read and edit. messagesTab logs doctor 1 in,
 * opens MainActivity, taps the tab and waits for the conversation list to fill. noticesPage builds
 * on it by tapping the 消息 title and waiting for the notice list or its placeholder. Tests change
 * server state before the screen loads, or while it is open (then inside synchronized(server)).
 * They then drive clicks and pull gestures and check rows, dialogs, started intents and the server
 * state.
 */
package com.talvono.fuyu_doctor.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.talvono.fuyu_doctor.AppTestBase;
import com.talvono.fuyu_doctor.R;
import com.talvono.fuyu_doctor.bean.IndicatorEntity;
import com.talvono.fuyu_doctor.ui.activity.ChatActivity;
import com.talvono.fuyu_doctor.ui.activity.MainActivity;
import com.talvono.fuyu_doctor.ui.activity.WebActivity;
import com.talvono.fuyu_doctor.ui.adapter.MyFragmentAdapter;
import com.talvono.fuyu_doctor.ui.dialogs.SettingDialog;
import com.talvono.fuyu_doctor.ui.fragment.presenter.MessagePersenter;
import com.talvono.fuyu_doctor.widget.indicator.MagicIndicator;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The 消息 tab of MainActivity: its 问诊 page (conversations) and its 消息 page (system notices). */
public class MessageFragmentTest extends AppTestBase {

    /**
     * Set by messagesTab or by a test's own open call; the helpers that read it need one of those
     * to run first.
     */
    private MainActivity main;

    /** Doctor 1 logs in, opens the app and taps the 消息 tab; the conversation page loads. */
    private RecyclerView messagesTab() {
        loggedIn(1, "13800000001");
        main = open(MainActivity.class);
        main.findViewById(R.id.rb_message).performClick();
        // The list is filled only after a server round trip, so the test waits for a non-empty
        // adapter; the later calls around that wait let the rows lay out, so that getChildAt finds
        // them.
        later(600);
        RecyclerView crv = main.findViewById(R.id.crv);
        waitFor(() -> crv.getAdapter().getItemCount() > 0);
        later(600);
        return crv;
    }

    @Test
    public void messagesTabShowsTwoPagesAndTheTitleMenu() {
        messagesTab();
        ViewPager pager = main.findViewById(R.id.vp_message_data);
        // The tab's fragment lives in fl_main; the cast fails if another fragment is there.
        MessageFragment messages = (MessageFragment) main.getSupportFragmentManager().findFragmentById(R.id.fl_main);
        assertTrue(messages.isVisible());
        List<String> titles = texts(main.findViewById(R.id.message_magic_indicator));
        assertTrue(titles.toString(), titles.contains("问诊") && titles.contains("消息"));
        MyFragmentAdapter pages = (MyFragmentAdapter) pager.getAdapter();
        // Page order matters: index 0 holds the conversations and index 1 the system notices,
        // matching the two titles.
        assertTrue(pages.getItem(0) instanceof ConversationFragment && pages.getItem(1) instanceof SystemMsgFragment);

        main.findViewById(R.id.message_title_img).performClick();
        // getLatestPopupWindow gives the popup shown last, so this is the one opened by the title
        // image click.
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(pop.isShowing());
        assertTrue(texts(pop.getContentView()).contains("通讯录"));
    }

    @Test
    public void conversationRowShowsPatientPreviewAndTime() {
        RecyclerView crv = messagesTab();
        // The seed holds 5 conversations; the time must be a four-digit year, then two-digit
        // month, day, hour and minute.
        assertEquals(5, crv.getAdapter().getItemCount());
        View first = crv.getChildAt(0);
        assertEquals("张伟", text(first, R.id.tv_name));
        assertEquals("处理事件", text(first, R.id.tv_text));
        assertTrue(text(first, R.id.tv_time).matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d"));
    }

    @Test
    public void previewFollowsTheLastMessagesKind() {
        // Edits the seeded histories of sessions 1009 and 1010 before the tab loads, so the first
        // load already sees an image and a voice as the last message with empty text; those rows
        // must then preview 图片 and 语音.
        lastMessageBecomes("1009", "image");
        lastMessageBecomes("1010", "voice");
        RecyclerView crv = messagesTab();
        List<String> rows = new ArrayList<>();
        // getChildCount counts only laid-out rows, so every row named in the assertion must fit on
        // the screen.
        for (int i = 0; i < crv.getChildCount(); i++) {
            rows.add(text(crv.getChildAt(i), R.id.tv_name) + ":" + text(crv.getChildAt(i), R.id.tv_text));
        }
        assertTrue(rows.toString(), rows.contains("黄丽:图片") && rows.contains("吴军:语音")
                && rows.contains("张伟:处理事件") && rows.contains("杨洋:医生，视频问诊什么时候开始？"));
    }

    @Test
    public void aTabWithoutAnIconShowsOnlyItsTitle() {
        loggedIn(1, "13800000001");
        main = open(MainActivity.class);
        // Calls MessagePersenter.initIndicator directly on a fresh indicator, with one entry built
        // with an icon and one without; the plain entry's title must get no left drawable.
        MagicIndicator indicator = new MagicIndicator(main);
        new MessagePersenter(main).initIndicator(Arrays.asList(new IndicatorEntity("0", "问诊", R.mipmap.liaotian_zp),
                new IndicatorEntity("1", "全部")), indicator, new ViewPager(main));
        TextView plain = null;
        for (View v : views(indicator)) {
            if (v instanceof TextView && "全部".equals(((TextView) v).getText().toString())) plain = (TextView) v;
        }
        // plain stays null when no 全部 title is found, and the test then fails here with a
        // NullPointerException.
        assertNull(plain.getCompoundDrawables()[0]);
    }

    @Test
    public void afterTheScreenIsRecreatedTheTabShowsItsPagesAgain() throws Exception {
        loggedIn(1, "13800000001");
        // buildActivity keeps the controller, so the test can recreate the screen; the finally
        // block waits for pending requests and then tears the screen down so its work does not
        // spill into other tests.
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        try {
            screen.get().findViewById(R.id.rb_message).performClick();
            networkIdle();
            screen.recreate(); // as on a configuration change
            screen.get().findViewById(R.id.rb_message).performClick();
            later(600);
            // Reads MainActivity's private messageFragment field by reflection on the recreated
            // screen; the test passes only when that new fragment's list refills to the 5 seeded
            // conversations.
            MessageFragment messages = ReflectionHelpers.getField(screen.get(), "messageFragment");
            waitFor(() -> ((RecyclerView) messages.getView().findViewById(R.id.crv)).getAdapter().getItemCount() == 5);
        } finally {
            networkIdle();
            screen.pause().stop().destroy();
        }
    }

    /**
     * Changes the last element of the session's history in place in the server state; an empty
     * history makes get(-1) throw.
     */
    private static void lastMessageBecomes(String sessionId, String viewType) {
        JsonArray history = server.history(sessionId);
        JsonObject last = history.get(history.size() - 1).getAsJsonObject();
        last.addProperty("viewType", viewType);
        last.addProperty("message", "");
    }

    @Test
    public void pullingDownReloads_emptyAnswerClearsTheList_failureToasts() {
        RecyclerView crv = messagesTab();
        // Empties every session's message list under the server lock while the screen is open; the
        // pull must then clear the list to 0 rows rather than keep the old ones.
        synchronized (server) {
            for (String sid : server.state().getAsJsonObject("messages").keySet()) {
                server.state().getAsJsonObject("messages").add(sid, new JsonArray());
            }
        }
        pull(main.findViewById(R.id.common_attention));
        waitFor(() -> crv.getAdapter().getItemCount() == 0);

        // After the first refresh settles, the server is stopped, so the second pull's request
        // fails and must show the 网络异常 toast.
        later(600);
        server.stop();
        pull(main.findViewById(R.id.common_attention));
        waitFor(() -> "网络异常".equals(toast()));
    }

    @Test
    public void tappingAConversationOpensTheChatWithTheOtherParty() {
        // Without grantAll the click only asks for permissions, as the next test checks.
        grantAll();
        RecyclerView crv = messagesTab();
        crv.getChildAt(0).performClick(); // 张伟: the doctor wrote last, so the patient is toId
        Bundle b = chatStarted().getBundleExtra("bundle_activity");
        // Row 0 gives session 1001, the patient's chat user id and the patient's name as the chat
        // title.
        assertEquals("1001", b.getString("bundle_id"));
        assertEquals("13900000001", b.getString("bundle_hx_userid"));
        assertEquals("张伟", b.getString("bundle_title"));

        crv.getChildAt(1).performClick(); // 杨洋: the patient wrote last, so the doctor is toId
        // chatStarted consumes the started intents, so this reads only the intent from the second
        // click.
        assertEquals("13900000003", chatStarted().getBundleExtra("bundle_activity").getString("bundle_hx_userid"));
    }

    @Test
    public void withoutPermissionsTheChatIsNotOpened() {
        RecyclerView crv = messagesTab();
        // Nothing is asked before the click; the click then asks with request code 100 and no
        // ChatActivity starts.
        assertNull(shadowOf(main).getLastRequestedPermission());
        crv.getChildAt(0).performClick();
        assertEquals(100, shadowOf(main).getLastRequestedPermission().requestCode);
        assertNull(chatStarted());
    }

    private static Intent chatStarted() {
        return nextStartedOf(ChatActivity.class);
    }

    /**
     * Pops started intents in order and discards any for other classes, returning the first match
     * or null once the queue is empty; every intent it reads is consumed.
     */
    private static Intent nextStartedOf(Class<?> cls) {
        for (Intent i = nextStarted(); i != null; i = nextStarted()) {
            if (i.getComponent() != null && i.getComponent().getClassName().equals(cls.getName())) {
                return i;
            }
        }
        return null;
    }

    // ---- 消息 page: system notices ----

    /** Opens the 消息 page by its title; rows in the seed's order: 7001 (msgType 11), 7002 (12), 7003 (1, read), 7004 (12, read). */
    private RecyclerView noticesPage() {
        // Clicks the TextView titled 消息 in the indicator. The wait also ends when the placeholder
        // shows, so an empty notice list does not hang the test.
        messagesTab();
        for (View title : views(main.findViewById(R.id.message_magic_indicator))) {
            if (title instanceof TextView && "消息".equals(((TextView) title).getText().toString())) title.performClick();
        }
        later(600);
        RecyclerView rcv = main.findViewById(R.id.rcv_msg);
        waitFor(() -> rcv.getAdapter().getItemCount() > 0 || main.findViewById(R.id.layout_default_no).isShown());
        later(600);
        return rcv;
    }

    /**
     * Returns the drawable resource id behind row `row`'s v_remind background:
     * shape_btn_radius_red for unread notices and shape_btn_radius_gray2 for read ones. `row`
     * indexes laid-out children.
     */
    private static int marker(RecyclerView rcv, int row) {
        return shadowOf(rcv.getChildAt(row).findViewById(R.id.v_remind).getBackground()).getCreatedFromResId();
    }

    @Test
    public void noticesListMarksReadOnesApart() {
        RecyclerView rcv = noticesPage();
        assertEquals(4, rcv.getAdapter().getItemCount());
        assertEquals("患者徐敏申请添加您为好友", text(rcv.getChildAt(0), R.id.tv_content));
        assertEquals(R.drawable.shape_btn_radius_red, marker(rcv, 0));
        assertEquals(R.drawable.shape_btn_radius_gray2, marker(rcv, 2));
        // Row 1 (7002, msgType 12) is an H5 notice: layout1 is hidden and its sender and title
        // fill the second set of views.
        View h5 = rcv.getChildAt(1);
        assertFalse(h5.findViewById(R.id.layout1).isShown());
        assertEquals("复语医疗", text(h5, R.id.tv_name2));
        assertEquals("肺癌早筛指南更新解读", text(h5, R.id.tv_content2));
    }

    @Test
    public void noNoticesShowThePlaceholder() {
        synchronized (server) {
            server.state().add("notices", new JsonArray());
        }
        RecyclerView rcv = noticesPage();
        assertEquals(0, rcv.getAdapter().getItemCount());
        assertTrue(main.findViewById(R.id.layout_default_no).isShown());
    }

    @Test
    public void acceptingAPatientsRequestMarksItReadAndAddsThePatient() {
        RecyclerView rcv = noticesPage();
        // Row 0 is the friend request (msgType 11). Its click opens a SettingDialog and marks the
        // notice read at once: the marker turns gray and notice 0's status becomes 1 before the
        // dialog is answered.
        rcv.getChildAt(0).findViewById(R.id.layout_next).performClick();
        SettingDialog dialog = (SettingDialog) latestDialog();
        assertEquals("患者徐敏申请添加您为好友", text(dialog.getWindow().getDecorView(), R.id.tv_dialog_set_context));
        waitFor(() -> marker(rcv, 0) == R.drawable.shape_btn_radius_gray2);
        assertEquals(1, server.state().getAsJsonArray("notices").get(0).getAsJsonObject().get("status").getAsInt());

        // Only the sure button adds patient 13900000006 to doctor 1's patients on the server.
        dialog.findViewById(R.id.tv_dialog_set_sure).performClick();
        later(300);
        waitFor(() -> patientsOfDoctor1().contains("13900000006"));
    }

    @Test
    public void refusingAPatientsRequestAddsNobody() {
        RecyclerView rcv = noticesPage();
        rcv.getChildAt(0).findViewById(R.id.layout_next).performClick();
        SettingDialog dialog = (SettingDialog) latestDialog();
        // The cancel button reads 拒绝; refusing still marks the notice read.
        assertEquals("拒绝", text(dialog.getWindow().getDecorView(), R.id.tv_dialog_set_cancle));
        dialog.findViewById(R.id.tv_dialog_set_cancle).performClick();
        later(300);
        waitFor(() -> marker(rcv, 0) == R.drawable.shape_btn_radius_gray2);
        assertFalse(patientsOfDoctor1().contains("13900000006"));
    }

    @Test
    public void otherNoticesAreOnlyMarkedRead() {
        synchronized (server) {
            // Makes notice 2 (msgType 1, seeded as read) unread before the page loads, so the test
            // can see its marker turn from red to gray; no SettingDialog opens for it.
            server.state().getAsJsonArray("notices").get(2).getAsJsonObject().addProperty("status", 0);
        }
        RecyclerView rcv = noticesPage();
        assertEquals(R.drawable.shape_btn_radius_red, marker(rcv, 2));
        rcv.getChildAt(2).findViewById(R.id.layout_next).performClick();
        assertFalse(latestDialog() instanceof SettingDialog);
        waitFor(() -> marker(rcv, 2) == R.drawable.shape_btn_radius_gray2);
    }

    @Test
    public void anH5NoticeOpensItsPage() {
        RecyclerView rcv = noticesPage();
        rcv.getChildAt(1).findViewById(R.id.layout2).performClick();
        // The H5 notice opens WebActivity with bundle_type 6 and the article's URL on the server;
        // if no WebActivity started, web is null and the next line throws.
        Intent web = nextStartedOf(WebActivity.class);
        Bundle b = web.getBundleExtra("bundle_activity");
        assertEquals(6, b.getInt("bundle_type"));
        assertEquals(server.url() + "/files/article_1.html", b.getString("bundle_DATA"));
    }

    private static List<String> patientsOfDoctor1() {
        List<String> out = new ArrayList<>();
        // Reads the patients array of the doctor record found by phone number in the server state.
        server.doctor("13800000001").getAsJsonArray("patients").forEach(e -> out.add(e.getAsString()));
        return out;
    }

    // ---- helpers ----

    private static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        for (View v : views(root)) {
            if (v instanceof TextView) out.add(((TextView) v).getText().toString());
        }
        return out;
    }

    /**
     * Lists the root and all its descendants in depth-first pre-order, hidden views included, so
     * texts also returns the texts of invisible views.
     */
    private static List<View> views(View v) {
        List<View> out = new ArrayList<>();
        out.add(v);
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) out.addAll(views(g.getChildAt(i)));
        }
        return out;
    }

    /** A finger drags the list down well past the refresh header and lets go. */
    static void pull(View layout) {
        // All four events share the down time t; the finger lands at y 100 and is released at y
        // 700, a 600 px drag, and idle then runs the work the release posted.
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 100, 150, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 100, 700, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 100, 700, 0));
        idle();
    }
}
