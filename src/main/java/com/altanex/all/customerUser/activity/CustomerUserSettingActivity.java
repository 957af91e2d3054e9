/*
 * Lets a customer user change their password or log out. changePassword validates the three fields
 * locally, then sends the old and new passwords. respChangePasswd reports the result and, on
 * success, saves the new password and empties the fields. logout clears the saved tokens and
 * restarts at LoginActivity. A loading dialog is shown only while the password request is out, and
 * both callbacks close it.
 */
package com.altanex.all.customerUser.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.android.volley.VolleyError;
import com.android.volley.ext.ResponseError;
import com.android.volley.ext.ResponseSuccess;
import com.app.all.R;
import com.altanex.all.app.AppSettings;
import com.altanex.all.app.BaseActivity;
import com.altanex.all.user.activity.LoginActivity;
import com.altanex.all.utils.ToastUtils;
import com.altanex.all.vo.BaseJzyVO;
import com.altanex.all.vo.customerUser.CustomerUserChangePasswdJzyVO;

import org.json.JSONObject;

/**
 * Customer-user settings: change the password, log out.
 */
public class CustomerUserSettingActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.et_old_password)
    EditText et_old_password;
    @BindView(R.id.et_new_password)
    EditText et_new_password;
    @BindView(R.id.et_confirm_password)
    EditText et_confirm_password;
    @BindView(R.id.tv_submit)
    TextView tv_submit;
    @BindView(R.id.tv_logout)
    TextView tv_logout;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_customer_user_setting;
    }

    @Override
    protected void preInitData(Bundle savedInstanceState) {
        // Only these three views get the click listener; onClick switches on their ids.
        iv_back.setOnClickListener(this);
        tv_submit.setOnClickListener(this);
        tv_logout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_submit:
                changePassword();
                break;
            case R.id.tv_logout:
                logout();
                break;
        }
    }

    private void changePassword() {
        // All three inputs are trimmed, so leading and trailing spaces are never part of a
        // password that is sent or compared.
        String oldPassword = et_old_password.getText().toString().trim();
        String newPassword = et_new_password.getText().toString().trim();
        String confirmPassword = et_confirm_password.getText().toString().trim();
        // The checks run in order and stop at the first failure: empty old, empty new, then
        // mismatch. An empty confirm field with a filled new field ends on the mismatch toast.
        if (TextUtils.isEmpty(oldPassword)) {
            ToastUtils.show(mContext, "请输入原密码");
            return;
        }
        if (TextUtils.isEmpty(newPassword)) {
            ToastUtils.show(mContext, "请输入新密码");
            return;
        }
        if (!newPassword.equals(confirmPassword)) {
            ToastUtils.show(mContext, "两次输入的密码不一致");
            return;
        }
        // Nothing is sent unless all three checks pass. The callback names must match the
        // @ResponseSuccess and @ResponseError annotations below.
        showDialog("正在提交...");
        BaseJzyVO vo = new CustomerUserChangePasswdJzyVO();
        vo.addParameter("oldPassword", oldPassword);
        vo.addParameter("newPassword", newPassword);
        vo.request(this, "respChangePasswd", "errorChangePasswd");
    }

    @ResponseSuccess(name = "respChangePasswd")
    void respChangePasswd(String response) {
        // The dialog is closed first, so it goes away even when parsing the reply fails.
        dismisDialog();
        try {
            JSONObject jsonObject = new JSONObject(response);
            if (jsonObject.getInt("code") == 0) {
                ToastUtils.show(mContext, "密码修改成功");
                // The new password is read from the field again here, so this must run before the
                // fields are cleared on the next lines. If the field was edited while the request
                // was out, the edited text is what gets saved.
                AppSettings.save(AppSettings.passwordKey, et_new_password.getText().toString().trim());
                et_old_password.setText("");
                et_new_password.setText("");
                et_confirm_password.setText("");
            } else {
                ToastUtils.show(mContext, jsonObject.optString("msg"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @ResponseError(name = "errorChangePasswd")
    void errorChangePasswd(VolleyError error) {
        dismisDialog();
        // A network failure leaves the typed fields as they are, so the user can submit again.
        ToastUtils.show(mContext, "网络不给力哦");
    }

    /**
     * Drops the stored token and goes back to the login screen as a new task.
     */
    private void logout() {
        // Tokens are overwritten with empty strings rather than removed.
        AppSettings.save(AppSettings.KEY_ACCESS_TOKEN, "");
        AppSettings.save(AppSettings.KEY_REFRESH_TOKEN, "");
        Intent intent = new Intent(mContext, LoginActivity.class);
        // CLEAR_TASK together with NEW_TASK empties the current task, so Back from the login
        // screen cannot return to the screens behind it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }
}
