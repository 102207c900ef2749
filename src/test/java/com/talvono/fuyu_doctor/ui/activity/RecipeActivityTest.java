/*
 * Tests the prescription screens by following each one to the web page it opens. Each started
 * intent is checked for its target class and its "bundle_type", then replayed into a real
 * WebRecipeActivity. The URL that screen's WebView last loaded is compared with an H5 address
 * carrying the prescription id. Server state is then read to confirm that a new prescription is
 * tied to the order it was made for.
 */
package com.talvono.fuyu_doctor.ui.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.talvono.fuyu_doctor.R;
import com.talvono.fuyu_doctor.common.config.NetContants;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class RecipeActivityTest extends PrescriptionTestBase {

    /**
     * Asserts the intent targets WebRecipeActivity with the expected type inside
     * "bundle_activity". It then starts that screen from the same intent and returns the URL its
     * webview last loaded, so callers compare the whole address, query included.
     */
    private static String pageOf(Intent started, int type) {
        assertEquals(WebRecipeActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(type, started.getBundleExtra("bundle_activity").getInt("bundle_type"));
        WebRecipeActivity web = start(WebRecipeActivity.class, started);
        return shadowOf((android.webkit.WebView) web.findViewById(R.id.webview)).getLastLoadedUrl();
    }

    @Test
    public void orderGetsANewPrescriptionOpenedForFilling() {
        RecipeActivity a = start(RecipeActivity.class, bundle("bundle_orderid", "50004"));
        a.findViewById(R.id.btn_next).performClick();
        Intent[] started = new Intent[1];
        // The one-element array lets the lambda keep the intent it polled; nextStarted gives null
        // until the click on btn_next has led to an activity start.
        waitFor(() -> (started[0] = nextStarted()) != null);
        // The id is issued by the server, so it is read back from the intent. It must then appear
        // both in the page query and in the "recipes" entry whose orderId is 50004.
        String id = started[0].getBundleExtra("bundle_activity").getString("bundle_id");
        assertEquals(NetContants.H5_ADD_PRESCRIPTION + "?prescriptionId=" + id, pageOf(started[0], 1));
        assertEquals("50004", stored("recipes", "prescriptionId", id).get("orderId").getAsString());
    }

    @Test
    public void listedPrescriptionOpensItsDetails() {
        RecipeListActivity a = start(RecipeListActivity.class, bundle("bundle_orderid", "1"));
        RecyclerView rcv = a.findViewById(R.id.rcv);
        // The list for order 1 is expected to hold exactly two rows from the server's data.
        waitFor(() -> rcv.getChildCount() == 2);
        View row = rcv.getChildAt(0);
        assertEquals("20001 杨洋 男 52岁 诊断:胃癌术后 药品名称:替吉奥胶囊", text(row, R.id.tv_patient_text1) + " "
                + text(row, R.id.tv_patient_name) + " " + text(row, R.id.tv_zhenduan) + " " + text(row, R.id.tv_yaopin));
        row.performClick();
        assertEquals(NetContants.H5_PRESCRIPTION_DETAILS + "?prescriptionId=20001", pageOf(nextStarted(), 2));
    }
}
