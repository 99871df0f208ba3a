package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.os.Bundle;

/** Plain stand-in for the share SDK's WeChat callback (not served): takes WeChat's intent, shares nothing. */
public class WXCallbackActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
