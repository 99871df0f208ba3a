/*
 * Turns a NetAccess result into a yes or no: true only when an answer arrived and its success key
 * is the string "1"; otherwise it shows a short toast and returns false.
 */
package com.talvonex.hry.network;

import android.content.Context;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.android.volley.VolleyError;

public class NetResult {

    /** Answers are {"success":"1","data":...} or carry a "msg". */
    public static boolean isSuccess(Context context, boolean isSuccess, String result, VolleyError error) {
        // A transport failure toasts the error's toString text.
        String msg = String.valueOf(error);
        if (isSuccess) {
            JSONObject object = JSONObject.parseObject(result);
            if ("1".equals(object.getString("success"))) return true;
            msg = object.getString("msg");
        }
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        return false;
    }
}
