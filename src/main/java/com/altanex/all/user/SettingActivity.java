/*
 * Settings screen for a bank user. Views are bound with ButterKnife and one onClick handler
 * dispatches by view id. A password change runs as two chained input dialogs, old password then
 * new, before a single request; its answer arrives in respChangePasswd or errorChangePasswd, named
 * in vo.request. newPassword carries the typed value from the dialog to the response handler,
 * which stores it only after the server accepts it. Logout clears the stored tokens and restarts
 * at the login screen.
 */
package com.altanex.all.user;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.android.volley.ext.ResponseError;
import com.android.volley.ext.ResponseSuccess;
import com.app.all.AppConfig;
import com.app.all.R;
import com.altanex.all.app.AppSettings;
import com.altanex.all.app.BaseActivity;
import com.altanex.all.user.activity.ContactUsActivity;
import com.altanex.all.user.activity.LoginActivity;
import com.altanex.all.user.activity.UserHelpPDFActivity;
import com.altanex.all.utils.DialogUtils;
import com.altanex.all.utils.ToastUtils;
import com.altanex.all.vo.BaseJzyVO;
import com.altanex.all.vo.user.ChangePasswdJzyVO;
import com.altanex.all.web.WebViewActivity;

import org.json.JSONObject;

/**
 * Bank-user settings: change the password, contact us, help PDF, policy, log out.
 */
public class SettingActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.msg_select)
    CheckBox msg_select;
    @BindView(R.id.pwd_update)
    TextView pwd_update;
    @BindView(R.id.us_contact)
    TextView us_contact;
    @BindView(R.id.tv_feedback)
    TextView tv_feedback;
    @BindView(R.id.tv_pdf_help)
    TextView tv_pdf_help;
    @BindView(R.id.tv_policy)
    TextView tv_policy;
    @BindView(R.id.tv_logout)
    TextView tv_logout;

    /**
     * Set just before the change request and read in respChangePasswd, so the stored password is
     * updated only on success.
     */
    private String newPassword;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_setting;
    }

    @Override
    protected void preInitData(Bundle savedInstanceState) {
    }

    /**
     * One handler for all six ids; a view not listed here never reaches it.
     */
    @OnClick({R.id.iv_back, R.id.pwd_update, R.id.us_contact, R.id.tv_pdf_help, R.id.tv_policy, R.id.tv_logout})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.pwd_update:
                changePassword();
                break;
            case R.id.us_contact:
                startActivity(ContactUsActivity.class);
                break;
            case R.id.tv_pdf_help:
                startActivity(UserHelpPDFActivity.class);
                break;
            case R.id.tv_policy:
                Intent intent = new Intent(mContext, WebViewActivity.class);
                intent.putExtra("title", "用户协议及隐私声明");
                intent.putExtra("url", AppConfig.serverUrl + "/隐私政策/");
                startActivity(intent);
                break;
            case R.id.tv_logout:
                logout();
                break;
        }
    }

    /**
     * Asks for the old password, then the new one, then sends both.
     */
    private void changePassword() {
        DialogUtils.showEditTxtWithTitleDialog(mContext, "请输入原密码", null, null, new DialogUtils.InputConfirmListener() {
            @Override
            public void onInputConfirmed(Dialog dialog, String oldPassword) {
                // The first dialog is dismissed before the second opens, so only one input dialog
                // is on screen at a time.
                dialog.dismiss();
                DialogUtils.showEditTxtWithTitleDialog(mContext, "请输入新密码", null, null, new DialogUtils.InputConfirmListener() {
                    @Override
                    public void onInputConfirmed(Dialog dialog, String inputTxt) {
                        dialog.dismiss();
                        newPassword = inputTxt;
                        showDialog("正在提交...");
                        BaseJzyVO vo = new ChangePasswdJzyVO();
                        // oldPassword is the first dialog's input, captured by this inner
                        // callback.
                        vo.addParameter("oldPassword", oldPassword);
                        vo.addParameter("newPassword", newPassword);
                        vo.request(SettingActivity.this, "respChangePasswd", "errorChangePasswd");
                    }
                });
            }
        });
    }

    @ResponseSuccess(name = "respChangePasswd")
    void respChangePasswd(String response) {
        dismisDialog();
        try {
            JSONObject jsonObject = new JSONObject(response);
            if (jsonObject.getInt("code") == 0) {
                ToastUtils.show(mContext, "密码修改成功");
                // Saved only when code is 0; on a server refusal or parse failure the stored
                // password stays the old one.
                AppSettings.save(AppSettings.passwordKey, newPassword);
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
        ToastUtils.show(mContext, "网络不给力哦");
    }

    /**
     * Drops the stored token and goes back to the login screen as a new task.
     */
    private void logout() {
        // Both tokens are overwritten with empty strings before leaving, so the next screen starts
        // without them.
        AppSettings.save(AppSettings.KEY_ACCESS_TOKEN, "");
        AppSettings.save(AppSettings.KEY_REFRESH_TOKEN, "");
        Intent intent = new Intent(mContext, LoginActivity.class);
        // NEW_TASK with CLEAR_TASK removes every activity of the task, so Back from the login
        // screen cannot return to this one.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }
}
