/*
 * Returns the string unchanged when Color.parseColor accepts it and "#000000" when parsing throws,
 * null included.
 */
package com.talvonex.hry.utils;

import android.graphics.Color;

public class ColorUtils {

    public static String isColorStr(String color) {
        try {
            Color.parseColor(color);
            return color;
        } catch (RuntimeException e) {
            return "#000000";
        }
    }
}
