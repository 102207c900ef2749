/*
 * Drives ChatActivity against the backend and the chat server it logs into: the history in the
 * message list, the twenty-minute consultation countdown, and sending text, album pictures, camera
 * photos, recordings and schedule cards. It also covers the web pages for records and
 * prescriptions, incoming patient messages and forced logout. Every test logs in doctor 1 and
 * grants the permissions first, then opens a chat with the open helper, which waits until the list
 * has as many rows as the server's history for that session. A sent message is checked by waiting
 * until both the server history and the list reach the new size, then reading the newest server
 * entry.
 */
package com.talvono.fuyu_doctor.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.hyphenate.chat.EMClient;
import com.talvono.fuyu_doctor.AppTestBase;
import com.talvono.fuyu_doctor.R;
import com.talvono.fuyu_doctor.ui.activity.presenter.ChatPresenter;
import com.talvono.fuyu_doctor.ui.dialogs.ImgDialog;
import com.talvono.fuyu_doctor.ui.dialogs.PermissionDialog;
import com.talvono.fuyu_doctor.ui.dialogs.LoadingDialog;
import com.talvono.fuyu_doctor.widget.viewholder_private_letter.ViewHolder_My_Html;
import com.talvono.fuyu_doctor.widget.viewholder_private_letter.ViewHolder_My_Pic;
import com.talvono.fuyu_doctor.widget.viewholder_private_letter.ViewHolder_Other_Text;
import com.talvono.fuyu_doctor.widget.viewholder_private_letter.ViewHolder_Other_Voice;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ChatActivityTest extends AppTestBase {

    /**
     * Set by open(); the tests work on the chat screen and message list opened last.
     */
    private ChatActivity chat;
    private RecyclerView list;

    @Before
    public void doctorOne() {
        // The countdown compares with the app's clock: set Robolectric's fake clock to real time.
        SystemClock.setCurrentTimeMillis(new Date().getTime());
        loggedIn(1, "13800000001");
        grantAll();
    }

    /**
     * Puts the session id, the patient's chat id and the title into the nested bundle that
     * ChatActivity reads from the bundle_activity extra; the expected row count comes from the
     * server's history, so the wait matches whatever that session holds.
     */
    private void open(String sessionId, String patientPhone, String name) {
        Bundle b = new Bundle();
        b.putString("bundle_id", sessionId);
        b.putString("bundle_hx_userid", patientPhone);
        b.putString("bundle_title", name);
        chat = open(ChatActivity.class, new Intent().putExtra("bundle_activity", b));
        list = chat.findViewById(R.id.xrv_messageQueue);
        int size = server.history(sessionId).size();
        waitFor(() -> list.getAdapter().getItemCount() == size);
    }

    /**
     * Clicks and then idles, so work posted by the click has run before the next assertion.
     */
    private void click(int id) {
        chat.findViewById(id).performClick();
        idle();
    }

    /**
     * Waits on both sides, the server having stored the message and the list showing it; for
     * example, size 6 after one message is sent into a history of five.
     */
    private JsonObject lastMessage(String sessionId, int size) {
        waitFor(() -> server.history(sessionId).size() == size && list.getAdapter().getItemCount() == size);
        JsonArray h = server.history(sessionId);
        return h.get(h.size() - 1).getAsJsonObject();
    }

    /**
     * Scrolls first because RecyclerView only has view holders for rows that are laid out; a row
     * off screen would give null.
     */
    private RecyclerView.ViewHolder row(int position) {
        list.scrollToPosition(position);
        idle();
        return list.findViewHolderForAdapterPosition(position);
    }

    /**
     * Each call uses up one started intent; it must be the web page screen, whose bundle carries
     * the title and the URL.
     */
    private Bundle webPage() {
        Intent i = nextStarted();
        assertEquals(WebWenZhenCommonActivity.class.getName(), i.getComponent().getClassName());
        return i.getBundleExtra("bundle_activity");
    }

    private String text(int id) {
        return ((TextView) chat.findViewById(id)).getText().toString();
    }

    @Test
    public void openingAChatShowsThePatientLogsInAndGetsTheTherapyId() {
        // Not being connected before the chat opens shows that the connection checked below was
        // made by ChatActivity.
        assertFalse(EMClient.getInstance().isConnected());
        open("1001", "13900000001", "张伟");
        assertEquals("张伟", text(R.id.pc_title_name));
        assertTrue(EMClient.getInstance().isConnected());
        // The therapy id comes in a separate answer, so the click is repeated inside the wait
        // until the page URL ends with it; a try with no started intent throws inside webPage and
        // counts as not holding.
        waitFor(() -> {
            click(R.id.ll3);
            return webPage().getString("bundle_DATA").endsWith("#/summary?therapyId=101");
        });
    }

    @Test
    public void openingWithoutItsValuesSaysSoAndCloses() {
        // An empty intent has no bundle_activity extra, so the screen must toast that values are
        // lacking and finish.
        Activity a = open(ChatActivity.class, new Intent());
        idle();
        assertEquals("参数缺失", toast());
        assertTrue(a.isFinishing());
    }

    @Test
    public void historyShowsEveryMessageInOrderAndStartsTheCountdown() {
        open("1001", "13900000001", "张伟");
        // Row 0 is the patient's first text and row 4 the doctor's HTML card, in the order the
        // history holds them.
        assertTrue(row(0) instanceof ViewHolder_Other_Text);
        assertEquals("医生您好，我上个月体检发现肺部有个小结节。", ((ViewHolder_Other_Text) row(0)).tv_content.getText());
        assertTrue(row(4) instanceof ViewHolder_My_Html);
        // One second on the looper clock lets the countdown tick once; the first message came 6
        // minutes ago, so 13 or 14 minutes remain.
        later(1000);
        // the first message came 6 minutes ago: about 14 of the 20 minutes are left
        assertTrue(text(R.id.tv_count_down), text(R.id.tv_count_down).matches("咨询中：00:1[34]:\\d\\d"));
        assertEquals(View.GONE, chat.findViewById(R.id.layout_bottom).getVisibility());
        // Fifteen more minutes take the roughly 14 that remain past zero: the bottom bar shows and
        // the countdown hides.
        later(15 * 60 * 1000);
        assertEquals(View.VISIBLE, chat.findViewById(R.id.layout_bottom).getVisibility());
        assertEquals(View.GONE, chat.findViewById(R.id.tv_count_down).getVisibility());
    }

    @Test
    public void pastTwentyMinutesTheBarShowsAndContinuingStartsTwentyMore() {
        // This session's twenty minutes are already over, so the bar shows without moving the
        // clock.
        open("1009", "13900000004", "赵敏");
        waitFor(() -> chat.findViewById(R.id.layout_bottom).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, chat.findViewById(R.id.tv_count_down).getVisibility());
        // Continuing hides the bar and restarts the count at twenty minutes; after one tick it
        // shows 19:59, or 19:58.
        click(R.id.tv_bottmo_click2);
        later(1000);
        assertEquals(View.GONE, chat.findViewById(R.id.layout_bottom).getVisibility());
        // a millisecond that the clock may lose between the ticks makes :58 of :59
        assertTrue(text(R.id.tv_count_down), text(R.id.tv_count_down).matches("咨询中：00:19:5[89]"));
    }

    @Test
    public void sentTextShowsInTheHistoryAndAnEmptyBoxSendsNothing() {
        open("1001", "13900000001", "张伟");
        // This first click sends with an empty box; if it sent anything, the history would reach
        // six before the text was sent and the checks below would read the wrong message.
        click(R.id.btn_send);
        ((EditText) chat.findViewById(R.id.et_content)).setText("请把CT报告发给我");
        click(R.id.btn_send);
        JsonObject m = lastMessage("1001", 6);
        assertEquals("请把CT报告发给我", m.get("message").getAsString());
        assertEquals("doctor", m.get("senderUserType").getAsString());
        assertEquals("请把CT报告发给我", ((TextView) row(5).itemView.findViewById(R.id.tv_content)).getText());
    }

    @Test
    public void aCommonPhrasePickedGoesIntoTheBox() {
        open("1001", "13900000001", "张伟");
        click(R.id.ll1);
        // Waits until the latest dialog is the phrase list, whose title and five items are checked
        // below.
        waitFor(() -> latestDialog() instanceof AlertDialog);
        AlertDialog d = (AlertDialog) latestDialog();
        assertEquals("聊天常用语句", shadowOf(d).getTitle());
        assertEquals(5, d.getListView().getCount());
        assertTrue(d.getListView().getItemAtPosition(0).toString().startsWith("您好我是"));
        // Clicking position 2, the third phrase, must put its text into the input box.
        d.getListView().performItemClick(null, 2, 2);
        assertEquals("请问症状持续多长时间了？", ((EditText) chat.findViewById(R.id.et_content)).getText().toString());
    }

    /**
     * Writes a real 40 by 30 PNG and creates its parent folders, so that the app can read a
     * picture at that path.
     */
    private static void writeImage(File f) throws Exception {
        f.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(f)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    @Test
    public void aPictureFromTheAlbumIsKeptServedAndOpensLarge() throws Exception {
        open("1001", "13900000001", "张伟");
        File picked = new File(chat.getFilesDir(), "xray.png");
        writeImage(picked);
        click(R.id.ll_pic);
        // The album button must start ACTION_PICK for a result; the result is then delivered with
        // the file's Uri as data.
        Intent pick = shadowOf(chat).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(chat).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        JsonObject m = lastMessage("1001", 6);
        assertEquals("image", m.get("viewType").getAsString());
        String url = m.get("imgPath").getAsString();
        // The stored image path must be served by the backend with HTTP 200, and tapping the
        // picture row must open the large-image dialog.
        assertEquals(200, ((java.net.HttpURLConnection) new URL(url).openConnection()).getResponseCode());
        ViewHolder_My_Pic pic = (ViewHolder_My_Pic) row(5);
        pic.chativ_pic.performClick();
        assertTrue(latestDialog() instanceof ImgDialog);
    }

    @Test
    public void aPhotoFromTheCameraIsSentAndAMissingOneIsNot() throws Exception {
        open("1001", "13900000001", "张伟");
        click(R.id.ll_camera);
        Intent shoot = shadowOf(chat).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shoot.getAction());
        // the camera wrote nothing: nothing is sent
        shadowOf(chat).receiveResult(shoot, Activity.RESULT_OK, null);
        later(500);
        assertEquals(5, server.history("1001").size());
        // A picture is written to the app's photo file under its external Pictures folder, and the
        // same camera result is delivered again; this time it must be sent as an image.
        writeImage(new File(chat.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "private_letter.jpg"));
        shadowOf(chat).receiveResult(shoot, Activity.RESULT_OK, null);
        assertEquals("image", lastMessage("1001", 6).get("viewType").getAsString());
    }

    @Test
    public void theRecordingAnswerOpensNoAlbumAndMayComeBackEmpty() {
        open("1001", "13900000001", "张伟");
        String[] asked = {Manifest.permission.RECORD_AUDIO};
        // Request code 100 is the recording permission; a grant or an empty answer must not start
        // any activity for a result, such as the album.
        chat.onRequestPermissionsResult(100, asked, new int[]{PackageManager.PERMISSION_GRANTED});
        chat.onRequestPermissionsResult(100, new String[0], new int[0]); // an interrupted request
        assertNull(shadowOf(chat).getNextStartedActivityForResult());
        // A denial must bring up the permission dialog.
        chat.onRequestPermissionsResult(100, asked, new int[]{PackageManager.PERMISSION_DENIED});
        assertTrue(latestDialog() instanceof PermissionDialog);
    }

    @Test
    public void aClosedChatIsNotToldOfALaterLogout() throws Exception {
        // This chat is built directly rather than through open(), so AppTestBase won't close it;
        // it is destroyed here, before the second chat opens.
        Bundle b = new Bundle();
        b.putString("bundle_id", "1008");
        b.putString("bundle_hx_userid", "13900000003");
        b.putString("bundle_title", "王芳");
        ActivityController<ChatActivity> closed = Robolectric.buildActivity(ChatActivity.class, new Intent().putExtra("bundle_activity", b)).setup();
        networkIdle();
        closed.pause().stop().destroy();
        open("1001", "13900000001", "张伟");
        // Kicking the doctor's chat login with code 206 must finish the open chat, while the
        // destroyed one stays unfinished.
        server.kick("d_13800000001", 206);
        waitFor(chat::isFinishing);
        assertFalse(closed.get().isFinishing());
    }

    /**
     * Down and up events at the same point, 10,10, with time 0; the touch listener gets no real
     * timing from them.
     */
    private static MotionEvent touch(int action) {
        return MotionEvent.obtain(0, 0, action, 10, 10, 0);
    }

    @Test
    public void aRecordedVoiceIsSentAndAVoiceMessagePlaysUntilTappedAgain() throws Exception {
        open("1001", "13900000001", "张伟");
        assertEquals("语音", text(R.id.tv_voice_word));
        // The voice toggle changes its label to keyboard and shows the hold-to-record button.
        click(R.id.iv_voice);
        assertEquals("键盘", text(R.id.tv_voice_word));
        View button = chat.findViewById(R.id.btn_voice);
        assertEquals(View.VISIBLE, button.getVisibility());
        // no sound file came out of the recorder: nothing is sent
        button.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN));
        later(2000);
        button.dispatchTouchEvent(touch(MotionEvent.ACTION_UP));
        later(500);
        assertEquals(5, server.history("1001").size());
        button.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN));
        // Writes bytes to the output path of the button's own recorder, read by reflection, so
        // this second recording has a file to send.
        try (OutputStream out = new FileOutputStream(shadowOf((MediaRecorder) ReflectionHelpers.getField(button, "recorder")).getOutputPath())) {
            out.write("#!AMR\n||||||||||".getBytes("ISO-8859-1"));
        }
        later(2000);
        button.dispatchTouchEvent(touch(MotionEvent.ACTION_UP));
        assertEquals("voice", lastMessage("1001", 6).get("viewType").getAsString());

        // Row 3 of the history is the patient's voice message; a 60-second media entry is
        // registered for its URL, so the shadow player can prepare and play it.
        String voice = server.history("1001").get(3).getAsJsonObject().get("voicePath").getAsString();
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(voice), new ShadowMediaPlayer.MediaInfo(60000, 0));
        TextView bubble = ((ViewHolder_Other_Voice) row(3)).tv_voice;
        bubble.performClick();
        // The tag and the right-hand drawable show the play state: "1" and an animation while
        // playing, "0" and no animation after the second tap.
        assertEquals("1", bubble.getTag());
        assertTrue(bubble.getCompoundDrawables()[2] instanceof AnimationDrawable);
        bubble.performClick();
        assertEquals("0", bubble.getTag());
        assertFalse(bubble.getCompoundDrawables()[2] instanceof AnimationDrawable);
    }

    @Test
    public void prescriptionSummaryAndRecordOpenTheirPagesAndTheScheduleCardIsSent() {
        open("1001", "13900000001", "张伟");
        // The therapy id may not be there yet, so the click is repeated until the record page URL
        // ends with therapy 101.
        waitFor(() -> {
            click(R.id.ll4);
            return webPage().getString("bundle_DATA").endsWith("#/medical-record?therapyId=101");
        });
        // The check-record button and the prescription button open pages on the doctor pages for
        // therapy 101; the prescription button also sends the patient a notice, which is message
        // 6.
        click(R.id.tv_bingli);
        assertEquals("https://api.clinic.example:8001/doctorH5/#/check-medical-record?therapyId=101", webPage().getString("bundle_DATA"));
        click(R.id.ll2);
        Bundle b = webPage();
        assertEquals("电子处方", b.getString("bundle_title"));
        assertEquals("https://api.clinic.example:8001/doctorH5/#/open-prescription?therapyId=101", b.getString("bundle_DATA"));
        assertEquals("正在为您开处方，请稍后", lastMessage("1001", 6).get("message").getAsString());
        // The schedule card is sent as message 7, with a patient-page link that carries doctorId
        // 1.
        click(R.id.ll5);
        JsonObject card = lastMessage("1001", 7);
        assertEquals("doctor_schedule", card.get("type").getAsString());
        assertEquals("https://api.clinic.example:8001/patientH5/#/plan-work?doctorId=1", card.get("htmlPath").getAsString());
    }

    @Test
    public void tappingAnHtmlCardOpensItsPageOnce() {
        open("1001", "13900000001", "张伟");
        // A down and up on the card's web view must open its page exactly once; the null check
        // below shows there was no second start.
        View web = row(4).itemView.findViewById(R.id.web_view);
        web.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN));
        web.dispatchTouchEvent(touch(MotionEvent.ACTION_UP));
        assertEquals("医生排班表", webPage().getString("bundle_title"));
        assertNull(nextStarted());
        // The first chat is finished before session 1008 opens; row 6 there is a prescription
        // card, which opens its page through its image.
        chat.finish();
        open("1008", "13900000003", "王芳");
        ((ViewHolder_My_Html) row(6)).img.performClick();
        assertEquals("https://api.clinic.example:8001/doctorH5/#/prescription?prescriptionId=9002", webPage().getString("bundle_DATA"));
    }

    @Test
    public void remindingThePatient() {
        open("1001", "13900000001", "张伟");
        click(R.id.tv_jingbao);
        waitFor(() -> "提醒成功".equals(toast()));
        // One reminder must raise the warnCount of the first therapy on the server to 1.
        assertEquals(1, server.state().getAsJsonArray("therapies").get(0).getAsJsonObject().get("warnCount").getAsInt());
    }

    @Test
    public void voiceCallOpensWhenConnectedAndOtherwiseSaysSo() {
        open("1001", "13900000001", "张伟");
        click(R.id.ll6);
        // The call intent names the patient's chat account with the p_ prefix; the call screen
        // opened from it must show the patient's name and close on hang-up.
        Intent call = nextStarted();
        assertEquals("p_13900000001", call.getStringExtra("username"));
        VoiceCallActivity screen = open(VoiceCallActivity.class, call);
        assertEquals("张伟", ((TextView) screen.findViewById(R.id.tv_call_name)).getText());
        screen.findViewById(R.id.tv_hang_up).performClick();
        assertTrue(screen.isFinishing());
        // Once logged out of the chat server, a call must not start and the not-connected text
        // must be shown instead.
        EMClient.getInstance().logout(true);
        click(R.id.ll6);
        assertNull(nextStarted());
        assertEquals(chat.getString(R.string.not_connect_to_server), toast());
    }

    @Test
    public void aPatientsMessageShowsInTheOpenChat() {
        open("1001", "13900000001", "张伟");
        // A message the server pushes into the session must show as a sixth row in the open chat.
        server.patientMessage("1001", "结节8毫米");
        waitFor(() -> list.getAdapter().getItemCount() == 6);
        assertEquals("结节8毫米", ((ViewHolder_Other_Text) row(5)).tv_content.getText());
    }

    @Test
    public void aForcedLogoutClosesTheChat() {
        open("1001", "13900000001", "张伟");
        // Code 206 must bring the logout toast, close the chat and drop the chat connection.
        server.kick("d_13800000001", 206);
        waitFor(() -> "登陆退出".equals(toast()));
        assertTrue(chat.isFinishing());
        assertFalse(EMClient.getInstance().isConnected());
    }

    /**
     * A loading dialog that has been dismissed stays the latest dialog, so whether it is showing
     * is checked too.
     */
    private static boolean loading() {
        Dialog d = latestDialog();
        return d instanceof LoadingDialog && d.isShowing();
    }

    @Test
    public void aSendThatCannotGoLeavesNoLoadingShown() {
        open("1001", "13900000001", "张伟");
        // Gets the presenter by reflection and calls its sends directly with empty content; they
        // must return without leaving a loading dialog showing.
        ChatPresenter presenter = ReflectionHelpers.getField(chat, "mPresenter");
        presenter.sendText("", "1001");
        presenter.sendHtml("", "doctor_schedule", "1001");
        assertFalse(loading());
        click(R.id.ll_camera); // the camera writes nothing
        Intent shoot = shadowOf(chat).getNextStartedActivityForResult().intent;
        shadowOf(chat).receiveResult(shoot, Activity.RESULT_OK, null);
        assertFalse(loading());

        click(R.id.iv_voice);
        View button = chat.findViewById(R.id.btn_voice);
        button.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN)); // the recorder writes no file
        later(2000);
        // A recording with no file behind it must end with the failure toast and no loading dialog
        // left.
        button.dispatchTouchEvent(touch(MotionEvent.ACTION_UP));
        waitFor(() -> !loading());
        assertEquals("发送失败", toast());

        click(R.id.ll_pic); // a picked picture that is gone
        Intent pick = shadowOf(chat).getNextStartedActivityForResult().intent;
        // The picked file doesn't exist; the loading dialog must go away and nothing must be
        // stored, so the history stays at five.
        shadowOf(chat).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(new File(chat.getFilesDir(), "gone/xray.png"))));
        waitFor(() -> !loading());
        assertEquals(5, server.history("1001").size());
    }
}
