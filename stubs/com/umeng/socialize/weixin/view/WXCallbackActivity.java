/*
 * Stand-in for the Umeng share SDK (WeChat callback screen): there is no WeChat client to answer,
 * so the screen closes as soon as it is created.
 */
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.os.Bundle;

public class WXCallbackActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
