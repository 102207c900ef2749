/*
 * Opens the in-app web page with a title and a URL, then checks how it reacts to the URLs its
 * WebViewClient reports as finished. A tel: link goes to the dialer. Marker paths under the H5
 * base either finish the page, log out to LoginActivity, or open signing with values taken from
 * the query string. The back button steps through the WebView's history before it closes the page.
 */
package com.talvono.fuyu_doctor.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import com.talvono.fuyu_doctor.R;
import com.talvono.fuyu_doctor.utils.SharedPreferencesUtils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowWebView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class WebWenZhenCommonActivityTest extends PrescriptionTestBase {
    private static final String PAGE = "https://h5.example:8001/doctorH5/#/open-prescription?therapyId=9003";
    /**
     * Opened fresh before each test for doctor 1, with the title and PAGE as its extras.
     */
    private WebWenZhenCommonActivity page;
    private ShadowWebView web;

    @Before
    public void openPage() {
        loggedIn(1, "13800000001");
        page = start(WebWenZhenCommonActivity.class, bundle("bundle_title", "电子处方", "bundle_DATA", PAGE));
        web = shadowOf((WebView) page.findViewById(R.id.webview));
    }

    /** The page finishing on a URL, as the WebView would report it. */
    private void finishesOn(String url) {
        // Calls the client directly, so no real page load is needed; idle lets anything the client
        // posts run before the test checks it.
        web.getWebViewClient().onPageFinished(page.findViewById(R.id.webview), "https://h5.example:8001/doctorH5/#/" + url);
        idle();
    }

    @Test
    public void showsTitleAndPageAndBackWalksThePageHistory() {
        assertEquals("电子处方", text(page, R.id.tv_middle));
        assertEquals(PAGE, web.getLastLoadedUrl());
        // Two history entries give the WebView a page to go back to.
        web.pushEntryToHistory(PAGE);
        web.pushEntryToHistory(PAGE.replace("open-", ""));
        page.findViewById(R.id.tv_left).performClick();
        assertEquals(1, web.getGoBackInvocations());
        // The first tap steps back inside the WebView instead of closing the page.
        assertFalse(page.isFinishing());
        idle(); // ButterKnife takes one click per looper turn
        page.findViewById(R.id.tv_left).performClick();
        // With the history stepped back, the second tap closes the page.
        assertTrue(page.isFinishing());
    }

    @Test
    public void telOpensTheDialerFinishMarkerClosesLoginMarkerLogsOut() {
        // A tel: URL is handed to the dialer while the page stays open.
        web.getWebViewClient().onPageFinished(page.findViewById(R.id.webview), "tel:4008001234");
        Intent dial = nextStarted();
        assertEquals(Intent.ACTION_DIAL + " tel:4008001234", dial.getAction() + " " + dial.getData());
        assertFalse(page.isFinishing());
        finishesOn("h52androidFinish");
        assertTrue(page.isFinishing());
        // The login marker also clears the saved login state.
        finishesOn("h52androidLogin");
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertFalse(SharedPreferencesUtils.getLoginState());
    }

    @Test
    public void signMarkerOpensSigningWithItsFiveValues() {
        // The percent-encoded diseaseName reaches the signing screen decoded, and prescriptionId
        // arrives under bundle_id.
        finishesOn("h52androidSign?prescriptionId=9003&therapyId=109&diseaseName=%E6%85%A2%E6%80%A7%E8%83%83%E7%82%8E"
                + "&diseaseCode=K29.5&reviewStatus=1");
        Intent sign = nextStarted();
        assertEquals(SignatureRecipeActivity.class.getName(), sign.getComponent().getClassName());
        Bundle b = sign.getBundleExtra("bundle_activity");
        assertEquals("9003 109 慢性胃炎 K29.5 1", b.getString("bundle_id") + " " + b.getString("therapyId") + " "
                + b.getString("diseaseName") + " " + b.getString("diseaseCode") + " " + b.getString("reviewStatus"));
        assertTrue(page.isFinishing());
        // Signing still opens when a value is absent from the query string.
        finishesOn("h52androidSign?prescriptionId=9004&therapyId=110"); // no diseaseName
        assertEquals("9004", nextStarted().getBundleExtra("bundle_activity").getString("bundle_id"));
    }
}
