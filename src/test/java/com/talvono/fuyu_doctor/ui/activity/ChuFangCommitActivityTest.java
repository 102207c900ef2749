/*
 * Drives the drug form of ChuFangCommitActivity, and the WenZhenSumActivity screen before it,
 * through their views, then checks what the test server stored. Small helpers type into EditTexts,
 * tap views and pick items from the AlertDialog list that a tap opens; fill chains them in the
 * form's field order. The tests cover saving two drugs and moving on to SignatureRecipeActivity,
 * the order of the validation toasts, closing when no "bundle_id" is passed, and saving the
 * summary before the form is offered.
 */
package com.talvono.fuyu_doctor.ui.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.widget.EditText;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.talvono.fuyu_doctor.R;
import com.talvono.fuyu_doctor.ui.dialogs.SettingDialog;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** ChuFangCommitActivity, and WenZhenSumActivity that leads to it. */
public class ChuFangCommitActivityTest extends PrescriptionTestBase {
    /**
     * The screen under test; each test sets it before any helper runs, because every helper looks
     * its views up on it.
     */
    private Activity form;

    private void type(int id, String text) {
        ((EditText) form.findViewById(id)).setText(text);
    }

    /**
     * Taps the field, then picks entry number item in the list dialog that the tap opened; idle
     * lets the choice reach the form before the next step.
     */
    private void choose(int id, int item) {
        click(id);
        shadowOf((AlertDialog) latestDialog()).clickOnItem(item);
        idle();
    }

    private void click(int id) {
        form.findViewById(id).performClick();
        idle();
    }

    /**
     * Fills every required drug field except the antibacterial choice; the indexes are list
     * positions, and the first test shows their stored effect: index 13 of tv_yypl becomes
     * medicineFreq 14, "3次/天".
     */
    private void fill(String drug) {
        type(R.id.et_name, drug);
        choose(R.id.tv_ypjx, 0);
        type(R.id.et_yydcjl, "1粒");
        choose(R.id.tv_yypl, 13);
        type(R.id.et_syyl, "21粒");
        type(R.id.et_kfyl, "1");
        type(R.id.et_gg, "20mg*14粒");
        choose(R.id.tv_cqfy, 2);
        type(R.id.et_zhutuo, "饭前服用");
    }

    @Test
    public void addsDrugsThenGoesToSigning() {
        loggedIn(1, "13800000001");
        form = start(ChuFangCommitActivity.class, bundle("bundle_id", "109"));
        // Counted before saving, to prove later that exactly one record is added although the
        // button is tapped twice.
        int made = server.state().getAsJsonArray("prescriptions").size();
        fill("阿莫西林胶囊");
        choose(R.id.tv_sfkjy, 1);
        type(R.id.et_sfkjy, "青霉素过敏者禁用");
        // Holding the server object's lock keeps the backend from answering until both taps are
        // done, so the second tap lands while the first request is still pending.
        synchronized (server) { // the backend answers only once both taps are in
            click(R.id.tv_right); // 新增处方: saves and clears, the next drug not antibacterial
            click(R.id.tv_right); // tapped again before the prescription is made: no second one
        }
        // The form clears et_name after a save, which shows that the first drug was stored and the
        // form is ready for the next one.
        waitFor(() -> text(form, R.id.et_name).isEmpty());
        fill("铝碳酸镁咀嚼片");
        // tv_up stores the second drug and finishes the screen, so the wait is on isFinishing
        // rather than on a toast.
        click(R.id.tv_up);
        waitFor(form::isFinishing);
        assertEquals(made + 1, server.state().getAsJsonArray("prescriptions").size());
        // The signing screen is started for a result, so it is read from the for-result queue; its
        // bundle_id names the stored record.
        Intent sign = shadowOf(form).getNextStartedActivityForResult().intent;
        assertEquals(SignatureRecipeActivity.class.getName(), sign.getComponent().getClassName());
        JsonObject p = stored("prescriptions", "id", sign.getBundleExtra("bundle_activity").getString("bundle_id"));
        assertEquals(109, p.get("therapyId").getAsInt());
        JsonArray drugs = p.getAsJsonArray("drugs");
        assertEquals(2, drugs.size());
        // values joins the named properties with spaces; the first drug keeps its antibacterial
        // note, while the second shows "无" because the form was reset after the first save.
        assertEquals("口服常释剂型 14 3次/天 3 瓶 青霉素过敏者禁用", values(drugs.get(0).getAsJsonObject(), "drugForm",
                "medicineFreq", "medicineFreqName", "longMedicalFlag", "grossUnit", "antiComments"));
        assertEquals("铝碳酸镁咀嚼片 无", values(drugs.get(1).getAsJsonObject(), "drugName", "antiComments"));
    }

    @Test
    public void checksTheFormInOrder() {
        loggedIn(1, "13800000001");
        form = start(ChuFangCommitActivity.class, bundle("bundle_id", "109"));
        // On an empty form the record is still made before any field is checked, so the name toast
        // only comes after a server round trip.
        click(R.id.tv_right);
        waitFor(() -> "请输入名称".equals(toast())); // the prescription is made first
        // Each step fills one more field, and the next tap should name the following missing one;
        // the step that sets tv_sfkjy to entry 1 makes the note et_sfkjy required, which is why
        // "请输入抗菌药注意事项" comes before "请输入 嘱托".
        Runnable[] fills = {() -> type(R.id.et_name, "阿莫西林胶囊"), () -> choose(R.id.tv_ypjx, 0), () -> type(R.id.et_yydcjl, "0.5g"),
                () -> choose(R.id.tv_yypl, 0), () -> type(R.id.et_syyl, "3g"), () -> type(R.id.et_kfyl, "2"),
                () -> { type(R.id.et_gg, "0.25g*24粒"); choose(R.id.tv_sfkjy, 1); }, () -> type(R.id.et_sfkjy, "青霉素过敏者禁用")};
        String[] asks = {"请选择药品剂型", "请输入用药单次剂量", "请选择用药频率", "请输入药量合计", "请输入开方药量", "请输入 用药规格",
                "请输入抗菌药注意事项", "请输入 嘱托"};
        for (int i = 0; i < fills.length; i++) {
            fills[i].run();
            click(R.id.tv_right);
            assertEquals(asks[i], toast());
        }
    }

    @Test
    public void withoutAConsultationIdItCloses() {
        loggedIn(1, "13800000001");
        // With no bundle at all, the screen shows "问诊ID为空" and finishes during start.
        form = start(ChuFangCommitActivity.class, null);
        assertEquals("问诊ID为空", toast());
        assertTrue(form.isFinishing());
    }

    @Test
    public void summaryIsSavedThenOffersAPrescription() {
        loggedIn(1, "13800000001");
        form = start(WenZhenSumActivity.class, bundle("bundle_id", "109"));
        // WenZhenSumActivity checks the name first, then the complaint, and saves only when both
        // are set.
        click(R.id.tv_up);
        assertEquals("名称不能为空", toast());
        type(R.id.et_name, "慢性萎缩性胃炎");
        click(R.id.tv_up);
        assertEquals("主诉不能为空", toast());
        type(R.id.et_zhusu, "上腹隐痛三月");
        click(R.id.tv_up);
        // The dialog appears only after the save is answered, so the stored therapy is checked
        // after waiting for it.
        waitFor(() -> latestDialog() instanceof SettingDialog);
        assertEquals("慢性萎缩性胃炎 上腹隐痛三月", values(stored("therapies", "id", "109"), "diseaseName", "complaintContent"));
        assertEquals("是否添加处方", text(latestDialog().getWindow().getDecorView(), R.id.tv_dialog_set_context));
        latestDialog().findViewById(R.id.tv_dialog_set_sure).performClick();
        // The next screen is not started at once; moving time on by 300 ms lets it through before
        // the queue is read.
        later(300);
        Intent next = nextStarted();
        assertEquals(ChuFangCommitActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("109", next.getBundleExtra("bundle_activity").getString("bundle_id"));
    }
}
