/*
 * Renders each order in a doctor's order list as a patient header, a row of diagnosis-label chips
 * and a progress track from step 2 to step 7. Each step's icon, connector line, colour and tap
 * action depend on that step's timestamp, on the order status and on whether the logged-in user is
 * the first doctor or one of the second doctors. Taps go to the host through onMyOrderCallBack
 * with the order id as a string. The isNext field is shared by every row, but both branches of
 * step 3 write it before it is first read, so no value carries over from the previous row.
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
import com.talvono.fuyu_doctor.bean.OrderEntity;
import com.talvono.fuyu_doctor.utils.PromptManager;
import com.talvono.fuyu_doctor.utils.SharedPreferencesUtils;
import com.talvono.fuyu_doctor.utils.TimeUtils;
import com.talvono.fuyu_doctor.utils.ToastUtils;
import com.talvono.fuyu_doctor.widget.WordWrapView;

import java.util.List;

/**
 * Binds one order as a timeline of steps 3 to 7. A step shows as done only when the step before it
 * is done, and isNext carries that result from one step to the next.
 */
public class MyOrderRcvAdapter extends BaseQuickAdapter<OrderEntity, BaseViewHolder> {
    /**
     * Used by Glide, to build the label chips and to look up colour resources.
     */
    private Context context;
    /**
     * May be null; every click handler checks it before calling, so a tap then does nothing.
     */
    private onMyOrderCallBack mCallBack;

    /**
     * Step-to-step flag for the row being bound. It is true only while every step so far is done
     * and the status has not stopped the chain.
     */
    private boolean isNext = false;

    /**
     * Host actions for taps on a row. The user argument of goOrder is "0" from the case-history
     * area and "1" from step 4. goChuBaoGao gets type 0 to write a report at step 5 and type 2 for
     * the later report action.
     */
    public interface onMyOrderCallBack {
        void goBingLi(String orderId);

        void goOrder(String orderId, String user);

        void goChuBaoGao(String orderId, String user, int type);

        void goBaoGao(String orderId);
    }

    /**
     * The data list may be null, as the annotation allows; it is passed straight to
     * BaseQuickAdapter together with the row layout.
     */
    public MyOrderRcvAdapter(Context context, onMyOrderCallBack mCallBack, @Nullable List<OrderEntity> data) {
        super(R.layout.layout_rcv_myorder, data);
        this.context = context;
        this.mCallBack = mCallBack;
    }

    /**
     * Binds one row: first the header and chips, then steps 3 to 7 in order, because each step
     * reads the isNext value left by the one before it.
     */
    @Override
    protected void convert(BaseViewHolder helper, final OrderEntity item) {
        helper.setText(R.id.tv_patient_name, item.getPatientName());
        // Sex and age are joined with three spaces, and the age is followed by the years suffix.
        helper.setText(R.id.tv_patient_text1, item.getPatientSex() + "   " + item.getPatientAge() + "岁");
        ImageView imageView = helper.getView(R.id.img_patient_head);

        // If the photo fails to load, the head_wm image is shown instead.
        Glide.with(context).load(item.getPatientPhoto()).error(R.mipmap.head_wm).into(imageView);

        WordWrapView wordWrapView = helper.getView(R.id.wwv_v2);
        wordWrapView.setLine(1);//设置为1行


        // Chips are added by hand, so a reused row would otherwise keep the chips of the order it
        // showed before.
        wordWrapView.removeAllViews();
        List<String> lbLIst = PromptManager.strToList(item.getDecideLabel());

        // The ids of the second doctors, checked at steps 4 and 5 with contains against the
        // logged-in user id string.
        List<String> idLIst = PromptManager.strToList(item.getSecondDoctorId());


        // Each label becomes a one-line chip cut off with an ellipsis after about six ems. tvClick
        // lets a tap show the full text.
        for (final String s : lbLIst) {
            TextView textView = new TextView(context);
            textView.setTextSize(12);
            textView.setTextColor(Color.BLACK);
            textView.setBackgroundResource(R.drawable.shape_edit_radius_gray);
            textView.setMaxLines(1);
            textView.setMaxEms(6);
            textView.setEllipsize(TextUtils.TruncateAt.END);
            textView.setText(s);
            tvClick(textView, s);
            wordWrapView.addView(textView);
        }


        // The case-history area opens the order in the "0" user mode whatever the order status.
        helper.setOnClickListener(R.id.layout_bl, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != mCallBack) {
                    mCallBack.goOrder(item.getOrderId() + "", "0");
                }
            }
        });


        // Step 2 always shows the patient name and the time the order was added. Step 3 may
        // replace the name with a status text.
        helper.setText(R.id.tv_order2_str1, item.getPatientName());
        helper.setOnClickListener(R.id.tv_order_next2, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != mCallBack) {

                }
            }
        });
        helper.setText(R.id.tv_order2_str2, item.getOrderAddTime());


        // Step 3 is done once a first-review time exists. Otherwise statuses 6 and 5 replace the
        // step-2 caption, because step 2 is the last step reached. Each step's action is cleared
        // first, as a reused row may still carry the one of another order.
        helper.setOnClickListener(R.id.tv_order_next3, null);
        if (!TextUtils.isEmpty(item.getFirstDoctorCheckTime())) {//判断一诊审核
            helper.setText(R.id.tv_order3_str1, item.getFirstDoctorName());
            helper.setText(R.id.tv_order3_str2, item.getFirstDoctorCheckTime());
            helper.setTextColor(R.id.tv_order_next3, context.getResources().getColor(R.color.blue));
            helper.setImageResource(R.id.img_order_3, R.mipmap.ok);
            helper.setImageResource(R.id.img_line3, R.mipmap.wode_line1);
            isNext = true;
        } else {//一诊审核
            helper.setText(R.id.tv_order3_str1, "");
            helper.setText(R.id.tv_order3_str2, "");
            helper.setImageResource(R.id.img_order_3, R.mipmap.ok2);
            helper.setTextColor(R.id.tv_order_next3, context.getResources().getColor(R.color.color_666666));
            helper.setImageResource(R.id.img_line3, R.mipmap.wode_line2);
            if (item.getOrderStatus() == 6) {
                helper.setText(R.id.tv_order2_str1, "订单异常");
            }
            if (item.getOrderStatus() == 5) {
                helper.setText(R.id.tv_order2_str1, "待退款");
            }
            // Only at status 2, and only when the logged-in user is the first doctor, does step 3
            // turn yellow with an orange label. Tapping it then opens goBingLi.
            if (item.getOrderStatus() == 2) {
                // Appending "" turns the numeric first-doctor id into a string, so that it can be
                // compared with the stored user id. For example, id 42 becomes "42" and matches a
                // stored "42".
                if (SharedPreferencesUtils.getUserId().equals(item.getFirstDoctorId() + "")) {//是一诊审核
                    helper.setImageResource(R.id.img_order_3, R.mipmap.circle_yellow);
                    helper.setTextColor(R.id.tv_order_next3, context.getResources().getColor(R.color.orange));
                    helper.setOnClickListener(R.id.tv_order_next3, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (null != mCallBack) {
                                mCallBack.goBingLi(item.getOrderId() + "");
                            }
                        }
                    });
                }
            }
            // Step 3 is not done, so steps 4 to 7 all render as pending.
            isNext = false;
        }

        // Once the order is at status 6 or 5, the last completed step shows the status text in
        // place of the doctor name. Clearing isNext makes every later step render as pending. The
        // same pair of checks follows each step.
        if (isNext && item.getOrderStatus() == 6) {
            helper.setText(R.id.tv_order3_str1, "订单异常");
            isNext = false;
        }

        if (isNext && item.getOrderStatus() == 5) {
            helper.setText(R.id.tv_order3_str1, "待退款");
            isNext = false;
        }


        helper.setOnClickListener(R.id.tv_order_next4, null);
        // Step 4 counts as done only when step 3 is done and a second-doctor selection time
        // exists. Otherwise, with step 3 done, status 3 and the user among the second doctors, the
        // step turns yellow and opens goOrder in the "1" user mode.
        if (!isNext || TextUtils.isEmpty(item.getSecondDoctorSelectTime())) {//二诊选择
            helper.setText(R.id.tv_order4_str1, "");
            helper.setText(R.id.tv_order4_str2, "");
            helper.setTextColor(R.id.tv_order_next4, context.getResources().getColor(R.color.color_666666));
            helper.setImageResource(R.id.img_order_4, R.mipmap.ok2);
            helper.setImageResource(R.id.img_line4, R.mipmap.wode_line2);
            if (isNext) {//判断二诊按钮
                if (item.getOrderStatus() == 3) {
                    if (idLIst.contains(SharedPreferencesUtils.getUserId())) {//是这二诊医生
                        helper.setTextColor(R.id.tv_order_next4, context.getResources().getColor(R.color.orange));
                        helper.setImageResource(R.id.img_order_4, R.mipmap.circle_yellow);
                        helper.setOnClickListener(R.id.tv_order_next4, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (null != mCallBack) {
                                    mCallBack.goOrder(item.getOrderId() + "", "1");
                                }
                            }
                        });
                    }
                }
            }
            // A step 4 that is pending ends the chain for steps 5 to 7.
            isNext = false;
        } else {

            helper.setText(R.id.tv_order4_str1, item.getSecondDoctorName());
            helper.setText(R.id.tv_order4_str2, item.getSecondDoctorSelectTime());
            helper.setTextColor(R.id.tv_order_next4, context.getResources().getColor(R.color.blue));
            helper.setImageResource(R.id.img_order_4, R.mipmap.ok);
            helper.setImageResource(R.id.img_line4, R.mipmap.wode_line1);
            // Keeps the chain going, so step 5 is judged next.
            isNext = true;
        }

        if (isNext && item.getOrderStatus() == 6) {
            helper.setText(R.id.tv_order4_str1, "订单异常");
            isNext = false;
        }

        if (isNext && item.getOrderStatus() == 5) {
            helper.setText(R.id.tv_order4_str1, "待退款");
            isNext = false;
        }


        helper.setOnClickListener(R.id.tv_order_next5, null);
        // Step 5 is done when step 4 is done and the second-doctor opinion time exists. While it
        // is pending at status 4, a second doctor can tap it to write the report with type 0.
        if (!isNext || TextUtils.isEmpty(item.getSecondDoctorIdeaTime())) {//二诊出报告
            helper.setText(R.id.tv_order5_str1, "");
            helper.setText(R.id.tv_order5_str2, "");
            helper.setTextColor(R.id.tv_order_next5, context.getResources().getColor(R.color.color_666666));
            helper.setImageResource(R.id.img_order_5, R.mipmap.ok2);
            helper.setImageResource(R.id.img_line5, R.mipmap.wode_line2);
            if (isNext) {//判断二诊出报告按钮
                if (item.getOrderStatus() == 4) {
                    if (idLIst.contains(SharedPreferencesUtils.getUserId())) {//是这二诊医生
                        helper.setTextColor(R.id.tv_order_next5, context.getResources().getColor(R.color.orange));
                        helper.setImageResource(R.id.img_order_5, R.mipmap.circle_yellow);
                        helper.setOnClickListener(R.id.tv_order_next5, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (null != mCallBack) {
                                    mCallBack.goChuBaoGao(item.getOrderId() + "", "", 0);
                                }
                            }
                        });
                    }
                }
            }
            // Step 5 is not done, so steps 6 and 7 render as pending and the first doctor gets no
            // report action at step 6.
            isNext = false;
        } else {

            helper.setText(R.id.tv_order5_str1, item.getSecondDoctorName());
            helper.setText(R.id.tv_order5_str2, item.getSecondDoctorIdeaTime());
            helper.setTextColor(R.id.tv_order_next5, context.getResources().getColor(R.color.blue));
            helper.setImageResource(R.id.img_order_5, R.mipmap.ok);
            helper.setImageResource(R.id.img_line5, R.mipmap.wode_line1);
            // After the report time exists, only a second doctor gets a tap action. It uses type 2
            // when reportStatus is below 3 and TimeUtils.isXiuDingBaoGao accepts the opinion time;
            // otherwise it opens the report view.
            if (idLIst.contains(SharedPreferencesUtils.getUserId())) {//是这二诊医生
                helper.setOnClickListener(R.id.tv_order_next5, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (null != mCallBack) {
                            if (item.getReportStatus() < 3 && TimeUtils.isXiuDingBaoGao(item.getSecondDoctorIdeaTime())) {
                                mCallBack.goChuBaoGao(item.getOrderId() + "", "", 2);
                            } else {
                                mCallBack.goBaoGao(item.getOrderId() + "");
                            }
                        }
                    }
                });
            }
            isNext = true;
        }

        if (isNext && item.getOrderStatus() == 6) {
            helper.setText(R.id.tv_order5_str1, "订单异常");
            isNext = false;
        }

        if (isNext && item.getOrderStatus() == 5) {
            helper.setText(R.id.tv_order5_str1, "待退款");
            isNext = false;
        }

        // The else branch leaves isNext unchanged, so an unread report still allows the later
        // checks to run.
        if (isNext && !TextUtils.isEmpty(item.getReportReadTime())) {//患者 查看报告
            helper.setText(R.id.tv_order6_str2, item.getReportReadTime());
            helper.setTextColor(R.id.tv_order_next6, context.getResources().getColor(R.color.blue));
            helper.setImageResource(R.id.img_order_6, R.mipmap.ok);
            helper.setImageResource(R.id.img_line6, R.mipmap.wode_line1);
            helper.setText(R.id.tv_order6_str1, item.getPatientName());
        } else {
            helper.setText(R.id.tv_order6_str2, "");
            helper.setTextColor(R.id.tv_order_next6, context.getResources().getColor(R.color.color_666666));
            helper.setImageResource(R.id.img_order_6, R.mipmap.ok2);
            helper.setImageResource(R.id.img_line6, R.mipmap.wode_line2);
            helper.setText(R.id.tv_order6_str1, "");
        }

        if (isNext && item.getOrderStatus() == 6) {
            helper.setText(R.id.tv_order6_str1, "订单异常");
            isNext = false;
        }

        if (isNext && item.getOrderStatus() == 5) {
            helper.setText(R.id.tv_order6_str1, "待退款");
            isNext = false;
        }

        // Reaching here with isNext true means step 5 is done and the status is neither 6 nor 5.
        // The first doctor can then open the report even before the patient reads it.
        helper.setOnClickListener(R.id.tv_order_next6, null);
        if (isNext) {
            if (SharedPreferencesUtils.getUserId().equals(item.getFirstDoctorId() + "")) {//判断查看报告
                helper.setOnClickListener(R.id.tv_order_next6, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (null != mCallBack) {
                            mCallBack.goBaoGao(item.getOrderId() + "");
                        }
                    }
                });
            }
        }

        // Step 7 shows the payout time and payCost only if steps 3 to 5 are done, the status is
        // neither 6 nor 5, and a payout time exists.
        if (isNext && !TextUtils.isEmpty(item.getDevideMoneyTime())) {//判断分成
            helper.setText(R.id.tv_order7_str2, item.getDevideMoneyTime());
            helper.setTextColor(R.id.tv_order_next7, context.getResources().getColor(R.color.blue));
            helper.setImageResource(R.id.img_order_7, R.mipmap.ok);
            helper.setText(R.id.tv_order7_str1, item.getPayCost() + "");//金额
        } else {
            helper.setImageResource(R.id.img_order_7, R.mipmap.ok2);
            helper.setTextColor(R.id.tv_order_next7, context.getResources().getColor(R.color.color_666666));
            helper.setText(R.id.tv_order7_str2, "");
            helper.setText(R.id.tv_order7_str1, "");
        }

        // These last checks change only the step 7 caption. Nothing reads isNext again in this
        // row, and the next row resets it at step 3.
        if (isNext && item.getOrderStatus() == 6) {
            helper.setText(R.id.tv_order7_str1, "订单异常");
            isNext = false;
        }

        if (isNext && item.getOrderStatus() == 5) {
            helper.setText(R.id.tv_order7_str1, "待退款");
            isNext = false;
        }


    }

    /**
     * Attaches a tap handler that shows the chip's full label as a toast, since the chip itself
     * may be cut off.
     */
    private void tvClick(TextView textView, final String str) {
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ToastUtils.showToast(str);
            }
        });
    }
}
