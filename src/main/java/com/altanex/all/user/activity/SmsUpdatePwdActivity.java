/*
 * Password reset by SMS code in two requests: sendVerifyCode asks the server to send a code to the
 * account, then updatePasswd sends account, code and new password. Both requests pick their
 * endpoint in setup from AppConfig.appType, bank user or customer user. While a code is pending,
 * the send button is disabled and a 60-second VerifyCodeTimer runs on it. A network error on the
 * code request re-enables the button and cancels the timer, and onDestroy cancels any timer still
 * running. A successful reset closes the screen.
 */
package com.altanex.all.user.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.android.volley.ext.ResponseError;
import com.android.volley.ext.ResponseSuccess;
import com.app.all.AppConfig;
import com.app.all.R;
import com.altanex.all.app.BaseActivity;
import com.altanex.all.constants.AppConstants;
import com.altanex.all.user.VerifyCodeTimer;
import com.altanex.all.utils.ToastUtils;
import com.altanex.all.vo.BaseJzyVO;
import com.altanex.all.vo.RequestUrl;

import org.json.JSONObject;

/**
 * Resets the password of an account with a code sent by SMS to it. appType picks the bank user or
 * the customer user endpoints, as at login.
 */
public class SmsUpdatePwdActivity extends BaseActivity implements View.OnClickListener {

    ImageView iv_back;
    EditText et_account;
    EditText et_verify_code;
    TextView tv_verify_code;
    EditText et_password;
    EditText et_password_confirm;
    TextView tv_confirm;
    /**
     * Null until the first code request; every use checks for null.
     */
    VerifyCodeTimer countDownTimer;

    /**
     * The endpoint is chosen when the object is built, so appType must be set before the code
     * request is sent.
     */
    static class VerifyCodeJzyVO extends BaseJzyVO {
        @Override
        protected void setup() {
            if (AppConfig.appType == AppConstants.BANK_USER) {
                setUrl(RequestUrl.bank_user_verify_to_update_passwd);
            } else {
                setUrl(RequestUrl.bank_customer_user_verify_to_update_passwd);
            }
        }
    }

    /**
     * Same choice of endpoint as VerifyCodeJzyVO, for the final update request.
     */
    static class UpdatePasswdJzyVO extends BaseJzyVO {
        @Override
        protected void setup() {
            if (AppConfig.appType == AppConstants.BANK_USER) {
                setUrl(RequestUrl.bank_user_verify_update_passwd);
            } else {
                setUrl(RequestUrl.bank_customer_user_verify_update_passwd);
            }
        }
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_sms_update_pwd;
    }

    @Override
    protected void preInitData(Bundle savedInstanceState) {
        iv_back = findViewById(R.id.iv_back);
        et_account = findViewById(R.id.et_account);
        et_verify_code = findViewById(R.id.et_verify_code);
        tv_verify_code = findViewById(R.id.tv_verify_code);
        et_password = findViewById(R.id.et_password);
        et_password_confirm = findViewById(R.id.et_password_confirm);
        tv_confirm = findViewById(R.id.tv_confirm);
        iv_back.setOnClickListener(this);
        tv_verify_code.setOnClickListener(this);
        tv_confirm.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_verify_code:
                sendVerifyCode();
                break;
            case R.id.tv_confirm:
                updatePasswd();
                break;
        }
    }

    private void sendVerifyCode() {
        String account = et_account.getText().toString().trim();
        if (TextUtils.isEmpty(account)) {
            ToastUtils.show(mContext, "请输入手机号");
            return;
        }
        // Button disabled and countdown started before the request, so a second tap cannot send
        // another code meanwhile.
        tv_verify_code.setClickable(false);
        // 1000 * 60 gives 60,000 ms in total, ticking every 1000 ms, so 60 ticks of one second.
        countDownTimer = new VerifyCodeTimer(tv_verify_code, 1000 * 60, 1000);
        countDownTimer.start();
        showDialog("正在获取...");
        BaseJzyVO vo = new VerifyCodeJzyVO();
        vo.addParameter("account", account);
        vo.request(this, "respVerifyCode", "errorVerifyCode");
    }

    @ResponseSuccess(name = "respVerifyCode")
    void respVerifyCode(String response) {
        dismisDialog();
        try {
            JSONObject json = new JSONObject(response);
            if (json.getInt("code") == 0) {
                ToastUtils.show(mContext, "获取验证码成功");
            } else {
                ToastUtils.show(mContext, json.getString("msg"));
            }
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.show(mContext, "获取验证码失败");
        }
    }

    @ResponseError(name = "errorVerifyCode")
    void errorVerifyCode(VolleyError error) {
        // Only a network failure here undoes the countdown and re-enables the button; a server
        // reply with a non-zero code goes to respVerifyCode instead.
        ToastUtils.show(mContext, "网络不给力哦");
        dismisDialog();
        tv_verify_code.setClickable(true);
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    private void updatePasswd() {
        String account = et_account.getText().toString().trim();
        String verifyCode = et_verify_code.getText().toString().trim();
        String password = et_password.getText().toString().trim();
        // Checked in order: account, code, new password, then the match. Only the first failure is
        // shown.
        if (TextUtils.isEmpty(account)) {
            ToastUtils.show(mContext, "请输入手机号");
            return;
        }
        if (TextUtils.isEmpty(verifyCode)) {
            ToastUtils.show(mContext, "请输入验证码");
            return;
        }
        if (TextUtils.isEmpty(password)) {
            ToastUtils.show(mContext, "请输入新密码");
            return;
        }
        // Both entries are compared after trimming; only password is sent, the confirmation is
        // just for this check.
        if (!password.equals(et_password_confirm.getText().toString().trim())) {
            ToastUtils.show(mContext, "两次输入的密码不一致");
            return;
        }
        showDialog("正在处理...");
        BaseJzyVO vo = new UpdatePasswdJzyVO();
        vo.addParameter("account", account);
        vo.addParameter("verifyCode", verifyCode);
        vo.addParameter("password", password);
        vo.request(this, "respUpdate", "errorUpdate");
    }

    @ResponseSuccess(name = "respUpdate")
    void respUpdate(String response) {
        dismisDialog();
        try {
            JSONObject json = new JSONObject(response);
            if (json.getInt("code") == 0) {
                ToastUtils.show(mContext, "修改密码成功");
                // Closing on success returns to the previous screen; on a non-zero code the screen
                // stays open with the server's message.
                finish();
            } else {
                ToastUtils.show(mContext, json.getString("msg"));
            }
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.show(mContext, "修改密码失败");
        }
    }

    @ResponseError(name = "errorUpdate")
    void errorUpdate(VolleyError error) {
        dismisDialog();
        ToastUtils.show(mContext, "网络不给力哦");
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown, which was given tv_verify_code, so it does not run on after the
        // screen is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }
}
