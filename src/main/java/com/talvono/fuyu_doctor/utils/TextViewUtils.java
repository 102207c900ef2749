/*
 * Builds one styled text from parallel lists: the i-th string gets the i-th color and size, and a
 * tap on it reports i to the listener. All three lists are read by the same index, so colors and
 * sizes need at least as many entries as texts.
 */
package com.talvono.fuyu_doctor.utils;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * 分段设置文字：每段有自己的颜色和字号（sp），点击第 i 段回调 click(i)。
 */
public class TextViewUtils {
    public static void setText(Context context, TextView textView, ArrayList<String> texts,
                               ArrayList<Integer> colors, ArrayList<Float> sizes, final ClickListener listener) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        for (int i = 0; i < texts.size(); i++) {
            final int position = i;
            final int color = colors.get(i);
            // start is the length of the text so far, so each span covers exactly the segment just
            // appended; for example, "ab" then "cde" gives spans 0–2 and 2–5.
            int start = builder.length();
            builder.append(texts.get(i));
            builder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    if (listener != null) {
                        listener.click(position);
                    }
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    // By default ClickableSpan draws text in the link color with an underline;
                    // this overrides both with the segment's color and no underline.
                    ds.setColor(color);
                    ds.setUnderlineText(false);
                }
            }, start, builder.length(), SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The true flag makes the size a dp value, and intValue truncates it, so 14.7 becomes
            // 14.
            builder.setSpan(new AbsoluteSizeSpan(sizes.get(i).intValue(), true), start, builder.length(),
                    SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(builder);
        // Without LinkMovementMethod the TextView would not route taps to the ClickableSpans.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
