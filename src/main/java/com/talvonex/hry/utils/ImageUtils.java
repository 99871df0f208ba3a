/*
 * Fetches a picture by URL on the shared NetAccess queue and puts it in an ImageView or a view's
 * background. load passes 0 as both maximum sizes, so Volley decodes at full size in ARGB_8888,
 * and with no error listener a failed load leaves the view as it was.
 */
package com.talvonex.hry.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import com.android.volley.Response;
import com.android.volley.toolbox.ImageRequest;
import com.talvonex.hry.network.NetAccess;

public class ImageUtils {

    public static void setImage(Context context, String url, ImageView view) {
        load(context, url, view::setImageBitmap);
    }

    public static void setViewBg(Context context, String url, View view) {
        load(context, url, bitmap -> view.setBackground(new BitmapDrawable(view.getResources(), bitmap)));
    }

    private static void load(Context context, String url, Response.Listener<Bitmap> listener) {
        NetAccess.queue(context).add(new ImageRequest(url, listener, 0, 0, null, Bitmap.Config.ARGB_8888, null));
    }
}
