/*
 * InputFilter that assembles the text the field would hold after the edit: the kept text before
 * the replaced range, the new input, and the kept text after it. It accepts, rewrites or rejects
 * the input by matching that result against AMOUNT.
 */
package com.talvono.fuyu_doctor.widget;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Pattern;

/**
 * 金额输入过滤：只允许数字和一个小数点，小数点后最多两位，整数部分不以多余的 0 开头。
 * 开头输入的 "." 变成 "0."；粘贴或设置的文字里多出的小数位被截掉；其它不合这些规则的输入被拒绝，输入框保持原样。
 */
public class CashierInputFilter implements InputFilter {

    /**
     * 小数点后最多位数
     */
    private static final int POINT_LENGTH = 2;

    /**
     * The integer part is 0 or starts with 1–9, and the fraction allows zero to POINT_LENGTH
     * digits, so "12." and "0.5" pass while "012" and "1.234" fail.
     */
    private static final Pattern AMOUNT = Pattern.compile("^(0|[1-9]\\d*)(\\.\\d{0," + POINT_LENGTH + "})?$");

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String before = dest.subSequence(0, dstart).toString();
        String after = dest.subSequence(dend, dest.length()).toString();
        String input = source.subSequence(start, end).toString();
        // For example, deleting the 0 of "0." would leave ".", so the 0 is put back.
        if (input.length() == 0) {
            // 删除：只拦下会剩下单独一个小数点的删除
            return ".".equals(before + after) ? dest.subSequence(dstart, dend) : null;
        }
        String text = input;
        // Applies only at the field's start, so "." typed into an empty field becomes "0.".
        if (dstart == 0 && input.startsWith(".")) {
            text = "0" + input;
        }
        if (isAmount(before + text + after)) {
            // null keeps the input unchanged; returning text substitutes the rewritten form.
            return text.equals(input) ? null : text;
        }
        // 多出的小数位截掉，如 "0.30000000000000004" 成为 "0.30"
        for (int n = text.length() - 1; n > 0; n--) {
            String part = text.substring(0, n);
            if (text.substring(n).matches("\\d+") && (before + part).contains(".") && isAmount(before + part + after)) {
                return part;
            }
        }
        // Returning the replaced range puts back whatever the edit would have removed, so the
        // field stays unchanged.
        return dest.subSequence(dstart, dend);
    }

    private static boolean isAmount(String text) {
        return text.length() == 0 || AMOUNT.matcher(text).matches();
    }
}
