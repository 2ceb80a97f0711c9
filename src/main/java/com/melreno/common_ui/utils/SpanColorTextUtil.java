/*
 * Colors one character range of a string and sets the result on a TextView.
 */
package com.melreno.common_ui.utils;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

/**
 * 文字中 [start, end) 一段着色。
 */
public class SpanColorTextUtil {

    public static void setColorStringToTv(TextView textView, String text, int color, int start, int end) {
        SpannableString spannableString = new SpannableString(text);
        // Offsets are character indices with end exclusive; indices out of range throw.
        // EXCLUSIVE_EXCLUSIVE keeps the color from spreading to text inserted at either edge.
        spannableString.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannableString);
    }
}
