/*
 * Runs the BaseActivity startup order and then, when the activity is recreated with a saved tag,
 * calls showFragment so the subclass can find or rebuild that fragment and switch to it.
 * switchContent records both the shown fragment and its tag. Only the tag goes into the saved
 * state, because the field holding the fragment does not survive recreation. Analytics use the
 * library's fragment-activity calls rather than page names.
 */
package com.altanex.all.app;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.altanex.utils.UmengStatisticsUtils;

import butterknife.ButterKnife;

/**
 * Base of the screens that swap fragments in one container: getContentId() is that container in
 * getContentLayout(); switchContent shows one fragment there under its tag and hides the one
 * shown before. showFragment(tag) is asked to show the tagged fragment again when the activity is
 * recreated.
 */
public abstract class BaseFragmentActivity extends FragmentActivity {
    private static final String STATE_CURRENT_TAG = "base_fragment_activity_current_tag";

    protected Context mContext;
    private ProgressDialog progressDialog;
    private Fragment currentFragment;
    private String currentTag;

    protected abstract int getContentLayout();

    protected abstract int getContentId();

    protected abstract void preInitData(Bundle savedInstanceState);

    protected abstract void showFragment(String tag);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(getContentLayout());
        ButterKnife.bind(this);
        preInitData(savedInstanceState);
        // showFragment runs after preInitData so the subclass's views and fragments are ready
        // before it is asked to show one. On a first start there is no bundle and nothing is shown
        // here.
        if (savedInstanceState != null && savedInstanceState.getString(STATE_CURRENT_TAG) != null) {
            showFragment(savedInstanceState.getString(STATE_CURRENT_TAG));
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // currentTag is null until the first switch, and a stored null is skipped by the restore
        // check in onCreate.
        outState.putString(STATE_CURRENT_TAG, currentTag);
    }

    @Override
    protected void onResume() {
        super.onResume();
        UmengStatisticsUtils.onFragmentActivityResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        UmengStatisticsUtils.onFragmentActivityPause(this);
    }

    @Override
    protected void onDestroy() {
        dismisDialog();
        super.onDestroy();
    }

    protected void switchContent(Fragment fragment, String tag) {
        // Asking for the fragment already shown does nothing and leaves currentTag unchanged.
        if (fragment == currentFragment) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (currentFragment != null) {
            transaction.hide(currentFragment);
        }
        // A fragment added before is shown again instead of being added twice under the same tag.
        if (fragment.isAdded()) {
            transaction.show(fragment);
        } else {
            // getContentId() must name a container inside getContentLayout(), or the add has
            // nowhere to go.
            transaction.add(getContentId(), fragment, tag);
        }
        transaction.commitAllowingStateLoss();
        currentFragment = fragment;
        currentTag = tag;
    }

    public void showDialog(String message) {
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
}
