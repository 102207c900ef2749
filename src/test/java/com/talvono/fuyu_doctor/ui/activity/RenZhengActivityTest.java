/*
 * Tests the first certification step, where image slots are filled from the album or the camera,
 * uploaded, and their URLs kept in preferences under "doctor_img" plus a slot key. The screen is
 * reached either through login, for doctors whose status calls for certification, or opened
 * directly with user id "2". fromAlbum drives SelectPhotoDialog, SelectAlbumActivity and the
 * system picker in the order the app expects. picture writes the image files that those flows
 * read. Preferences saved in one step are read by the screen the next time it opens, and the
 * submit and validation tests rely on this.
 */
package com.talvono.fuyu_doctor.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.talvono.fuyu_doctor.AppTestBase;
import com.talvono.fuyu_doctor.R;
import com.talvono.fuyu_doctor.bean.WordsEntity;
import com.talvono.fuyu_doctor.common.config.Constant;
import com.talvono.fuyu_doctor.utils.SelectPhotoDialog;
import com.talvono.fuyu_doctor.utils.SelectPhotoUtils;
import com.talvono.fuyu_doctor.utils.SharedPreferencesUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Arrays;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class RenZhengActivityTest extends AppTestBase {

    /**
     * Preference suffixes of the required slots, in the order the next button checks them; "51",
     * the optional second title page, is not among them.
     */
    private static final String[] SLOTS = {"1", "2", "3", "31", "4", "41", "5"};

    private RenZhengActivity screen() {
        return open(RenZhengActivity.class);
    }

    @Test
    public void statusTwoAndThreeLeadToCertification() {
        SharedPreferencesUtils.saveConsent();
        grantAll();
        // Each case pairs a phone with the dialog title that login should show for it; confirming
        // that dialog must lead to RenZhengActivity in both cases.
        String[][] cases = {{"13800000002", "请您实名认证"}, {"13800000006", "认证审核失败，请您重新认证"}};
        for (String[] c : cases) {
            LoginActivity login = open(LoginActivity.class);
            ((EditText) login.findViewById(R.id.et_login_account)).setText(c[0]);
            login.findViewById(R.id.tv_login_code).performClick();
            // The code is read back from the server once it has been issued, so the test types
            // exactly the code the server expects.
            waitFor(() -> server.lastCode(c[0]) != null);
            ((EditText) login.findViewById(R.id.et_login_code)).setText(server.lastCode(c[0]));
            login.findViewById(R.id.tv_login).performClick();
            waitFor(() -> latestDialog() != null && latestDialog().isShowing()
                    && c[1].equals(text(latestDialog(), R.id.tv_setting_title)));
            latestDialog().findViewById(R.id.tv_dialog_set_sure).performClick();
            later(300);
            assertEquals(RenZhengActivity.class.getName(), nextStarted().getComponent().getClassName());
            login.finish();
        }
    }

    @Test
    public void albumAndCameraPicturesAreUploadedShownAndKept() throws Exception {
        SharedPreferencesUtils.saveUserId("2");
        // Counts uploads already on the server, so the three new ones are checked from this offset
        // whatever the seed data holds.
        int seeded = server.state().getAsJsonArray("uploads").size();
        RenZhengActivity a = screen();
        ShadowActivity sa = shadowOf(a);
        ImageView slot1 = a.findViewById(R.id.tv_issue1);
        slot1.performClick();
        // Without permissions, the first tap only asks for camera and storage access with request
        // code 100; the photo dialog opens only after they are granted.
        assertEquals(100, sa.getLastRequestedPermission().requestCode);
        assertArrayEquals(new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE}, sa.getLastRequestedPermission().requestedPermissions);

        grantAll();
        idle();
        slot1.performClick();
        idle();
        Dialog dialog = latestDialog();
        assertTrue(dialog instanceof SelectPhotoDialog && dialog.isShowing());
        Drawable before = slot1.getDrawable();
        fromAlbum(a, Activity.RESULT_CANCELED, null); // a cancelled pick leaves the slot as it was
        assertEquals(before, slot1.getDrawable());
        slot1.performClick();
        fromAlbum(a, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture(new File(a.getCacheDir(), "front.png")))));
        a.findViewById(R.id.tv_issue2).performClick();
        // Tapping another slot while the first upload is still running is refused with a toast, so
        // uploads go one at a time.
        assertEquals("请稍等，上一张图片还未上传完毕", toast());
        // A non-empty doctor_img1 marks the upload as finished; the GlideDrawable wait then
        // confirms the slot shows the loaded image.
        waitFor(() -> !SharedPreferencesUtils.getString("doctor_img1", "").isEmpty());
        waitFor(() -> slot1.getDrawable() instanceof GlideDrawable);

        ImageView slot2 = a.findViewById(R.id.tv_issue2);
        slot2.performClick(); // a picker that answers with a list: only maxCount (1) of them are taken
        Intent two = new Intent();
        two.setClipData(ClipData.newRawUri("", Uri.fromFile(picture(new File(a.getCacheDir(), "back.png")))));
        two.getClipData().addItem(new ClipData.Item(Uri.fromFile(picture(new File(a.getCacheDir(), "extra.png")))));
        // The album's answer holds only back.png's path in "select_result", so the second clip
        // item is dropped.
        assertEquals(Arrays.asList(new File(a.getCacheDir(), "back.png").getPath()),
                fromAlbum(a, Activity.RESULT_OK, two).getStringArrayListExtra("select_result"));
        waitFor(() -> !SharedPreferencesUtils.getString("doctor_img2", "").isEmpty());
        waitFor(() -> slot2.getDrawable() instanceof GlideDrawable);

        a.findViewById(R.id.tv_issue3).performClick();
        latestDialog().findViewById(R.id.tv_photo_camera).performClick();
        ShadowActivity.IntentForResult camera = sa.getNextStartedActivityForResult();
        assertEquals(Constant.REAUESRCODE_PAT_PHOTO, camera.requestCode);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // Nothing writes the capture in a test, so an image is created at the file
        // SelectPhotoUtils gave the camera before the result is delivered.
        picture(SelectPhotoUtils.getInstance(a).getFile());
        sa.receiveResult(camera.intent, Activity.RESULT_OK, new Intent());
        waitFor(() -> !SharedPreferencesUtils.getString("doctor_img3", "").isEmpty());

        JsonArray uploads = server.state().getAsJsonArray("uploads");
        // One upload per filled slot: two from the album and one from the camera. For example,
        // with 5 seeded uploads the list must reach 8, and entry 5 is the URL that slot 1 kept.
        assertEquals(seeded + 3, uploads.size());
        assertEquals(uploads.get(seeded).getAsJsonObject().get("url").getAsString(),
                SharedPreferencesUtils.getString("doctor_img1", ""));
        a.finish();
        // A fresh screen reloads slot 3 from preferences. Its next button still stops at the
        // qualification certificate, because slot "31" was never filled.
        RenZhengActivity again = screen();
        ImageView back = again.findViewById(R.id.tv_issue3);
        waitFor(() -> back.getDrawable() instanceof GlideDrawable);
        again.findViewById(R.id.tv_renzheng_next).performClick();
        assertEquals("医师资格证不能为空", toast());
    }

    /** 相册 in the open SelectPhotoDialog, then the system picker answers as the host would; gives back the album's answer. */
    private static Intent fromAlbum(RenZhengActivity a, int resultCode, Intent answer) {
        assertTrue(latestDialog().isShowing());
        latestDialog().findViewById(R.id.tv_photo_album).performClick();
        // The dialog starts the album screen for a result with REQUEST_ALBUM. That intent is
        // opened as a real SelectAlbumActivity, whose ACTION_PICK request then receives the given
        // answer.
        ShadowActivity.IntentForResult album = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(SelectPhotoDialog.REQUEST_ALBUM, album.requestCode);
        ShadowActivity picker = shadowOf(open(SelectAlbumActivity.class, album.intent));
        Intent pick = picker.getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        picker.receiveResult(pick, resultCode, answer);
        // The album screen's own result is handed back to the certification screen, in the same
        // order the app would see the two results.
        shadowOf(a).receiveResult(album.intent, picker.getResultCode(), picker.getResultIntent());
        return picker.getResultIntent();
    }

    @Test
    public void certificatesAreSubmittedAndDetailsOpen() {
        SharedPreferencesUtils.saveUserId("2");
        for (String s : SLOTS) {
            // Every required slot is prefilled with a server file URL, so next passes validation
            // and submits at once.
            SharedPreferencesUtils.saveString("doctor_img" + s, server.url() + "/files/c" + s + ".png");
        }
        SharedPreferencesUtils.saveString("doctor_img51", server.url() + "/files/c51.png"); // the optional second title page
        RenZhengActivity a = screen();
        a.findViewById(R.id.tv_renzheng_next).performClick();
        waitFor(a::isFinishing);
        Intent next = nextStarted();
        assertEquals(RenZheng2Activity.class.getName(), next.getComponent().getClassName());
        Bundle b = next.getBundleExtra("bundle_activity");
        assertEquals(0, b.getInt("bundle_type"));
        assertEquals("王芳", ((WordsEntity) b.getSerializable("bundle_DATA")).getDoctorName());
        String base = server.url() + "/files/c";
        // The server stores each pair as first page, comma, second page: slots 4 and 41 form
        // doctorPermitImg, 3 and 31 form doctorCertificate, and 5 and 51 form
        // doctorTitleCertificate.
        assertEquals(base + "4.png," + base + "41.png",
                server.doctor("13800000002").get("doctorPermitImg").getAsString());
        assertEquals(base + "3.png," + base + "31.png",
                server.doctor("13800000002").get("doctorCertificate").getAsString());
        assertEquals(base + "5.png," + base + "51.png",
                server.doctor("13800000002").get("doctorTitleCertificate").getAsString());
    }

    @Test
    public void eachRequiredCertificateIsAskedForInOrder() {
        SharedPreferencesUtils.saveUserId("2");
        // The messages line up with SLOTS; slots 3 and 31 share the same message.
        String[] messages = {"身份证不能为空", "身份证反面不能为空", "医师资格证不能为空", "医师资格证不能为空",
                "医师职业证不能为空", "医师执业证不能为空", "医师职称证书不能为空"};
        // Each round opens a fresh screen with every slot before i filled, expects slot i's
        // message, and then fills it. Next is never clicked with all seven slots filled.
        for (int i = 0; i < SLOTS.length; i++) {
            RenZhengActivity a = screen();
            a.findViewById(R.id.tv_renzheng_next).performClick();
            assertEquals(messages[i], toast());
            a.finish();
            SharedPreferencesUtils.saveString("doctor_img" + SLOTS[i], server.url() + "/files/c.png");
        }
        // No submit reached the server, so the doctor record has no frontIdcard.
        assertTrue(!server.doctor("13800000002").has("frontIdcard"));
    }

    static String text(Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    /** Writes a small real PNG where the picker or the camera would have put it. */
    private static File picture(File f) throws Exception {
        // A 32 by 24 image with two colored halves, so the file decodes as a real PNG for the
        // upload and for Glide.
        BufferedImage img = new BufferedImage(32, 24, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 32; x++) for (int y = 0; y < 24; y++) img.setRGB(x, y, x < 16 ? 0x2C6EFD : 0xFFCC00);
        // Creates the cache directory if it is not there yet; otherwise ImageIO.write would have
        // no place to write.
        f.getParentFile().mkdirs();
        ImageIO.write(img, "png", f);
        return f;
    }
}
