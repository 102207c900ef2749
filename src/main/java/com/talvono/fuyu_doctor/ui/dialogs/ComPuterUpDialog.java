/*
 * Shows an editable text field in a dialog 80% of the screen wide, and the copy button copies the
 * field's trimmed text to the clipboard through PromptManager. onCreate binds the views and
 * listeners, so setContent only takes effect once the dialog has been shown; earlier calls are
 * dropped by the null check.
 */
package com.talvono.fuyu_doctor.ui.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.talvono.fuyu_doctor.R;
import com.talvono.fuyu_doctor.utils.PromptManager;
import com.talvono.fuyu_doctor.utils.ScreenUtils;
import com.talvono.fuyu_doctor.utils.ToastUtils;

/**
 * 可复制内容的弹出框
 */
public class ComPuterUpDialog extends Dialog {

    private Context context;
    private TextView tv_close;
    private TextView tvCopy;
    private EditText text;

    public ComPuterUpDialog(Context context) {
        super(context, R.style.Dialog);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_computer_up);
        setDialogStyle(context);

        tvCopy = findViewById(R.id.tv_dialog_copy);
        tv_close = findViewById(R.id.tv_dialog_close);
        text = findViewById(R.id.et_content);


        tvCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = text.getText().toString().trim();
                // Blank or whitespace-only text is ignored: nothing is copied and the dialog stays
                // open.
                if (content.length() > 0) {
                    // The toast and dismiss happen only when copy reports success; on failure the
                    // dialog stays open with its text.
                    if (PromptManager.copy(context, content)) {
                        ToastUtils.showToast("复制成功");
                        dismiss();
                    }
                }
            }
        });

        tv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void setContent(String content) {
        if (text != null)
            text.setText(content);
    }

    private void setDialogStyle(Context context) {
        int width = ScreenUtils.getScreenWidth(context);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Example: on a 1080-pixel-wide screen the dialog is 864 pixels wide, and the cast
        // truncates any fraction.
        lp.width = (int) (width * 0.8);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;//设置对话框的高
        getWindow().setAttributes(lp);
    }
}
