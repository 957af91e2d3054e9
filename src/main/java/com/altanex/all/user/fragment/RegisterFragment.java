/*
 * Checks the register form when the register button is tapped: account first, then password, then
 * that the confirmation matches. It stops at the first failure and shows a short toast. When all
 * three checks pass, the method simply returns.
 */
package com.altanex.all.user.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.all.R;
import com.altanex.all.app.BaseFragment;
import com.altanex.all.utils.ToastUtils;

/**
 * Register form: account, password and its confirmation. The server offers no register call, so
 * the form is only checked.
 */
public class RegisterFragment extends BaseFragment {
    @BindView(R.id.et_account)
    EditText et_account;
    @BindView(R.id.et_password)
    EditText et_password;
    @BindView(R.id.et_confirm_password)
    EditText et_confirm_password;
    @BindView(R.id.tv_register)
    TextView tv_register;

    @Override
    protected int getContentLayout() {
        return R.layout.fragment_register;
    }

    @Override
    protected void preInitData(Bundle savedInstanceState) {
    }

    @OnClick({R.id.tv_register})
    public void onClick(View v) {
        // Trimming first means an account made only of spaces counts as empty.
        if (TextUtils.isEmpty(et_account.getText().toString().trim())) {
            ToastUtils.show(mContext, "请输入账号");
            return;
        }
        // The trimmed password is kept so that the match check below compares trimmed text on both
        // sides; " abc " matches a confirmation of "abc".
        String password = et_password.getText().toString().trim();
        if (TextUtils.isEmpty(password)) {
            ToastUtils.show(mContext, "请输入密码");
            return;
        }
        // This is reached only with a non-empty account and password. An empty confirmation needs
        // no check of its own, since it never equals a non-empty password.
        if (!password.equals(et_confirm_password.getText().toString().trim())) {
            ToastUtils.show(mContext, "两次输入的密码不一致");
        }
    }
}
