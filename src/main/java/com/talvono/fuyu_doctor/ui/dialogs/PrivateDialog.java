/*
 * Privacy consent dialog whose body is built from five text segments, with the two bracketed
 * agreement titles styled blue and larger and made tappable through TextViewUtils. Every outcome
 * reaches ClickCallback as an integer code: 0 and 1 for tapping the first or second title, 2 for
 * refusing and 3 for agreeing. Refusing and agreeing also dismiss the dialog.
 */
package com.talvono.fuyu_doctor.ui.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.talvono.fuyu_doctor.R;
import com.talvono.fuyu_doctor.utils.ClickListener;
import com.talvono.fuyu_doctor.utils.ScreenUtils;
import com.talvono.fuyu_doctor.utils.TextViewUtils;

import java.util.ArrayList;

/**
 * 隐私弹出框
 */
public class PrivateDialog extends Dialog implements ClickListener {

    private Context mContext;
    private TextView tvcontent;
    private TextView tvNO;
    private TextView tvYes;
    private ArrayList<String> str_list;
    private ArrayList<Integer> color_list;
    private ArrayList<Float> text_size_list;
    /**
     * Without a callback neither button does anything, so the dialog cannot be closed from its
     * buttons.
     */
    private ClickCallback callback;

    public PrivateDialog(Context context, ClickCallback callbacks) {
        super(context, R.style.Dialog);
        this.mContext = context;
        this.callback = callbacks;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_private);
        setDialogStyle(mContext);
        tvcontent = findViewById(R.id.tv_content);
        tvYes = findViewById(R.id.tv_yes);
        tvNO = findViewById(R.id.tv_no);

        tvYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    // The dialog is dismissed before the callback runs, so the receiver handles
                    // code 3 with the dialog already closing.
                    dismiss();
                    callback.click(3);//同意
                }
            }
        });
        tvNO.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    dismiss();
                    callback.click(2);//拒绝
                }
            }
        });

        // The three lists are parallel: entry i of each gives the text, color and text size of
        // segment i, so they must keep the same length and order.
        str_list = new ArrayList<>();
        color_list = new ArrayList<>();
        text_size_list = new ArrayList<>();
        str_list.add("欢迎您使用银川雀诊医生端！银川雀诊医生端非常重视您的隐私和个人信息保护，在您使用银川确诊雀诊医生端前，请认真阅读");
        str_list.add("《用户协议》");//1
        str_list.add("及");
        str_list.add("《隐私政策》");//3
        str_list.add("，您同意并接受全部条款后方可开始使用银川雀诊医生端。");

        color_list.add(Color.BLACK);
        color_list.add(Color.BLUE);
        color_list.add(Color.BLACK);
        color_list.add(Color.BLUE);
        color_list.add(Color.BLACK);

        text_size_list.add(18f);
        text_size_list.add(19f);
        text_size_list.add(18f);
        text_size_list.add(19f);
        text_size_list.add(18f);
        // This dialog is passed as the ClickListener, so taps on segments come back through click
        // with the segment's list index.
        TextViewUtils.setText(mContext, tvcontent, str_list, color_list, text_size_list, this);
    }

    @Override
    public void click(int index) {
        if (index == 1) {
            if (callback != null) {
                callback.click(0);
            }
        } else if (index == 3) {
            if (callback != null) {
                callback.click(1);
            }
        }
    }

    private void setDialogStyle(Context context) {
        int width = ScreenUtils.getScreenWidth(context);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = (int) (width * 0.8);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;//设置对话框的高
        getWindow().setAttributes(lp);
    }

    public interface ClickCallback {
        void click(int index);
    }
}
