/*
 * Paints the status bar white and requests dark icons; setSystemUiVisibility replaces the decor
 * view's other visibility flags rather than adding to them.
 */
package com.talvonex.hry.utils;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;

public class StatusBarUtils {

    public static void setWhiteStatusBarAndBlackText(Activity activity) {
        activity.getWindow().setStatusBarColor(Color.WHITE);
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
