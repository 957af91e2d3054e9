/*
 * Adds no members, so all its behavior comes from Umeng's WXCallbackActivity.
 */
package com.altanex.all.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {
}
