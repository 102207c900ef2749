/*
 * Tests trial search. A query is typed into et_search and sent with the search editor action, and
 * results appear in Rcv_search. Tapping a row shows its details in layout_2, and confirming
 * returns the trial to the caller with result code 8002. Both search and each test use the field
 * a, so every test starts the screen into it first.
 */
package com.talvono.fuyu_doctor.ui.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.talvono.fuyu_doctor.R;
import com.talvono.fuyu_doctor.bean.ClinicalTrialsResp;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SearchActivityTest extends PrescriptionTestBase {
    private SearchActivity a;

    private void search(String text) {
        // Sending IME_ACTION_SEARCH through onEditorAction runs the search the way the keyboard's
        // search key would.
        EditText et = a.findViewById(R.id.et_search);
        et.setText(text);
        et.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    @Test
    public void searchListsTrialsAndReturnsTheChosenOne() {
        a = start(SearchActivity.class, new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class).putExtra("bundle_type", "1"));
        RecyclerView rcv = a.findViewById(R.id.Rcv_search);
        // Input made only of spaces counts as empty and gives the empty-search toast.
        search("  ");
        assertEquals("搜索内容不能为空", toast());
        search("肺癌");
        waitFor(() -> rcv.getChildCount() == 2);
        assertEquals("非小细胞肺癌靶向治疗临床研究   李明华", text(rcv.getChildAt(0), R.id.tv_text));
        search("乳腺癌"); // a new search shows only its own results
        // Checking both the adapter count and the child count shows the two earlier rows were
        // replaced, not kept alongside the new one.
        waitFor(() -> rcv.getAdapter().getItemCount() == 1 && rcv.getChildCount() == 1);
        rcv.getChildAt(0).performClick();
        assertEquals(View.VISIBLE, a.findViewById(R.id.layout_2).getVisibility());
        assertEquals("2研究负责人：王芳", text(a, R.id.tv_tv2));
        assertEquals("5招募人数：180", text(a, R.id.tv_tv5));
        a.findViewById(R.id.img_ok).performClick();
        assertEquals(8002, shadowOf(a).getResultCode());
        // The chosen trial comes back serialized under "bundle_DATA" inside "bundle_activity".
        ClinicalTrialsResp chosen = (ClinicalTrialsResp) shadowOf(a).getResultIntent().getBundleExtra("bundle_activity").getSerializable("bundle_DATA");
        assertEquals("CTR20240003", chosen.getRegistrationNumber());
    }

    @Test
    public void backLeavesTheOpenResultThenTheScreen() {
        a = start(SearchActivity.class, new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class).putExtra("bundle_type", "1"));
        RecyclerView rcv = a.findViewById(R.id.Rcv_search);
        search("乳腺癌");
        waitFor(() -> rcv.getChildCount() == 1);
        rcv.getChildAt(0).performClick();
        // The first back tap closes the open result and shows layout_1 again; only a second tap
        // finishes the screen.
        a.findViewById(R.id.tv_left).performClick();
        idle(); // ButterKnife takes one click per looper turn
        assertEquals(View.VISIBLE, a.findViewById(R.id.layout_1).getVisibility());
        assertFalse(a.isFinishing());
        a.findViewById(R.id.tv_left).performClick();
        assertTrue(a.isFinishing());
    }
}
