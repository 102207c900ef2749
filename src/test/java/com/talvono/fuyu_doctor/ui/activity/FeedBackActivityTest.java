/*
 * Checks FeedBackActivity: doctor 1 types a text, picks a real PNG file through the screen's
 * content picker, and submits. writeWithPicture does this shared setup and hands the picker's
 * result back as the system would. On success, the latest upload URL must be kept as the
 * feedback's contentImg and the screen must close; with the server stopped, an upload error is
 * shown, the screen stays open and no feedback is added.
 */
package com.talvono.fuyu_doctor.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.widget.EditText;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.talvono.fuyu_doctor.AppTestBase;
import com.talvono.fuyu_doctor.R;

import org.junit.Test;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class FeedBackActivityTest extends AppTestBase {

    /**
     * Set by writeWithPicture; both tests use it after that call.
     */
    private FeedBackActivity feedback;

    /** Doctor 1 types a text and picks a picture, handed back as the system's picker would. */
    private void writeWithPicture() throws IOException {
        loggedIn(1, "13800000001");
        feedback = open(FeedBackActivity.class);
        ((EditText) feedback.findViewById(R.id.et_feedback)).setText("处方页加载慢");
        // Tapping the image starts an ACTION_GET_CONTENT picker, which the test answers itself
        // instead of a real picker.
        feedback.findViewById(R.id.iv_feedback_img).performClick();
        Intent pick = nextStarted();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // A real 40×30 red PNG is written, so the activity has an actual image to read and upload;
        // deleteOnExit removes it when the JVM ends.
        File png = File.createTempFile("feedback", ".png");
        png.deleteOnExit();
        Bitmap picture = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(png)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // receiveResult delivers the file Uri to the activity as the picker's RESULT_OK answer.
        shadowOf(feedback).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        idle();
    }

    @Test
    public void textAndUploadedPictureAreKeptAndTheScreenCloses() throws IOException {
        writeWithPicture();
        feedback.findViewById(R.id.tv_feedback_submit).performClick();
        waitFor(() -> "反馈成功".equals(toast()));
        assertTrue(feedback.isFinishing());
        JsonArray uploads = server.state().getAsJsonArray("uploads");
        JsonArray kept = server.state().getAsJsonArray("feedback");
        // The newest feedback is the last entry in the server's "feedback" array.
        JsonObject last = kept.get(kept.size() - 1).getAsJsonObject();
        assertEquals("处方页加载慢", last.get("content").getAsString());
        assertEquals("1", last.get("userId").getAsString());
        // contentImg must equal the URL of the latest upload, which shows that the picture was
        // uploaded first and its URL sent with the text.
        assertEquals(uploads.get(uploads.size() - 1).getAsJsonObject().get("url").getAsString(),
                last.get("contentImg").getAsString());
    }

    @Test
    public void aFailedUploadIsReportedAndNothingIsSent() throws IOException {
        writeWithPicture();
        // Counted before submitting, so the test can prove that nothing was added.
        int before = server.state().getAsJsonArray("feedback").size();
        // With the server stopped, the upload request fails.
        server.stop();
        feedback.findViewById(R.id.tv_feedback_submit).performClick();
        waitFor(() -> "图片上传失败，请稍后重试".equals(toast()));
        // After a failed upload the screen stays open, so the doctor can try again with the text
        // still entered.
        assertFalse(feedback.isFinishing());
        assertEquals(before, server.state().getAsJsonArray("feedback").size());
    }
}
