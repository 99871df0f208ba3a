/*
 * Inherits all behaviour from Umeng's WXCallbackActivity and adds no members.
 */
package com.selnoro.www.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {
}
