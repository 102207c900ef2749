/*
 * Shows a mixed list of patient entries in two row layouts, picked per item by getItemViewType.
 * Items with a positive id use item_wenzhen1 as view type 0, and all others use item_common_rcv as
 * view type 1. onCreateViewHolder inflates the holder for the type, and onBindViewHolder casts it
 * back by the same type and fills it from the shared list. All taps go to one onCommonRcvCallBack:
 * onItemClick carries a code for the tapped part, while onClickBtn reports the accept button of a
 * type-1 row.
 */
package com.talvono.fuyu_doctor.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.talvono.fuyu_doctor.R;
import com.talvono.fuyu_doctor.bean.SelectOrderEntity;
import com.talvono.fuyu_doctor.utils.PromptManager;
import com.talvono.fuyu_doctor.utils.ToastUtils;
import com.talvono.fuyu_doctor.widget.WordWrapView;

import java.util.List;

public class CommonRcvAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private CommonRcvAdapter2.onCommonRcvCallBack callBack;
    private List<SelectOrderEntity> list;
    /**
     * Built once from the constructor's context and reused for every row inflated.
     */
    private LayoutInflater inflater;


    public CommonRcvAdapter2(Context context, CommonRcvAdapter2.onCommonRcvCallBack callBack, List<SelectOrderEntity> list) {
        this.context = context;
        this.callBack = callBack;
        this.list = list;
        inflater = LayoutInflater.from(context);
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // getItemViewType yields only 0 or 1, so one case always replaces this null.
        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType) {
            case 0:
                // Passing the parent with attachToRoot false gives the row the parent's layout
                // params, while RecyclerView attaches it itself.
                viewHolder = new OneViewHolder(inflater.inflate(R.layout.item_wenzhen1, parent, false));
                break;
            case 1:
                viewHolder = new twoViewHolder(inflater.inflate(R.layout.item_common_rcv, parent, false));
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Binding switches on the same getItemViewType as creation, so each cast matches the
        // holder made for this position.
        switch (getItemViewType(position)) {
            case 0:
                final OneViewHolder oneHolder = (OneViewHolder) holder;
                // These listeners capture the position passed to this bind rather than reading the
                // holder later. A whole-row tap sends code 0.
                oneHolder.layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (callBack != null) {
                            callBack.onItemClick(position, 0);
                        }
                    }
                });
                // A tap on img_take sends code 2 for the same row.
                oneHolder.imgTake.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (callBack != null) {
                            callBack.onItemClick(position, 2);
                        }
                    }
                });
                // A null or empty name, sex or age becomes "", so a missing field leaves a blank
                // after its label instead of the text "null".
                String name = TextUtils.isEmpty(list.get(position).getPatientName()) ? "" : list.get(position).getPatientName();
                String sex = TextUtils.isEmpty(list.get(position).getPatientSex()) ? "" : list.get(position).getPatientSex();
                String nianLing = TextUtils.isEmpty(list.get(position).getPatientAge()) ? "" : list.get(position).getPatientAge();
                oneHolder.tvMsg.setText("患者姓名:" + name + "   性别:" + sex + "   年龄:" + nianLing);
                // The description is set when it is non-empty. Otherwise the view is cleared, as a
                // reused row may still show another patient's.
                if (!TextUtils.isEmpty(list.get(position).getIllnessDescription())) {
                    oneHolder.tvcontent.setText(list.get(position).getIllnessDescription());
                } else {
                    oneHolder.tvcontent.setText("");
                }
                break;
            case 1:
                final twoViewHolder twoHolder = (twoViewHolder) holder;
                // In a type-1 row a whole-row tap sends code 1, while the button below goes to
                // onClickBtn instead.
                twoHolder.layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (callBack != null) {
                            callBack.onItemClick(position, 1);
                        }
                    }
                });
                String name2 = TextUtils.isEmpty(list.get(position).getPatientName()) ? "" : list.get(position).getPatientName();
                String sex2 = TextUtils.isEmpty(list.get(position).getPatientSex()) ? "" : list.get(position).getPatientSex();
                String nianLing2 = TextUtils.isEmpty(list.get(position).getPatientAge()) ? "" : list.get(position).getPatientAge();
                // With sex empty and age "30", this reads the name, four spaces, then "30",
                // because both separators stay.
                twoHolder.tvNmae.setText(name2 + "  " + sex2 + "  " + nianLing2);
                // Every type-1 row gets the "accept order" wording, whatever the item holds.
                twoHolder.btn.setText("接单");
                twoHolder.btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (callBack != null) {
                            callBack.onClickBtn(position);
                        }
                    }
                });

                // A missing or failed photo falls back to the launcher icon.
                Glide.with(context)
                        .load(list.get(position).getPatientPhoto())
                        .error(R.mipmap.ic_launcher)
                        .into(twoHolder.head);

                // Recycled rows keep chips from earlier binds, so both groups are emptied before
                // new chips go in. Type-1 rows show only decide and cure labels and no medicine
                // labels.
                twoHolder.zhenduan.removeAllViews();
                twoHolder.zhiliao.removeAllViews();

                List<String> cureLabels = PromptManager.strToList(list.get(position).getCureLabel());
                List<String> decideLabels = PromptManager.strToList(list.get(position).getDecideLabel());

                // Decide labels fill wwv_v1 and cure labels fill wwv_v2; each chip is one line at
                // most six ems wide, cut with an ellipsis.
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

                    twoHolder.zhenduan.addView(textView);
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

                    twoHolder.zhiliao.addView(textView);
                }
                break;
        }
    }

    @Override
    public int getItemCount() {
        // The size comes from the live list, so it must be non-null, and any change to it needs a
        // notify call for the rows to follow.
        return list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The null test runs first so a null id is never unboxed. An id of null, 0 or a negative
        // number gives type 1, and an id of 7 gives type 0.
        if (list.get(position).getId() != null && list.get(position).getId() > 0) {
            return 0;
        } else {
            return 1;
        }
    }

    /**
     * Holder for view type 0; it looks up item_wenzhen1's views once so binds need no
     * findViewById.
     */
    class OneViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout layout;
        private TextView tvMsg;
        private TextView tvcontent;
        private ImageView imgTake;

        public OneViewHolder(@NonNull View itemView) {
            super(itemView);
            layout = itemView.findViewById(R.id.layout_1);
            tvMsg = itemView.findViewById(R.id.tv_user_msg);
            tvcontent = itemView.findViewById(R.id.tv_content);
            imgTake = itemView.findViewById(R.id.img_take);
        }
    }

    /**
     * Holder for view type 1 over item_common_rcv; it looks up only the first two label groups,
     * wwv_v1 and wwv_v2.
     */
    class twoViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout layout;
        private TextView tvNmae;
        private Button btn;
        private ImageView head;
        private WordWrapView zhenduan;
        private WordWrapView zhiliao;

        public twoViewHolder(@NonNull View itemView) {
            super(itemView);
            layout = itemView.findViewById(R.id.layout_2);
            tvNmae = itemView.findViewById(R.id.tv_common_name);
            btn = itemView.findViewById(R.id.btn_common_go);
            head = itemView.findViewById(R.id.img_common_head);
            zhenduan = itemView.findViewById(R.id.wwv_v1);
            zhiliao = itemView.findViewById(R.id.wwv_v2);
        }
    }

    /**
     * Tapping a chip shows its whole label in a toast, so text cut off by the ellipsis can still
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
     * onItemClick codes are 0 for a tapped type-0 row, 1 for a tapped type-1 row and 2 for the
     * img_take image of a type-0 row; onClickBtn comes only from a type-1 row's button.
     */
    public interface onCommonRcvCallBack {
        public void onClickBtn(int position);

        public void onItemClick(int position, int type);
    }


}
