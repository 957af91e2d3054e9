/*
 * Hosts OverdueFragment in the fl_content container, with a back button that closes the screen.
 * The fragment is added only on the first creation, and the base class's tab hook is left empty.
 */
package com.altanex.all.overdue.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.app.all.R;
import com.altanex.all.app.BaseFragmentActivity;
import com.altanex.all.overdue.fragment.OverdueFragment;

/**
 * The overdue list (OverdueFragment, as on the main screen's overdue tab) in a screen of its own.
 */
public class OverdueActivity extends BaseFragmentActivity {
    /**
     * Tag under which the fragment is added, so it can be found by that name.
     */
    private static final String TAG_OVERDUE = "FRAGMENT_OVERDUE";

    @BindView(R.id.iv_back)
    ImageView iv_back;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_overdue;
    }

    @Override
    protected int getContentId() {
        return R.id.fl_content;
    }

    @Override
    protected void preInitData(Bundle savedInstanceState) {
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // After the activity is recreated, the saved state already contains the fragment, so
        // adding it again would stack a second copy.
        if (savedInstanceState == null) {
            switchContent(new OverdueFragment(), TAG_OVERDUE);
        }
    }

    @Override
    protected void showFragment(String tag) {
    }
}
