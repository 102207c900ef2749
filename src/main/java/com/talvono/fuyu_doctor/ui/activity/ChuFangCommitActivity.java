/*
 * Collects one drug line at a time for a consultation's electronic prescription and sends it to
 * the server. The prescription itself is created lazily: the first submit asks the server for a
 * prescription id, stores it, then resubmits, and every later drug goes to that same id. Picker
 * dialogs write both a label into a TextView and a code into a field, and upData reads those codes
 * when it builds the request. The "新增处方" button keeps the screen open and clears the form for the
 * next drug, while the bottom submit opens the signature screen and closes this one.
 */
package com.talvono.fuyu_doctor.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talvono.fuyu_doctor.R;
import com.talvono.fuyu_doctor.bean.BaseResultEntity;
import com.talvono.fuyu_doctor.common.config.HttpConstants;
import com.talvono.fuyu_doctor.common.net.QueryHelper;
import com.talvono.fuyu_doctor.ui.base.BaseMvpActivity;
import com.talvono.fuyu_doctor.ui.base.BasePresenter;
import com.talvono.fuyu_doctor.utils.ToastUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChuFangCommitActivity extends BaseMvpActivity {


    @BindView(R.id.tv_middle)
    TextView tvMiddle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    // 药品名称
    @BindView(R.id.et_name)
    EditText etName;
    // 药品剂型
    @BindView(R.id.tv_ypjx)
    TextView tvYpjx;
    // 用药单次剂量
    @BindView(R.id.et_yydcjl)
    EditText etYydcjl;
    // 用药频率
    @BindView(R.id.tv_yypl)
    TextView tvYypl;
    // 药量合计
    @BindView(R.id.et_syyl)
    EditText etSyyl;
    // 开方药量
    @BindView(R.id.et_kfyl)
    EditText etKfyl;
    // 开方药量单位
    @BindView(R.id.tv_kfyl)
    TextView tvKfyl;
    // 开方规格
    @BindView(R.id.et_gg)
    EditText etGg;
    // 是否抗菌药
    @BindView(R.id.tv_sfkjy)
    TextView tvSfkjy;
    // 是否抗菌药注意事项
    @BindView(R.id.et_sfkjy)
    EditText etSfkjy;
    //疾病分类
    @BindView(R.id.tv_jbfl)
    TextView tvJbfl;
    // 是否行动不便
    @BindView(R.id.tv_sfxdbb)
    TextView tvSfxdbb;
    //是否需要长期服药
    @BindView(R.id.tv_cqfy)
    TextView tvCqfy;
    //嘱托
    @BindView(R.id.et_zhutuo)
    EditText etZhutuo;

    /**
     * Consultation id taken from the starting intent. It is required: initData closes the screen
     * when it is absent or empty.
     */
    private String id;
    /**
     * Empty until the first create call succeeds. upData uses emptiness to decide between creating
     * and adding, and clearView leaves it alone so later drugs join the same prescription.
     */
    private String prescriptionId;
    /**
     * True while the create request is on its way, so a second tap does not create a second
     * prescription.
     */
    private boolean creating;

    private String drugForm = "";//药品剂型
    private String grossUnit = "瓶";//开方药量单位
    /**
     * 1 only after "是" is picked in ShowAntiComments. That value makes the precautions text
     * mandatory in upData; 0 sends "无" instead.
     */
    private int antiComments = 0;// 是否抗菌药
    /**
     * Holds the picked list index, 0 to 3. Left unpicked it stays 0 and is sent exactly as if the
     * first item had been chosen.
     */
    private int diseasesType;//疾病分类
    private int mobilityFlag;//行动不便标识 (0 是;1 否;3 未知)
    private int longMedicalFlag;//是否需要长期服药 (0 是;1 否;3 未知)
    private int medicineFreq;//用药频次选项序号（从1开始，0为未选）


    /**
     * Shared by every picker, so it only ever refers to the most recently built dialog.
     */
    private AlertDialog dlg;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_chu_fang_commit;
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is used; this activity calls QueryHelper directly.
        return null;
    }

    @Override
    protected void initData() {

        tvMiddle.setText("处方");
        tvRight.setText("新增处方");
        tvRight.setVisibility(View.VISIBLE);

        // 获取bundle
        Bundle bundle = getIntent().getBundleExtra("bundle_activity");
        // A missing bundle and an empty id are handled the same way: a toast, then the screen
        // closes.
        if (bundle != null && !TextUtils.isEmpty(bundle.getString("bundle_id"))) {
            id = bundle.getString("bundle_id");
        } else {
            ToastUtils.showToast("问诊ID为空");
            finish();
        }

    }


    /**
     * Creates the prescription for this consultation, stores its id, then retries upData with the
     * same type. A network failure closes the whole screen; a refused or empty answer only says
     * so. A tap while the request is on its way does nothing.
     */
    private void createChuFang(final int type) {
        if (creating) {
            return;
        }
        creating = true;
        QueryHelper.getInstance(this).addCaseBookPrescription(id)
                .enqueue(new Callback<BaseResultEntity>() {
                    @Override
                    public void onResponse(Call<BaseResultEntity> call, Response<BaseResultEntity> response) {
                        // Cleared before the result is inspected, so a refused create can be
                        // retried by tapping again.
                        creating = false;
                        if (response.body() != null && response.body().getCode() == HttpConstants.CODE_REQUEST_SUCCESS) {
                            if (response.body().getResult() != null) {
                                // The result object is stored as its trimmed string form and
                                // becomes the id for every addPrescriptionDrug call.
                                prescriptionId = response.body().getResult().toString().trim();
                                // This call runs the field checks for the first time, because
                                // prescriptionId is now set. A first tap on an empty form
                                // therefore still creates the prescription before any missing
                                // field is reported.
                                upData(type);
                                return;
                            }
                        }
                        ToastUtils.showToast("创建电子处方失败");
                    }

                    @Override
                    public void onFailure(Call<BaseResultEntity> call, Throwable t) {
                        creating = false;
                        ToastUtils.showToast("创建电子处方失败");
                        finish();
                    }
                });
    }

    @OnClick({R.id.tv_ypjx, R.id.tv_yypl, R.id.tv_kfyl, R.id.tv_sfkjy, R.id.tv_jbfl, R.id.tv_sfxdbb, R.id.tv_cqfy, R.id.tv_left, R.id.tv_right, R.id.tv_up})
    public void onViewClicked(View view) {
        // tv_right submits with type 1, which keeps the screen open for another drug. tv_up
        // submits with type 0, which goes on to signing.
        switch (view.getId()) {
            case R.id.tv_ypjx:
                ShowDrugForm();
                break;
            case R.id.tv_yypl:
                ShowMedicineFreq();
                break;
            case R.id.tv_kfyl:
                ShowGrossUnit();
                break;
            case R.id.tv_sfkjy:
                ShowAntiComments();
                break;
            case R.id.tv_jbfl:
                ShowDiseasesType();
                break;
            case R.id.tv_sfxdbb:
                ShowMobilityFlag();
                break;
            case R.id.tv_cqfy:
                ShowLongMedicalFlag();
                break;
            case R.id.tv_left:
                finish();
                break;
            case R.id.tv_right:
                upData(1);
                break;
            case R.id.tv_up:
                upData(0);
                break;
        }
    }


    private void upData(final int type) {
        // No prescription yet: createChuFang comes back here with the same type once it has an id.
        if (TextUtils.isEmpty(prescriptionId)) {
            createChuFang(type);
            return;
        }
        // Checks run top to bottom. The first empty field shows its toast and stops the submit, so
        // no request is sent until every check passes.
        String name = etName.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showToast("请输入名称");
            return;
        }
        if (TextUtils.isEmpty(drugForm)) {
            ToastUtils.showToast("请选择药品剂型");
            return;
        }
        String yydcjl = etYydcjl.getText().toString().trim();
        if (TextUtils.isEmpty(yydcjl)) {
            ToastUtils.showToast("请输入用药单次剂量");
            return;
        }
        String medicineFreqStr = tvYypl.getText().toString().trim();
        // Both the numeric code and the visible label must be set, and both are sent. clearView
        // resets the two together.
        if (medicineFreq == 0 || TextUtils.isEmpty(medicineFreqStr)) {
            ToastUtils.showToast("请选择用药频率");
            return;
        }
        String yyhj = etSyyl.getText().toString().trim();
        if (TextUtils.isEmpty(yyhj)) {
            ToastUtils.showToast("请输入药量合计");
            return;
        }
        String kfyl = etKfyl.getText().toString().trim();
        if (TextUtils.isEmpty(kfyl)) {
            ToastUtils.showToast("请输入开方药量");
            return;
        }

        String yyyg = etGg.getText().toString().trim();
        if (TextUtils.isEmpty(yyyg)) {
            ToastUtils.showToast("请输入 用药规格");
            return;
        }
        String sfkjy;
        // Only an antibacterial drug needs the precautions text; any other drug sends the fixed
        // text "无".
        if (antiComments == 1) {
            sfkjy = etSfkjy.getText().toString().trim();
            if (TextUtils.isEmpty(sfkjy)) {
                ToastUtils.showToast("请输入抗菌药注意事项");
                return;
            }
        } else {
            sfkjy = "无";
        }

        String zhutuo = etZhutuo.getText().toString().trim();
        if (TextUtils.isEmpty(zhutuo)) {
            ToastUtils.showToast("请输入 嘱托");
            return;
        }

        // Dismissed in both callbacks, whatever the outcome.
        showLoadingDialog();

        // Numeric choices are sent as strings through concatenation, so medicineFreq 9 becomes "9"
        // and mobilityFlag 3 becomes "3".
        QueryHelper.getInstance(this).addPrescriptionDrug(prescriptionId, name, drugForm, yydcjl, medicineFreq + "", medicineFreqStr, yyhj, yyyg, sfkjy, diseasesType + "", mobilityFlag + "", longMedicalFlag + "", zhutuo, kfyl, grossUnit)
                .enqueue(new Callback<BaseResultEntity>() {
                    @Override
                    public void onResponse(Call<BaseResultEntity> call, Response<BaseResultEntity> response) {
                        // A body with a code other than success gives no navigation and no
                        // clearing, so the form keeps what was typed.
                        if (response.body() != null && response.body().getCode() == HttpConstants.CODE_REQUEST_SUCCESS) {

                            // Type 0 hands the prescription id to the signature screen and closes
                            // this one. Any other type wipes the form for the next drug.
                            if (type == 0) {
                                goToSignatureRecipeActivity();
                                finish();
                            } else {
                                clearView();
                            }
                        }
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onFailure(Call<BaseResultEntity> call, Throwable t) {
                        ToastUtils.showToast("添加药品失败，请重试");
                        dismissLoadingDialog();
                    }
                });
    }

    /**
     * Returns every input and code to its starting value, matching the field initializers.
     * prescriptionId is kept on purpose, so the next drug attaches to the same prescription.
     */
    private void clearView() {
        etName.setText("");//药品名称
        drugForm = "";
        tvYpjx.setText("");
        etYydcjl.setText("");
        medicineFreq = 0;
        tvYypl.setText("");
        etSyyl.setText("");
        etKfyl.setText("");
        // Both the label and grossUnit go back to "瓶", the same default the field starts with.
        tvKfyl.setText("瓶");
        grossUnit = "瓶";
        etGg.setText("");
        tvSfkjy.setText("");//是否抗菌药
        antiComments = 0;
        etSfkjy.setText("");
        // Hidden again because antiComments is back to 0, the state in which the precautions text
        // is not asked for.
        etSfkjy.setVisibility(View.GONE);
        tvJbfl.setText("");//疾病分类
        diseasesType = 0;
        mobilityFlag = 0;
        tvSfxdbb.setText("");//是否行动不便
        tvCqfy.setText("");//是否需要长期服药
        longMedicalFlag = 0;
        etZhutuo.setText("");
    }

    /**
     * 药品剂型对话框
     */
    public void ShowDrugForm() {
        // The chosen label itself becomes drugForm. Index 0 shows as checked, but nothing is
        // stored until an item is tapped.
        final String[] items = {"口服常释剂型", "缓释控释剂型", "丸剂", "口服液体剂", "颗粒剂", "口服散剂", "外用散剂", "软膏剂", "贴剂", "外用液体剂", "硬膏剂", "凝胶剂", "涂剂", "栓剂", "滴眼剂", "滴耳剂", "滴鼻剂", "吸入剂", "注射剂"};//定义数组
        dlg = new AlertDialog.Builder(this)
                .setTitle("选择药剂剂型")
                .setSingleChoiceItems(items, 0, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        tvYpjx.setText(items[which]);
                        drugForm = items[which];

                        dialog.dismiss();
                    }

                })
                .create();
        dlg.show();

    }


    /**
     * 药品使用频率
     */
    public void ShowMedicineFreq() {
        final String[] items = {"2次/天", "2次/周", "睡前服用", "1次/12小时", "1次/小时", "1次/3小时", "1次/6小时", "1次/8小时", "1次/天", "4次/天", "隔天1次", "1次/周", "立即服用", "3次/天", "隔周一次", "必要时", "紧急时", "每两周一次"};  //定义数组
        dlg = new AlertDialog.Builder(this)
                .setTitle("药品使用频次")
                .setSingleChoiceItems(items, 0, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        tvYypl.setText(items[which]);
                        // Stored one-based so that 0 can mean "not chosen" to upData. For example,
                        // "1次/天" at index 8 is stored as 9.
                        medicineFreq = which + 1;
                        dialog.dismiss();
                    }

                })
                .create();
        dlg.show();

    }


    //选择规格
    public void ShowGrossUnit() {
        // The chosen text becomes grossUnit and is sent with the drug as the unit of the
        // prescribed amount.
        final String[] items = {"瓶", "盒"};
        // 设置一个单选列表选择项
        dlg = new AlertDialog.Builder(this)
                .setTitle("选择规格")
                .setSingleChoiceItems(items, 0, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        tvKfyl.setText(items[which]);
                        grossUnit = items[which];
                        dialog.dismiss();
                    }
                })
                .create();
        dlg.show();

    }


    /**
     * 是否抗菌药
     */
    public void ShowAntiComments() {
        final String[] items = {"否", "是"};
        // 设置一个单选列表选择项
        dlg = new AlertDialog.Builder(this)
                .setTitle("是否抗菌药")
                .setSingleChoiceItems(items, 0, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        tvSfkjy.setText(items[which]);
                        // The index is the code: "否" gives 0 and "是" gives 1. Only 1 shows the
                        // precautions box.
                        antiComments = which;
                        if (which == 1) {
                            etSfkjy.setVisibility(View.VISIBLE);
                        } else {
                            etSfkjy.setVisibility(View.GONE);
                        }
                        dialog.dismiss();
                    }
                })
                .create();
        dlg.show();

    }

    /**
     * 疾病分类
     */
    public void ShowDiseasesType() {
        final String[] items = {"普通", "急性病", "慢性病", "未知"};
        // 设置一个单选列表选择项
        dlg = new AlertDialog.Builder(this)
                .setTitle("请选择疾病分类")
                .setSingleChoiceItems(items, 0, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        tvJbfl.setText(items[which]);
                        // The index is the code, 0 to 3, in list order.
                        diseasesType = which;
                        dialog.dismiss();
                    }
                })
                .create();
        dlg.show();

    }

    //mobilityFlag 行动不便标识 (0 是;1 否;未知 记为 3)
    public void ShowMobilityFlag() {
        final String[] items = {"是", "否", "未知"};
        // 设置一个单选列表选择项
        dlg = new AlertDialog.Builder(this)
                .setTitle("是否行动不便")
                .setSingleChoiceItems(items, 0, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        tvSfxdbb.setText(items[which]);
                        mobilityFlag = which;
                        // The third item "未知" has index 2 but is stored as 3, so the values sent
                        // are 0, 1 or 3.
                        if (mobilityFlag == 2) {
                            mobilityFlag = 3;
                        }
                        dialog.dismiss();
                    }
                })
                .create();
        dlg.show();

    }

    // longMedicalFlag 是否需要长期服药 (0 是;1 否;未知 记为 3)
    public void ShowLongMedicalFlag() {
        final String[] items = {"是", "否", "未知"};
        // 设置一个单选列表选择项
        dlg = new AlertDialog.Builder(this)
                .setTitle("是否需要长期服药")
                .setSingleChoiceItems(items, 0, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        tvCqfy.setText(items[which]);
                        longMedicalFlag = which;
                        // Same remapping as mobility: picking "未知" at index 2 stores 3.
                        if (longMedicalFlag == 2) {
                            longMedicalFlag = 3;
                        }
                        dialog.dismiss();
                    }
                })
                .create();
        dlg.show();

    }

    // 跳转Recipe电子签名界面
    private void goToSignatureRecipeActivity() {
        // Uses the same extra and bundle keys that initData reads here, but carries the
        // prescription id rather than the consultation id.
        Bundle bundle = new Bundle();
        bundle.putString("bundle_id", prescriptionId);
        Intent intent = new Intent(ChuFangCommitActivity.this, SignatureRecipeActivity.class);
        intent.putExtra("bundle_activity", bundle);
        startActivityForResult(intent, 808);
    }

}
