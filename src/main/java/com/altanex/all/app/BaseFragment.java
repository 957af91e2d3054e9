/*
 * Gives fragments the BaseActivity startup order, but inside onCreateView: inflate without
 * attaching, bind to the inflated view, then preInitData before the view is returned. The Unbinder
 * is released in onDestroyView, so bound fields must not be used once the view is gone.
 * switchContent keeps one visible child fragment, tracked in currentChild. The dialog and activity
 * shortcuts use mContext, so they need the fragment attached.
 */
package com.altanex.all.app;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.altanex.utils.UmengStatisticsUtils;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the app's fragments: inflates getContentLayout(), binds the views, then calls
 * preInitData with the saved state. mContext is the host activity from onAttach on.
 */
public abstract class BaseFragment extends Fragment {
    protected Context mContext;
    private ProgressDialog progressDialog;
    private Unbinder unbinder;
    private Fragment currentChild;

    protected abstract int getContentLayout();

    protected abstract void preInitData(Bundle savedInstanceState);

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // false leaves attaching the view to container to the fragment manager.
        View view = inflater.inflate(getContentLayout(), container, false);
        unbinder = ButterKnife.bind(this, view);
        // getView() is still null here because the view is not yet returned, so preInitData works
        // through bound fields.
        preInitData(savedInstanceState);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        UmengStatisticsUtils.fragmentOnResume(getClass().getSimpleName());
    }

    @Override
    public void onPause() {
        super.onPause();
        UmengStatisticsUtils.fragmentOnPause(getClass().getSimpleName());
    }

    @Override
    public void onDestroyView() {
        dismisDialog();
        super.onDestroyView();
        // The null check covers a view that was never created and keeps a second call from
        // unbinding twice.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    public void showDialog(String message) {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(mContext);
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
        Intent intent = new Intent(mContext, cls);
        if (extras != null) {
            intent.putExtras(extras);
        }
        startActivity(intent);
    }

    /**
     * Shows a child fragment in the container under its tag, hiding the child shown before.
     */
    protected void switchContent(Fragment fragment, int containerId, String tag) {
        // Asking for the child already shown does nothing, so no empty transaction is committed.
        if (fragment == currentChild) {
            return;
        }
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        if (currentChild != null) {
            transaction.hide(currentChild);
        }
        // A child added before is shown again with its state instead of being added a second time
        // under the same tag.
        if (fragment.isAdded()) {
            transaction.show(fragment);
        } else {
            transaction.add(containerId, fragment, tag);
        }
        // commitAllowingStateLoss lets a switch made after the state is saved go through, but that
        // switch can be missing when the state is restored.
        transaction.commitAllowingStateLoss();
        // currentChild is a plain field and is not saved, so after recreation the first switch
        // hides nothing.
        currentChild = fragment;
    }

    /**
     * The bank's service contract is in force, as the user-info answer last said.
     */
    protected boolean bankContractValid() {
        return AppSettings.getBoolean(AppSettings.bankContractValidKey, false);
    }
}
