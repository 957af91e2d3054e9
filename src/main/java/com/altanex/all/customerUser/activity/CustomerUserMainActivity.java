/*
 * Hosts the two customer-user tabs in the fl_content container. preInitData creates one home
 * fragment and one mine fragment, shows home, then requests the user's info. Later radio clicks
 * swap those same two instances in through switchContent under fixed tags. The info reply is only
 * written to AppSettings, so nothing on this screen changes when it arrives.
 */
package com.altanex.all.customerUser.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.VolleyError;
import com.android.volley.ext.ResponseError;
import com.android.volley.ext.ResponseSuccess;
import com.app.all.R;
import com.altanex.all.app.AppSettings;
import com.altanex.all.app.BaseFragmentActivity;
import com.altanex.all.customerUser.fragment.CustomerUserHomeFragment;
import com.altanex.all.customerUser.fragment.CustomerUserMineFragment;
import com.altanex.all.vo.user.UserInfoGet;

/**
 * Main screen of the customer-user app: two tabs, the device list (shown first) and mine.
 */
public class CustomerUserMainActivity extends BaseFragmentActivity implements View.OnClickListener {

    @BindView(R.id.btn_home)
    RadioButton btn_home;
    @BindView(R.id.btn_mine)
    RadioButton btn_mine;

    /**
     * Created once in preInitData and reused on every tab switch, so each tab keeps the same
     * fragment instance.
     */
    private Fragment homeFragment;
    private Fragment mineFragment;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_customer_user_main;
    }

    @Override
    protected int getContentId() {
        return R.id.fl_content;
    }

    @Override
    protected void preInitData(Bundle savedInstanceState) {
        btn_home.setOnClickListener(this);
        btn_mine.setOnClickListener(this);
        homeFragment = new CustomerUserHomeFragment();
        mineFragment = new CustomerUserMineFragment();
        // Home is shown before the user-info request starts, so the first tab does not wait on the
        // network.
        switchContent(homeFragment, "FRAGMENT_HOME");
        // The answer goes to the two callbacks named by these strings.
        new UserInfoGet().request(this, "respUserInfoSuccess", "respUserInfoError");
    }

    /**
     * Failures are ignored, so the stored name and avatar keep whatever values they had before.
     */
    @ResponseError(name = "respUserInfoError")
    void respUserInfoError(VolleyError error) {

    }

    /**
     * Stores the name and avatar that the mine tab shows.
     */
    @ResponseSuccess(name = "respUserInfoSuccess")
    void respUserInfoSuccess(String result) {
        try {
            JSONObject object = JSON.parseObject(result);
            // getInteger returns a boxed value, so a reply without "code" throws when it is
            // unboxed and ends in the catch without storing anything.
            if (object.getInteger("code") == 0) {
                AppSettings.putString("userName", object.getJSONObject("data").getString("name"));
                AppSettings.putString(AppSettings.HEADER_KEY, object.getJSONObject("data").getString("header"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void showFragment(String tag) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_home:
                switchContent(homeFragment, "FRAGMENT_HOME");
                break;
            case R.id.btn_mine:
                switchContent(mineFragment, "FRAGMENT_MINE");
                break;
        }
    }
}
