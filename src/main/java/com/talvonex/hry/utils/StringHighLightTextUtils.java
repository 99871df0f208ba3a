/*
 * Colors, scales and bolds the first occurrence of key in text; a null or absent key returns the
 * text unstyled, and color must be a string Color.parseColor accepts.
 */
package com.talvonex.hry.utils;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;

public class StringHighLightTextUtils {

    public static CharSequence highlightAndMagnifyWithBold(String text, String key, float scale, String color) {
        SpannableString span = new SpannableString(text);
        int start = key == null ? -1 : text.indexOf(key);
        if (start >= 0) {
            for (Object style : new Object[]{new ForegroundColorSpan(Color.parseColor(color)),
                    new RelativeSizeSpan(scale), new StyleSpan(android.graphics.Typeface.BOLD)}) {
                // For example, text "Balance: 120" with key "120" gives start 9, so all three
                // spans cover 9 to 12.
                span.setSpan(style, start, start + key.length(), 0);
            }
        }
        return span;
    }
}
