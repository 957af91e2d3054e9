/*
 * Gives every screen one startup order (layout, view binding, then preInitData), analytics page
 * tracking under the concrete class name, one reusable progress dialog and shortcuts for starting
 * activities by class.
 */
package com.altanex.all.app;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.altanex.utils.UmengStatisticsUtils;

import butterknife.ButterKnife;

/**
 * Base of the app's screens: sets the layout from getContentLayout(), binds the views, then calls
 * preInitData with the saved state.
 */
public abstract class BaseActivity extends FragmentActivity {
    public Context mContext;
    private ProgressDialog progressDialog;

    protected abstract int getContentLayout();

    protected abstract void preInitData(Bundle savedInstanceState);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before the layout so preInitData and anything it calls can use mContext.
        mContext = this;
        setContentView(getContentLayout());
        // Binding needs the layout in place, so it follows setContentView, and bound views are
        // ready when preInitData runs.
        ButterKnife.bind(this);
        preInitData(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // getSimpleName gives each subclass its own page name, and onPause reports the same name
        // so each resume has a matching pause.
        UmengStatisticsUtils.onResume(this, getClass().getSimpleName());
    }

    @Override
    protected void onPause() {
        super.onPause();
        UmengStatisticsUtils.onPause(this, getClass().getSimpleName());
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before the activity goes so it is not left attached to a
        // finished window.
        dismisDialog();
        super.onDestroy();
    }

    public void showDialog(String message) {
        // Created once and reused, so a second showDialog only replaces the message on the same
        // dialog.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setCanceledOnTouchOutside(false);
        }
        progressDialog.setMessage(message);
        progressDialog.show();
    }

    public void dismisDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public void startActivity(Class<?> cls) {
        startActivity(cls, null);
    }

    public void startActivity(Class<?> cls, Bundle extras) {
        Intent intent = new Intent(this, cls);
        // A null bundle starts the screen with no extras.
        if (extras != null) {
            intent.putExtras(extras);
        }
        startActivity(intent);
    }

    public void startActivityForResult(Class<?> cls, int requestCode) {
        startActivityForResult(new Intent(this, cls), requestCode);
    }

    /**
     * The bank's service contract is in force, as the user-info answer last said.
     */
    public boolean bankContractValid() {
        return AppSettings.getBoolean(AppSettings.bankContractValidKey, false);
    }
}
