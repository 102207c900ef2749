package com.talvono.fuyu_doctor.ui.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.talvono.fuyu_doctor.R;
import com.talvono.fuyu_doctor.bean.CaseBookImgEntity;

import org.junit.Test;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;

/**
 * Opens the full-size picture viewer on the case-book pictures held by the server and checks its
 * page counter, deleting through a confirm dialog, and the preview mode that has no delete button.
 * The open helper passes the whole picture list, the mode and the start page in one bundle to the
 * start helper of PrescriptionTestBase.
 */
public class BigPhotoActivityTest extends PrescriptionTestBase {
    private BigPhotoActivity a;

    /**
     * The tests use type 0 for the mode that can delete and 1 for the preview; position counts
     * from zero, so position 1 is shown as 2/3.
     */
    private void open(int type, int position) {
        ArrayList<CaseBookImgEntity> pictures = new Gson().fromJson(server.state().getAsJsonArray("caseBookImgs"),
                new TypeToken<ArrayList<CaseBookImgEntity>>() {}.getType());
        Bundle b = new Bundle();
        b.putSerializable("bundle_DATA", pictures);
        b.putInt("bundle_type", type);
        b.putInt("position", position);
        a = start(BigPhotoActivity.class, b);
    }

    /**
     * The counter is split across two views; their texts joined read as 2/3.
     */
    private String counter() {
        return text(a, R.id.tv_bit_phont_t1) + text(a, R.id.tv_bit_phont_t2);
    }

    private void deleteShownPicture() {
        a.findViewById(R.id.tv_right).performClick();
        Dialog ask = latestDialog();
        assertEquals("是否确认删除？", text(ask.getWindow().getDecorView(), R.id.tv_dialog_set_context));
        ask.findViewById(R.id.tv_dialog_set_sure).performClick();
        // Runs work that the confirm click posted with a delay of up to 300 ms, before the caller
        // waits for the server.
        later(300);
    }

    @Test
    public void pagesWithACounterAndDeletesOnTheServer() {
        open(0, 1);
        assertEquals("2/3", counter());
        ((ViewPager) a.findViewById(R.id.vp_big_photo)).setCurrentItem(2);
        idle();
        assertEquals("3/3", counter());
        deleteShownPicture();
        // Deleting the third of three pictures must bring the total to two and remove the one with
        // id 303 from the server.
        waitFor(() -> counter().endsWith("/2"));
        assertEquals(null, stored("caseBookImgs", "caseBookImgId", "303"));
    }

    @Test
    public void previewOffersNoDelete() {
        open(1, 0);
        assertEquals("病历预览", text(a, R.id.tv_middle));
        assertEquals(View.GONE, a.findViewById(R.id.tv_right).getVisibility());
    }
}
