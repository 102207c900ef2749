/*
 * Binds prescriptions into rows of the item_recipe layout, each showing the prescription id, a
 * patient line, the diagnosis label and the drug name.
 */
package com.talvono.fuyu_doctor.ui.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvono.fuyu_doctor.R;
import com.talvono.fuyu_doctor.bean.RecipeListBean;

import java.util.List;

public class RecipeRcvAdapter extends BaseQuickAdapter<RecipeListBean, BaseViewHolder> {
    private Context context;

    public RecipeRcvAdapter(Context context, @Nullable List<RecipeListBean> data) {
        super(R.layout.item_recipe, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, RecipeListBean item) {
        helper.setText(R.id.tv_patient_text1, item.getPrescriptionId());
        // Name, sex and age are joined by single spaces, and the age is followed by the years
        // suffix. Any null value is shown as the text "null".
        helper.setText(R.id.tv_patient_name, item.getPatientName() + " " + item.getPatientSex() + " " + item.getPatientAge() + "岁");
        // Both lines put a fixed caption before the value; the captions stand for diagnosis and
        // drug name.
        helper.setText(R.id.tv_zhenduan, "诊断:" + item.getDecideLabel());
        helper.setText(R.id.tv_yaopin, "药品名称:" + item.getDrugName());

    }

}
