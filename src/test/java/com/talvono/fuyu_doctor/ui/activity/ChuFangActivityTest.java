/*
 * Checks the list shown by ChuFangActivity against records in the test server's state: the row
 * texts, the title colour, which rows show the tv_update button, and which web page a row or its
 * button opens. Every page check goes through page, which asserts that the started screen is
 * WebWenZhenCommonActivity titled "电子处方" and returns the URL passed in its bundle. The second test
 * adds enough records that rows are recycled while scrolling, then checks that the button's
 * visibility is set again when a row is reused.
 */
package com.talvono.fuyu_doctor.ui.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.talvono.fuyu_doctor.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class ChuFangActivityTest extends PrescriptionTestBase {

    /**
     * Both checks read the "bundle_activity" extra bundle and fail on a wrong screen or title, so
     * callers only have to compare the returned "bundle_DATA" URL.
     */
    private static String page(Intent started) {
        assertEquals(WebWenZhenCommonActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("电子处方", started.getBundleExtra("bundle_activity").getString("bundle_title"));
        return started.getBundleExtra("bundle_activity").getString("bundle_DATA");
    }

    @Test
    public void listsPrescriptionsAndOpensTheirPages() {
        loggedIn(1, "13800000001");
        RecyclerView rcv = open(ChuFangActivity.class).findViewById(R.id.rcv);
        // The rows appear only after the server answers, so the test polls until all three stored
        // records are laid out.
        waitFor(() -> rcv.getChildCount() == 3);
        // Newest first gives ids 9003, 9002 and 9001 in that order; the second test shows that
        // 9001 is an approved record.
        View first = rcv.getChildAt(0), rejected = rcv.getChildAt(1), approved = rcv.getChildAt(2); // newest first
        // All five fields are joined into one string so that a mismatch shows them together; the
        // doctor's name and the time come from the server state rather than literals.
        assertEquals("未审核 慢性胃炎 " + server.doctor("13800000001").get("doctorName").getAsString()
                        + " 奥美拉唑肠溶胶囊铝碳酸镁咀嚼片 " + stored("prescriptions", "id", "9003").get("updateTime").getAsString(),
                text(first, R.id.tv_title) + " " + text(first, R.id.tv_zhenduan) + " " + text(first, R.id.tv_doctor_name)
                        + " " + text(first, R.id.tv_yao) + " " + text(first, R.id.tv_time));
        assertEquals("审核失败", text(rejected, R.id.tv_title));
        assertEquals(rcv.getResources().getColor(R.color.color_ff4d02), ((TextView) rejected.findViewById(R.id.tv_title)).getCurrentTextColor());
        assertEquals("审核通过", text(approved, R.id.tv_title));
        // Only the row that is not yet reviewed keeps tv_update visible; the approved row uses
        // INVISIBLE, so the button's space stays in the layout.
        assertEquals(View.VISIBLE, first.findViewById(R.id.tv_update).getVisibility());
        assertEquals(View.INVISIBLE, approved.findViewById(R.id.tv_update).getVisibility());

        // A row click opens the "prescription" page for its therapyId, while tv_update opens
        // "open-prescription" for the same id.
        rejected.performClick();
        assertEquals("https://h5.example:8001/doctorH5/#/prescription?therapyId=9002", page(nextStarted()));
        first.findViewById(R.id.tv_update).performClick();
        assertEquals("https://h5.example:8001/doctorH5/#/open-prescription?therapyId=9003", page(nextStarted()));
    }

    @Test
    public void editButtonComesBackOnRowsReusedFromApprovedOnes() {
        // Adds twelve copies of record 9001 with ids "950" to "9511" and later update times, so
        // they sort ahead of the stored three; for example, i = 0 gives id "950" and time
        // "2999-01-01 00:10".
        for (int i = 0; i < 12; i++) { // newer approved prescriptions fill the first screens
            JsonObject p = stored("prescriptions", "id", "9001").deepCopy();
            p.addProperty("id", "95" + i);
            p.addProperty("updateTime", "2999-01-01 00:" + (10 + i));
            server.state().getAsJsonArray("prescriptions").add(p);
        }
        loggedIn(1, "13800000001");
        RecyclerView rcv = open(ChuFangActivity.class).findViewById(R.id.rcv);
        // 12 copies plus 3 stored records make 15 items.
        waitFor(() -> rcv.getAdapter().getItemCount() == 15);
        // Forty scrolls of 100 px push the first approved rows off the top, so their views can be
        // bound again to later positions.
        for (int i = 0; i < 40; i++) rcv.scrollBy(0, 100); // rows leaving the top are reused below
        idle();
        // Position 12 is the first stored record after the copies, 9003; its view can come from an
        // approved row where tv_update had been hidden.
        View row = rcv.getLayoutManager().findViewByPosition(12); // 9003, not approved
        assertEquals("未审核", text(row, R.id.tv_title));
        assertEquals(View.VISIBLE, row.findViewById(R.id.tv_update).getVisibility());
    }
}
