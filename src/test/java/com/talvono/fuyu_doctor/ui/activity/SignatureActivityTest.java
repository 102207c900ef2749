/*
 * Tests the two signature screens. draw from PrescriptionTestBase makes one stroke on the
 * signature view and btn_ok submits it. An empty or cleared board gives the "请签名" toast instead.
 * The prescription screen closes with result 809 and stores a sign URL in the server's
 * prescription. The order screen is reached from a scanned code in MainActivity and ends by
 * starting BigImgActivity with the sealed image's URL.
 */
package com.talvono.fuyu_doctor.ui.activity;

import android.content.Intent;
import android.widget.ImageView;

import com.google.gson.JsonObject;
import com.talvono.fuyu_doctor.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** SignatureRecipeActivity (prescriptions) and SignatureActivity (orders), with BigImgActivity. */
public class SignatureActivityTest extends PrescriptionTestBase {

    @Test
    public void prescriptionSignatureIsSubmittedAndClosesWith809() {
        loggedIn(1, "13800000001");
        // Every extra is passed as a string inside "bundle_activity"; diseaseCode must reach the
        // stored prescription unchanged.
        SignatureRecipeActivity a = start(SignatureRecipeActivity.class, bundle("bundle_id", "9003", "therapyId", "109",
                "diseaseName", "慢性胃炎", "diseaseCode", "K29.5", "reviewStatus", "1"));
        draw(a.findViewById(R.id.signature));
        a.findViewById(R.id.btn_ok).performClick();
        waitFor(a::isFinishing);
        assertEquals(809, shadowOf(a).getResultCode());
        JsonObject p = stored("prescriptions", "id", "9003");
        // The sign field holds a URL under the server's /files/, so the drawing was uploaded
        // before the prescription was saved.
        assertTrue(p.get("sign").getAsString().startsWith(server.url() + "/files/"));
        assertEquals("K29.5", p.get("diseaseCode").getAsString());
    }

    @Test
    public void nothingDrawnOrClearedAsksForASignature() {
        SignatureRecipeActivity a = start(SignatureRecipeActivity.class, bundle("bundle_id", "9003"));
        a.findViewById(R.id.btn_ok).performClick();
        assertEquals("请签名", toast());
        draw(a.findViewById(R.id.signature));
        idle();
        a.findViewById(R.id.tv_signature_clear).performClick();
        idle();
        // Resetting the toasts ensures the second check reads a toast from the second click, not
        // the one left from the first.
        ShadowToast.reset();
        a.findViewById(R.id.btn_ok).performClick();
        assertEquals("请签名", toast());
    }

    @Test
    public void scannedOrderIsSignedAndTheSignedImageShown() {
        loggedIn(1, "13800000001");
        grantAll();
        MainActivity main = open(MainActivity.class);
        nextStarted(); // whatever the main screen opened by itself
        // Feeds a scan result straight into MainActivity: request code 1, result code 136, and a
        // scanned code whose orderId 50008 names the order to sign.
        main.onActivityResult(1, 136, new Intent().putExtra("qr_scan_result", "http://upload.clinic.example/esign/draw?orderId=50008&url="));
        Intent started = nextStarted();
        assertEquals(SignatureActivity.class.getName(), started.getComponent().getClassName());
        SignatureActivity sign = start(SignatureActivity.class, started);
        sign.findViewById(R.id.btn_ok).performClick();
        assertEquals("请签名", toast());
        idle();
        draw(sign.findViewById(R.id.signature));
        sign.findViewById(R.id.btn_ok).performClick();
        waitFor(sign::isFinishing);
        Intent big = nextStarted();
        String url = big.getBundleExtra("bundle_activity").getString("bundle_DATA");
        // The URL handed to BigImgActivity must equal the seal the server recorded for order
        // 50008.
        assertEquals(server.state().getAsJsonObject("seals").get("50008").getAsString(), url);
        ImageView img = start(BigImgActivity.class, big).findViewById(R.id.img);
        // BigImgActivity must load that URL into its image view.
        waitFor(() -> img.getDrawable() != null);
    }
}
