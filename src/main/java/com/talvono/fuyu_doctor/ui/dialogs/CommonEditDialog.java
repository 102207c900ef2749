/*
 * Asks for one line of text and hands the trimmed, non-empty result to a CommonEditCallBack when
 * OK is tapped, while cancel only dismisses. The views exist only after onCreate, so setHint has
 * no effect before the dialog is first shown.
 */
package com.talvono.fuyu_doctor.ui.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.talvono.fuyu_doctor.R;
import com.talvono.fuyu_doctor.utils.ToastUtils;

/**
 * 输入文字弹出框，带2个按钮弹出框
 */
public class CommonEditDialog extends Dialog {

    private Context context;
    private Button cancel;
    private Button btnOk;
    private EditText et;
    private CommonEditCallBack callBack;

    public CommonEditDialog(Context context, CommonEditCallBack callBack) {
        super(context, R.style.Dialog);
        this.context = context;
        this.callBack = callBack;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_common_edit);
        et = findViewById(R.id.et_content);
        cancel = findViewById(R.id.btn_common_cancel);
        btnOk = findViewById(R.id.btn_common_ok);


        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = et.getText().toString().trim();
                // Empty or whitespace-only input shows a toast and keeps the dialog open, so the
                // callback never receives an empty string.
                if (TextUtils.isEmpty(content)) {
                    ToastUtils.showToast("内容不能为空");
                    return;
                }
                if (callBack != null)
                    callBack.result(content);
                // The field is cleared after the callback so a reused dialog opens empty; with a
                // null callback the field is still cleared and the dialog dismissed.
                et.setText("");
                dismiss();
            }
        });
    }

    public void setHint(String hintMessage) {
        if (et != null) {
            et.setHint(hintMessage);
        }
    }


    public interface CommonEditCallBack {
        void result(String str);
    }

}
