/*
 * Contact page built from the system config kept in AppSettings, parsed as a JSON array of
 * SystemConfig entries. Each entry whose key type matches one of three constants fills the
 * telephone, address or email view. Other types are ignored, and for a repeated type the later
 * entry wins. A tap on the telephone view dials what it shows.
 */
package com.altanex.all.user.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.app.all.R;
import com.altanex.all.app.AppSettings;
import com.altanex.all.app.BaseActivity;
import com.altanex.dao.entity.SystemConfig;

import java.util.List;

/**
 * Shows the contact telephone, address and email from the stored system config; a tap on the
 * telephone opens the dialer with it.
 */
public class ContactUsActivity extends BaseActivity {

    ImageView iv_back;
    TextView tv_telphone;
    TextView tv_address;
    TextView tv_email;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_contact_us;
    }

    @Override
    protected void preInitData(Bundle savedInstanceState) {
        iv_back = findViewById(R.id.iv_back);
        tv_telphone = findViewById(R.id.tv_telphone);
        tv_address = findViewById(R.id.tv_address);
        tv_email = findViewById(R.id.tv_email);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        String config = AppSettings.getValue(AppSettings.SYSTEM_CONFIG_KEY);
        // With no stored config the three views keep their layout text.
        if (!TextUtils.isEmpty(config)) {
            List<SystemConfig> configs = JSON.parseArray(config, SystemConfig.class);
            if (configs != null) {
                for (SystemConfig item : configs) {
                    if (SystemConfig.type_contacts_telphone.equals(item.getKeyType())) {
                        tv_telphone.setText(item.getKeyValue());
                    } else if (SystemConfig.type_contacts_address.equals(item.getKeyType())) {
                        tv_address.setText(item.getKeyValue());
                    } else if (SystemConfig.type_contacts_email.equals(item.getKeyType())) {
                        tv_email.setText(item.getKeyValue());
                    }
                }
            }
        }
        tv_telphone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the number back from the view, so it dials whatever the config loop put
                // there.
                String phone = tv_telphone.getText().toString().trim();
                if (!TextUtils.isEmpty(phone)) {
                    // ACTION_DIAL only opens the dialer with the number filled in; the user still
                    // places the call.
                    startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
                }
            }
        });
    }
}
