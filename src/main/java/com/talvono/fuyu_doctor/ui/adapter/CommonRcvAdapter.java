/*
 * Binds patient orders to item_common_rcv rows: a name, sex and age line, a photo, an action
 * button and three groups of label chips. The type given at construction sets the button's wording
 * for every row, and a tap on it reports the row position to onCommonRcvCallBack. Each bind
 * empties the three WordWrapView groups and rebuilds them from the entity's label strings. Every
 * chip gets a click listener that shows its full text as a toast.
 */
package com.talvono.fuyu_doctor.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvono.fuyu_doctor.R;
import com.talvono.fuyu_doctor.bean.SelectOrderEntity;
import com.talvono.fuyu_doctor.utils.PromptManager;
import com.talvono.fuyu_doctor.utils.ToastUtils;
import com.talvono.fuyu_doctor.widget.WordWrapView;

import java.util.List;

public class CommonRcvAdapter extends BaseQuickAdapter<SelectOrderEntity, BaseViewHolder> {
    private Context context;
    private CommonRcvAdapter.onCommonRcvCallBack callBack;
    /**
     * Sets the action button's wording: 2 gives "issue report", 3 gives "review record", and any
     * other value gives "accept order".
     */
    private int type;


    public CommonRcvAdapter(Context context, int type, @Nullable List<SelectOrderEntity> data, onCommonRcvCallBack callBack) {
        super(R.layout.item_common_rcv, data);
        this.context = context;
        this.type = type;
        this.callBack = callBack;
    }

    @Override
    protected void convert(BaseViewHolder helper, SelectOrderEntity entity) {
        // Fields are joined with two and then four spaces, and a null field prints as the text
        // "null" here.
        helper.setText(R.id.tv_common_name, entity.getPatientName() + "  " + entity.getPatientSex() + "    " + entity.getPatientAge());

        //按类型设置按钮文字
        if (type == 2) {
            helper.setText(R.id.btn_common_go,"出报告");
        } else if (type == 3) {
            helper.setText(R.id.btn_common_go,"审病历");
        } else {
            helper.setText(R.id.btn_common_go,"接单");
        }

        helper.setOnClickListener(R.id.btn_common_go, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no callback the tap does nothing; the position is read from the holder when
                // clicked.
                if (callBack != null) {
                    callBack.onClickBtn(helper.getPosition());
                }
            }
        });

        ImageView head = helper.getView(R.id.img_common_head);
        // A missing or failed photo falls back to the launcher icon.
        Glide.with(context)
                .load(entity.getPatientPhoto())
                .error(R.mipmap.ic_launcher)
                .into(head);

        WordWrapView zhenduan = helper.getView(R.id.wwv_v1);
        WordWrapView zhiliao = helper.getView(R.id.wwv_v2);
        WordWrapView huanzhezhuyu = helper.getView(R.id.wwv_v3);

        // Rows are recycled and every bind adds new chips, so the old ones must be removed first
        // or labels from earlier patients would pile up.
        zhenduan.removeAllViews();
        zhiliao.removeAllViews();
        huanzhezhuyu.removeAllViews();

        // Each label field is split into a list by PromptManager.strToList, and each entry becomes
        // one chip.
        List<String> cureLabels = PromptManager.strToList(entity.getCureLabel());
        List<String> medicineLabels = PromptManager.strToList(entity.getMedicineLabel());
        List<String> decideLabels = PromptManager.strToList(entity.getDecideLabel());

        // Decide labels fill wwv_v1, cure labels wwv_v2 and medicine labels wwv_v3. Each chip is
        // one line at most six ems wide, cut with an ellipsis.
        for (String label : decideLabels) {
            TextView textView = new TextView(context);
            textView.setTextSize(12);
            textView.setTextColor(Color.BLACK);
            textView.setBackgroundResource(R.drawable.shape_edit_radius_gray);
            textView.setMaxLines(1);
            textView.setMaxEms(6);
            textView.setEllipsize(TextUtils.TruncateAt.END);
            textView.setText(label);
            tvClick(textView, label);

            zhenduan.addView(textView);
        }

        for (String label : cureLabels) {
            TextView textView = new TextView(context);
            textView.setTextSize(12);
            textView.setTextColor(Color.BLACK);
            textView.setBackgroundResource(R.drawable.shape_edit_radius_gray);
            textView.setMaxLines(1);
            textView.setMaxEms(6);
            textView.setEllipsize(TextUtils.TruncateAt.END);
            textView.setGravity(4);
            textView.setText(label);
            tvClick(textView, label);

            zhiliao.addView(textView);
        }

        for (String label : medicineLabels) {
            TextView textView = new TextView(context);
            textView.setTextSize(12);
            textView.setTextColor(Color.BLACK);
            textView.setBackgroundResource(R.drawable.shape_edit_radius_gray);
            textView.setMaxLines(1);
            textView.setMaxEms(6);
            textView.setEllipsize(TextUtils.TruncateAt.END);
            textView.setGravity(4);
            textView.setText(label);
            tvClick(textView, label);

            huanzhezhuyu.addView(textView);
        }
    }


    /**
     * Tapping a chip shows its whole label in a toast, so text that the ellipsis cut off can still
     * be read.
     */
    private void tvClick(TextView tvCure, final String message) {
        tvCure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtils.showToast(message);
            }
        });
    }

    /**
     * The owning screen implements this to act on a row's action button; the adapter does nothing
     * else with that tap.
     */
    public interface onCommonRcvCallBack {
        public void onClickBtn(int position);
    }


}
