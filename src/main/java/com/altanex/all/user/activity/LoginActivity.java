/*
 * Launch screen that puts LoginFragment in fl_content on a fresh start and leaves fragment
 * switching otherwise empty.
 */
package com.altanex.all.user.activity;

import android.os.Bundle;

import com.altanex.all.app.BaseFragmentActivity;
import com.altanex.all.user.fragment.LoginFragment;
import com.app.all.R;

/**
 * Launcher: hosts LoginFragment, which opens the main screen of the app variant after login.
 */
public class LoginActivity extends BaseFragmentActivity {
    private static final String TAG_LOGIN = "FRAGMENT_LOGIN";

    @Override
    protected int getContentLayout() {
        return R.layout.activity_login;
    }

    @Override
    protected int getContentId() {
        return R.id.fl_content;
    }

    @Override
    protected void preInitData(Bundle savedInstanceState) {
        // After recreation the restored fragment is kept; switching again would add a second login
        // fragment.
        if (savedInstanceState == null) {
            switchContent(new LoginFragment(), TAG_LOGIN);
        }
    }

    /**
     * Left empty: this screen shows only the login fragment.
     */
    @Override
    protected void showFragment(String tag) {
    }
}
