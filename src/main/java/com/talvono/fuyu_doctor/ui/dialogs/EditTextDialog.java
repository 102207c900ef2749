/*
 * Bottom-anchored, full-width input dialog for sending a message. The send button passes trimmed,
 * non-empty text to OnEditDialogCallback.onSend, and onStop reports whatever text remains through
 * onDismiss. setHint and setText are ignored until onCreate has bound the field, and showKeyboard
 * needs the field too, so callers show the dialog before using them.
 */
package com.talvono.fuyu_doctor.ui.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.talvono.fuyu_doctor.R;
import com.talvono.fuyu_doctor.utils.ToastUtils;

/***
 * 编辑框
 */
public class EditTextDialog extends Dialog {


    private Activity activity;
    private EditText et;
    private TextView tvSend;
    /**
     * Looked up again on each showKeyboard run rather than once.
     */
    private InputMethodManager imm;
    private OnEditDialogCallback callback;

    public EditTextDialog(Activity activity, OnEditDialogCallback onEditDialogCallback) {
        super(activity, R.style.Dialog);
        this.activity = activity;
        this.callback = onEditDialogCallback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_live_edittext);
        setDialogStyle(activity);
        et = findViewById(R.id.et_live_chat_dl);
        tvSend = findViewById(R.id.tv_send);

        tvSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = et.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    ToastUtils.showToast("发送内容不能为空");
                    return;
                }
                if (callback != null)
                    callback.onSend(content);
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

    public void setText(String hintMessage) {
        if (et != null) {
            et.setText(hintMessage);
            // Moves the cursor to the end of the new text; for null or empty text no selection is
            // set.
            if (hintMessage != null && hintMessage.length() > 0)
                et.setSelection(hintMessage.length());
        }
    }

    //显示键盘
    public void showKeyboard() {
        // Focus and the soft keyboard are requested 100 ms later on the field's thread; et is
        // dereferenced immediately, so this must follow show().
        et.postDelayed(new Runnable() {
            @Override
            public void run() {
                et.setFocusable(true);
                et.setFocusableInTouchMode(true);
                et.requestFocus();
                imm = (InputMethodManager) activity
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(et, 0);
            }
        }, 100);

    }

    /**
     * Runs each time the dialog stops, including after a send. Because send clears the field
     * first, onDismiss then receives an empty string; closing any other way hands back the unsent
     * draft.
     */
    @Override
    protected void onStop() {
        if (callback != null)
            callback.onDismiss(et.getText().toString().trim());
    }


    private void setDialogStyle(Context context) {
        this.getWindow().setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;//设置对话框的宽
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;//设置对话框的高
        getWindow().setAttributes(lp);
    }


    @Override
    public void show() {
        // The window width is set to the display width before super.show(). On the first show,
        // super.show() runs onCreate, whose setDialogStyle then sets MATCH_PARENT, so either way
        // the dialog spans the screen.
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        //设置Dialog布局从底部弹出
        window.setWindowAnimations(R.style.Dialog);
        Display display = activity.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = display.getWidth();
        getWindow().setAttributes(lp);


        super.show();
    }

    public interface OnEditDialogCallback {
        void onSend(String str);

        void onDismiss(String str);
    }
}
