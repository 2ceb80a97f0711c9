/*
 * Masks ID card and phone numbers by keeping a head and a tail and replacing the middle with
 * stars. Both public methods use hideMiddle with the same 3 and 4 split.
 */
package com.melreno.common_ui.utils;

import android.text.TextUtils;

/**
 * 身份证号、手机号的脱敏显示。空值原样返回，由调用方显示提示文字。
 */
public class UIInfoDisplayUtil {

    /**
     * 保留前 3 位和后 4 位，例如 110***********1234。
     */
    public static String getIdCardHidden(String idCard) {
        return hideMiddle(idCard, 3, 4);
    }

    /**
     * 保留前 3 位和后 4 位，例如 138****5678。
     */
    public static String getPhoneHidden(String phone) {
        return hideMiddle(phone, 3, 4);
    }

    private static String hideMiddle(String text, int head, int tail) {
        // Null, empty or short values are returned unmasked: with a 3 and 4 split, anything of
        // seven characters or fewer has nothing left to hide.
        if (TextUtils.isEmpty(text) || text.length() <= head + tail) {
            return text;
        }
        StringBuilder builder = new StringBuilder(text.substring(0, head));
        // Writes one star per hidden character, so the length is kept: 11 digits give 3 digits, 4
        // stars and 4 digits.
        for (int i = head; i < text.length() - tail; i++) {
            builder.append('*');
        }
        return builder.append(text.substring(text.length() - tail)).toString();
    }
}
