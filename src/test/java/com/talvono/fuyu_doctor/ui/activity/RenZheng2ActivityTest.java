/*
 * Tests the second certification step, opened the way RenZhengActivity opens it: user id "2" is
 * saved, then a bundle with type 0 and a WordsEntity under "bundle_DATA" is passed. One test fills
 * the form from the server's doctor record and changes the department through the picker dialog.
 * It then checks that the next button stores the details and opens an ACTION_VIEW page. The other
 * test starts with no data and walks through the required fields one by one.
 */
package com.talvono.fuyu_doctor.ui.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.talvono.fuyu_doctor.AppTestBase;
import com.talvono.fuyu_doctor.R;
import com.talvono.fuyu_doctor.bean.WordsEntity;
import com.talvono.fuyu_doctor.utils.SharedPreferencesUtils;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class RenZheng2ActivityTest extends AppTestBase {

    /** Lets ButterKnife's click debouncer re-enable itself (its flag is static and outlives the test). */
    @After
    public void settle() {
        idle();
    }

    /** The screen as RenZhengActivity opens it after /doctor/addCertification. */
    private static RenZheng2Activity screen(WordsEntity answered) {
        // The saved user id "2" is what later appears as doctorId in the face check page URL.
        SharedPreferencesUtils.saveUserId("2");
        Bundle bundle = new Bundle();
        bundle.putInt("bundle_type", 0);
        bundle.putSerializable("bundle_DATA", answered);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RenZheng2Activity.class)
                .putExtra("bundle_activity", bundle);
        RenZheng2Activity a = open(RenZheng2Activity.class, intent);
        // Lets work posted to the main looper during creation run before the tests read the views.
        idle();
        return a;
    }

    private static String text(RenZheng2Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void detailsAreStoredAndTheFaceCheckPageOpens() {
        // The entity is built from the server's own record for this phone, so the values shown
        // must match the stored ones.
        RenZheng2Activity a = screen(new Gson().fromJson(server.doctor("13800000002"), WordsEntity.class));
        assertEquals("王芳", text(a, R.id.tv_renzheng_name));
        assertEquals("35", text(a, R.id.tv_renzheng_age));
        assertEquals("310101198903030024", text(a, R.id.tv_renzheng_number));
        assertEquals("乳腺外科", text(a, R.id.tv_renzheng_keshi));

        a.findViewById(R.id.tv_renzheng_keshi).performClick();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("选择科室", shadowOf(picker).getTitle().toString());
        // The department picker lists 7 entries; clicking index 1, the second one, must replace
        // the department text.
        assertEquals(7, picker.getListView().getCount());
        shadowOf(picker).clickOnItem(1);
        assertEquals("肿瘤外科", text(a, R.id.tv_renzheng_keshi));

        a.findViewById(R.id.tv_renzheng_next).performClick();
        // The screen finishes only once the submit has gone through, so waiting on isFinishing
        // puts the checks of the started page and the stored record after the request.
        waitFor(a::isFinishing);
        Intent page = nextStarted();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals(Uri.parse(server.url() + "/files/face_check.html?doctorId=2"), page.getData());
        JsonObject d = server.doctor("13800000002");
        assertEquals(0, d.get("doctorStatus").getAsInt());
        assertEquals("肿瘤外科", d.get("doctorDepartment").getAsString());
    }

    @Test
    public void eachEmptyFieldIsAskedForInOrder() {
        RenZheng2Activity a = screen(null);
        int[] fields = {R.id.tv_renzheng_name, R.id.tv_renzheng_sex, R.id.tv_renzheng_age, R.id.tv_renzheng_number,
                R.id.tv_renzheng_city, R.id.tv_renzheng_hospital, R.id.tv_renzheng_keshi, R.id.tv_renzheng_zhicheng};
        String[] messages = {"姓名不能为空", "性别不能为空", "年龄不能为空", "身份证号不能为空", "城市不能为空", "医院不能为空",
                "科室不能为空", "职称不能为空"};
        // Each pass clicks next while field i is still empty, expects that field's message, then
        // fills it. Because every earlier field is already filled, the sequence shows that
        // validation runs in this order and stops at the first empty field. The padded " 1 "
        // passes, since the next click reports the following field.
        for (int i = 0; i < fields.length; i++) {
            a.findViewById(R.id.tv_renzheng_next).performClick();
            assertEquals(messages[i], toast());
            ((TextView) a.findViewById(fields[i])).setText(" 1 ");
            idle();
        }
        // The last field is filled but never followed by another click, so nothing is submitted
        // and the stored doctorStatus stays 2.
        assertEquals(2, server.doctor("13800000002").get("doctorStatus").getAsInt());
    }
}
