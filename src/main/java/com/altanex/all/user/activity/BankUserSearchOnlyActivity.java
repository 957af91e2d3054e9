/*
 * Screen that hosts FragmentSelectUser in fl_content to pick a bank user. The back button ends it
 * with RESULT_CANCELED, so a caller can tell a cancelled pick from a chosen user.
 */
package com.altanex.all.user.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.app.all.R;
import com.altanex.all.app.BaseActivity;
import com.altanex.all.user.fragment.FragmentSelectUser;

/**
 * Bank user picker: hosts FragmentSelectUser, which returns the tapped user under "BankUser"
 * with RESULT_OK and closes this screen.
 */
public class BankUserSearchOnlyActivity extends BaseActivity {

    ImageView iv_back;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_bank_user_search_only;
    }

    @Override
    protected void preInitData(Bundle savedInstanceState) {
        iv_back = findViewById(R.id.iv_back);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_CANCELED);
                finish();
            }
        });
        // On recreation the fragment manager restores the fragment itself; adding again would
        // stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_content, new FragmentSelectUser())
                    .commit();
        }
    }
}
