/*
 * A qualification form for a doctor covering name, sex, age, ID number, city, hospital, department
 * and title, which either lets the values be submitted or shows the current status. The
 * bundle_type extra picks the mode: 0 fills the form from a WordsEntity in the bundle and shows
 * the next button. Any other value hides that button, shows a status label and asks the presenter
 * to load the info. Department is picked from a list the presenter fetches, and submit checks
 * every field before calling the presenter's addInfos, with results coming back through the
 * RenZheng2Contract.View callbacks below.
 */
package com.talvono.fuyu_doctor.ui.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talvono.fuyu_doctor.R;
import com.talvono.fuyu_doctor.bean.CheckFaceEntity;
import com.talvono.fuyu_doctor.bean.DepartmentEntity;
import com.talvono.fuyu_doctor.bean.WordsEntity;
import com.talvono.fuyu_doctor.ui.activity.contract.RenZheng2Contract;
import com.talvono.fuyu_doctor.ui.activity.presenter.RenZheng2Presenter;
import com.talvono.fuyu_doctor.ui.base.BaseMvpActivity;
import com.talvono.fuyu_doctor.utils.SharedPreferencesUtils;
import com.talvono.fuyu_doctor.utils.ToastUtils;

import java.util.List;

public class RenZheng2Activity extends BaseMvpActivity<RenZheng2Presenter> implements RenZheng2Contract.View {
    @BindView(R.id.tv_middle)
    TextView tvMiddle;
    @BindView(R.id.tv_renzheng_name)
    EditText tvRenzhengName;
    @BindView(R.id.tv_renzheng_sex)
    EditText tvRenzhengSex;
    @BindView(R.id.tv_renzheng_age)
    EditText tvRenzhengAge;
    @BindView(R.id.tv_renzheng_number)
    EditText tvRenzhengNumber;
    @BindView(R.id.tv_renzheng_city)
    EditText tvRenzhengCity;
    @BindView(R.id.tv_renzheng_hospital)
    EditText tvRenzhengHospital;
    @BindView(R.id.tv_renzheng_keshi)
    TextView tvRenzhengKeshi;
    @BindView(R.id.tv_renzheng_zhicheng)
    EditText tvRenzhengZhicheng;
    @BindView(R.id.tv_renzheng_next)
    TextView tvRenzhengNext;
    @BindView(R.id.tv_renzheng)
    TextView tvRenzheng;

    /**
     * Defaults to 0 and is overwritten from the bundle; with no bundle, initData returns early and
     * none of the mode setup runs.
     */
    private int type = 0;


    @Override
    protected int getContentViewId() {
        return R.layout.activity_ren_zheng2;
    }

    @Override
    protected void initData() {
        tvMiddle.setText("资格认证");
        Bundle bundle = getIntent().getBundleExtra("bundle_activity");
        if (bundle == null) {
            ToastUtils.showToast("医生信息为空");
            return;
        }
        // Bundle.getInt returns 0 for an absent key, so a bundle without bundle_type opens the
        // editable mode.
        type = bundle.getInt("bundle_type");//0 从上个界面传入可编辑，1 已认证，其他为认证中
        if (type == 0) {
            tvRenzhengNext.setVisibility(View.VISIBLE);
            tvRenzheng.setVisibility(View.GONE);
            //可以修改
            setEditable(true);

            // A missing bundle_DATA yields null, which onShowInfoSuccess ignores, so the form
            // stays blank.
            WordsEntity entity = (WordsEntity) bundle.getSerializable("bundle_DATA");
            onShowInfoSuccess(entity);

        } else if (type == 1) {
            tvRenzhengNext.setVisibility(View.GONE);
            tvRenzheng.setVisibility(View.VISIBLE);
            tvRenzheng.setText("已认证");
            setEditable(false);
            // The loaded info arrives later through onShowInfoSuccess.
            mPresenter.showInfo();
        } else {
            tvRenzhengNext.setVisibility(View.GONE);
            tvRenzheng.setVisibility(View.VISIBLE);
            tvRenzheng.setText("认证中");
            setEditable(false);
            mPresenter.showInfo();
        }
    }

    @Override
    protected RenZheng2Presenter createPresenter() {
        return new RenZheng2Presenter();
    }


    @OnClick({R.id.tv_left, R.id.tv_renzheng_keshi, R.id.tv_renzheng_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.tv_renzheng_keshi:
                // The department dialog appears only after the presenter reports the list through
                // onGetDepartmentListSuccess.
                mPresenter.getDepartmentList();
                break;
            case R.id.tv_renzheng_next:
                upData();
                break;
        }
    }

    /**
     * Toggles the enabled state of the name field alone.
     */
    private void setEditable(boolean editable) {
        if (editable) {
            tvRenzhengName.setEnabled(true);
        } else {
            tvRenzhengName.setEnabled(false);
        }
    }

    private void upData() {
        // Every value is trimmed, so input made only of whitespace counts as empty in the checks
        // below.
        String name = tvRenzhengName.getText().toString().trim();
        String sex = tvRenzhengSex.getText().toString().trim();
        String age = tvRenzhengAge.getText().toString().trim();
        String idNumber = tvRenzhengNumber.getText().toString().trim();
        String city = tvRenzhengCity.getText().toString().trim();
        String hospital = tvRenzhengHospital.getText().toString().trim();
        String department = tvRenzhengKeshi.getText().toString().trim();
        String title = tvRenzhengZhicheng.getText().toString().trim();


        // The checks run in form order and stop at the first empty field, so one tap shows at most
        // one message.
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showToast("姓名不能为空");
            return;
        }
        if (TextUtils.isEmpty(sex)) {
            ToastUtils.showToast("性别不能为空");
            return;
        }
        if (TextUtils.isEmpty(age)) {
            ToastUtils.showToast("年龄不能为空");
            return;
        }
        if (TextUtils.isEmpty(idNumber)) {
            ToastUtils.showToast("身份证号不能为空");
            return;
        }
        if (TextUtils.isEmpty(city)) {
            ToastUtils.showToast("城市不能为空");
            return;
        }
        if (TextUtils.isEmpty(hospital)) {
            ToastUtils.showToast("医院不能为空");
            return;
        }
        if (TextUtils.isEmpty(department)) {
            ToastUtils.showToast("科室不能为空");
            return;
        }
        if (TextUtils.isEmpty(title)) {
            ToastUtils.showToast("职称不能为空");
            return;
        }


        // The argument order differs from the form order: user id from SharedPreferencesUtils,
        // then sex, age, ID number, city, name, title, hospital, department.
        mPresenter.addInfos(
                SharedPreferencesUtils.getUserId(),
                sex,
                age,
                idNumber,
                city,
                name,
                title,
                hospital,
                department);
    }

    @Override
    public void onGetDepartmentListSuccess(List<DepartmentEntity> list) {
        // An empty list opens no dialog and shows nothing.
        if (list.size() > 0) {
            String[] departmentNames = new String[list.size()];
            for (int i = 0; i < list.size(); i++) {
                // Names are copied in list order, so index i in departmentNames matches index i in
                // list.
                departmentNames[i] = list.get(i).getValue();
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(this)
                    .setTitle("选择科室")
                    .setSingleChoiceItems(departmentNames, 0 // 默认选中第1个
                            , (dialog, which) -> {
                                // which indexes departmentNames, which follows the order of the list returned.
                                tvRenzhengKeshi.setText(departmentNames[which]);
                                // Dismissing on the first choice makes the dialog a one-tap
                                // picker; the chosen name lands in tvRenzhengKeshi, which upData
                                // later reads as the department.
                                dialog.dismiss();
                            });
            AlertDialog alertDialog = builder.create();
            alertDialog.show();
        }
    }

    @Override
    public void onShowInfoSuccess(WordsEntity entity) {
        if (entity != null) {
            // Age is written every time, converted with + "", while each field below is set only
            // when non-empty, so existing text survives blank values.
            tvRenzhengAge.setText(entity.getDoctorAge() + "");
            if (!TextUtils.isEmpty(entity.getDoctorName()))
                tvRenzhengName.setText(entity.getDoctorName());
            if (!TextUtils.isEmpty(entity.getDoctorSex()))
                tvRenzhengSex.setText(entity.getDoctorSex());
            if (!TextUtils.isEmpty(entity.getIdNumber()))
                tvRenzhengNumber.setText(entity.getIdNumber());
            if (!TextUtils.isEmpty(entity.getDoctorHospital()))
                tvRenzhengHospital.setText(entity.getDoctorHospital());
            if (!TextUtils.isEmpty(entity.getDoctorDepartment()))
                tvRenzhengKeshi.setText(entity.getDoctorDepartment());
            if (!TextUtils.isEmpty(entity.getDoctorTitle()))
                tvRenzhengZhicheng.setText(entity.getDoctorTitle());

            if (!TextUtils.isEmpty(entity.getCity()))
                tvRenzhengCity.setText(entity.getCity());
        }
    }

    @Override
    public void onCheckFaceSuccess(CheckFaceEntity entity) {
        // A null entity or empty URL does nothing; otherwise the URL opens in whatever handles
        // ACTION_VIEW and this screen finishes.
        if (entity != null && !TextUtils.isEmpty(entity.getOriginalUrl())) {
            Uri uri = Uri.parse(entity.getOriginalUrl());
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
            finish();
        }
    }


}
