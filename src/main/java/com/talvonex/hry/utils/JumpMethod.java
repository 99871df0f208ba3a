/*
 * Opens url through an ACTION_VIEW intent when it is non-empty, so the system picks the app that
 * handles it; a null or empty url does nothing.
 */
package com.talvonex.hry.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.talvonex.hry.enty.HomeData;

public class JumpMethod {

    public static void jump(Activity activity, String viewType, String isNeedLogin, String skipUIIdentifier,
                            String url, String name, String img, String content, String shopType, String fnuoId,
                            String startPrice, String endPrice, String commission, String goodsSales, String keyword,
                            String goodsTypeName, String showTypeStr, HomeData homeData, String jsonInfo) {
        if (!TextUtils.isEmpty(url)) activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
