/*
 * Signs the user in with either a password or an SMS verification code, then opens the main screen
 * for the configured app type. onClick routes every bound button. The two type buttons flip
 * loginType and swap the visible input, tv_verify_code starts a countdown and requests a code, and
 * tv_login runs the checks in login before requestLogin posts the credentials. The code request
 * returns through the named respVerifyCode and errorVerifyCode callbacks. The login request uses
 * OkHttpUtils callbacks that move view work onto the UI thread. tv_login is disabled before each
 * login request and re-enabled on every path back from it.
 */
package com.altanex.all.user.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.android.volley.ext.ResponseError;
import com.android.volley.ext.ResponseSuccess;
import com.app.all.AppConfig;
import com.app.all.R;
import com.altanex.all.app.AppSettings;
import com.altanex.all.app.BaseFragment;
import com.altanex.all.constants.AppConstants;
import com.altanex.all.customerUser.activity.CustomerUserMainActivity;
import com.altanex.all.main.MainActivity;
import com.altanex.all.user.VerifyCodeTimer;
import com.altanex.all.user.activity.SmsUpdatePwdActivity;
import com.altanex.all.utils.KeyboardUtils2;
import com.altanex.all.utils.ToastUtils;
import com.altanex.all.vo.BaseJzyVO;
import com.altanex.all.vo.RequestUrl;
import com.altanex.all.vo.customerUser.CustomerUserLoginVerifyCode;
import com.altanex.all.vo.user.UserLoginVerifyCode;
import com.altanex.all.vo.utils.OkHttpUtils;
import com.altanex.all.web.WebViewActivity;
import com.altanex.dao.entity.LoginSuccessModel;
import com.altanex.utils.NetworkUtils;

import java.nio.charset.Charset;

import okhttp3.Credentials;
import okhttp3.Response;

import org.json.JSONObject;


public class LoginFragment extends BaseFragment {

  @BindView(R.id.tv_login)
  Button tv_login;

  @BindView(R.id.et_account)
  EditText et_account;

  @BindView(R.id.et_password)
  EditText et_password;

  @BindView(R.id.tv_find_passwd)
  TextView tv_find_passwd;

  @BindView(R.id.ll_login_type_verify_code)
  View ll_login_type_verify_code;

  @BindView(R.id.et_verify_code)
  EditText et_verify_code;

  @BindView(R.id.tv_verify_code)
  TextView tv_verify_code;

  @BindView(R.id.tv_policy)
  TextView tv_policy;

  @BindView(R.id.tv_type_verify_code)
  TextView tv_type_verify_code;

  @BindView(R.id.tv_type_passwd)
  TextView tv_type_passwd;

  /**
   * A new timer is created on each code request and kept here so errorVerifyCode can cancel it.
   */
  VerifyCodeTimer countDownTimer;

  // 1: password login, 2: verification code login
  int loginType = 1;

  @Override
  protected int getContentLayout() {
    return R.layout.fragment_login;
  }

  /**
   * On network failure the code button becomes clickable again and the countdown is cancelled, so
   * the user can retry at once.
   */
  @ResponseError(name = "errorVerifyCode")
  void errorVerifyCode(VolleyError error) {
    ToastUtils.show(mContext, "网络不给力哦");
    dismisDialog();
    tv_verify_code.setClickable(true);
    if (countDownTimer != null) {
      countDownTimer.cancel();
    }
  }


  @OnClick({R.id.tv_login, R.id.tv_find_passwd, R.id.tv_verify_code, R.id.tv_policy, R.id.tv_type_verify_code, R.id.tv_type_passwd})
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.tv_verify_code:
        sendVerifyCode();
        break;
      case R.id.tv_login:
        login();
        break;
      case R.id.tv_find_passwd:
        startActivity(new Intent(mContext, SmsUpdatePwdActivity.class));
        break;
      case R.id.tv_policy:

        Intent intent = new Intent(mContext, WebViewActivity.class);
        intent.putExtra("title", "用户协议及隐私声明");
        intent.putExtra("url", "https://www.portal.example/隐私政策/");
        startActivity(intent);
        break;
      // Switching mode changes only visibility and loginType. Text already typed into the hidden
      // field is kept, and login checks only the field that loginType selects.
      case R.id.tv_type_verify_code:
        loginType = 2;
        et_password.setVisibility(View.GONE);
        ll_login_type_verify_code.setVisibility(View.VISIBLE);
        tv_type_verify_code.setVisibility(View.GONE);
        tv_type_passwd.setVisibility(View.VISIBLE);
        break;
      case R.id.tv_type_passwd:
        loginType = 1;
        ll_login_type_verify_code.setVisibility(View.GONE);
        et_password.setVisibility(View.VISIBLE);
        tv_type_passwd.setVisibility(View.GONE);
        tv_type_verify_code.setVisibility(View.VISIBLE);
        break;
    }
  }

  @Override
  protected void preInitData(Bundle bundle) {
    // Prefills the values requestLogin saved on the previous attempt. The password is filled in
    // only when a saved account exists.
    String lastAccount = AppSettings.get("account");
    if (!TextUtils.isEmpty(lastAccount)) {
      et_account.setText(lastAccount);
      et_account.setSelection(lastAccount.length());
      et_password.setText(AppSettings.get("password"));
    }
    et_password.setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Done on the password keyboard only hides the keyboard and does not submit. Returning
        // true consumes the action.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
          KeyboardUtils2.hideKeyboard(getActivity());
          return true;

        } else {
          return false;
        }
      }
    });
  }

  @ResponseSuccess(name = "respVerifyCode")
  void respVerifyCode(String response) {
    try {
      JSONObject json = new JSONObject(response);
      String code = json.getInt("code") + "";
      if (code.equals("0")) {
        ToastUtils.show(mContext, "获取验证码成功");
      } else {
        // Any non-zero code shows the server's msg text. The button is still re-enabled below,
        // while the countdown keeps running.
        ToastUtils.show(mContext, json.getString("msg"));
      }
    } catch (Exception e) {
      e.printStackTrace();
      ToastUtils.show(mContext, "获取验证码失败");
    }

    // Runs after both branches and after the catch, so every success-callback path restores
    // clickability.
    tv_verify_code.setClickable(true);
    dismisDialog();
  }

  private void fetchVerifyCode(String phoneNum) {
    showDialog("正在获取...");
    BaseJzyVO baseJzyVO = null;
    // Picks the request class from AppConfig.appType. Both share the BaseJzyVO parameter and
    // named-callback API used below.
    if (AppConfig.appType == AppConstants.BANK_USER) {
      baseJzyVO = new UserLoginVerifyCode();
    } else if (AppConfig.appType == AppConstants.CUSTOMER_USER) {
      baseJzyVO = new CustomerUserLoginVerifyCode();
    }
    baseJzyVO.addParameter("account", phoneNum);
    baseJzyVO.request(this, "respVerifyCode", "errorVerifyCode");
  }


  private void requestLogin() {

    showDialog("正在登录...");

    // Uses the fastjson JSONObject, which this body is built with. The file also imports org.json
    // JSONObject for response parsing, hence the fully qualified name.
    com.alibaba.fastjson.JSONObject jsonObject = new com.alibaba.fastjson.JSONObject();
    jsonObject.put("account", et_account.getText().toString().trim());
    // The account is saved before the request is sent, so it is kept even if login fails.
    AppSettings.save("account", et_account.getText().toString().trim());
    // Type 1 sends a password grant. Type 2 sends a verifyCode grant and neither sends nor saves
    // the password field.
    if (loginType == 1) {
      jsonObject.put("password", et_password.getText().toString().trim());
      AppSettings.save("password", et_password.getText().toString().trim());
      jsonObject.put("grantType", "password");

    } else if (loginType == 2) {
      jsonObject.put("verifyCode", et_verify_code.getText().toString().trim());
      jsonObject.put("grantType", "verifyCode");
    }

    // Posts the JSON to serverUrl plus RequestUrl.auth, with an HTTP Basic Authorization header
    // built by okhttp3 Credentials.basic in UTF-8.
    OkHttpUtils.getInstance().init().
        url(AppConfig.serverUrl + RequestUrl.auth).
        header("Authorization", Credentials.basic("<client_id>", "<client_secret>", Charset.forName("UTF-8"))).
            jsonBodyPost(jsonObject).execSync(new OkHttpUtils.OnResopnse() {
      @Override
      public void onError() {
        // Android views may only be changed on the UI thread, so the reset of the dialog and
        // button is posted with runOnUiThread.
        getActivity().runOnUiThread(new Runnable() {
          @Override
          public void run() {
            dismisDialog();
            ToastUtils.show(mContext, "网络不给力哦");
            tv_login.setEnabled(true);
            tv_login.setClickable(true);
          }
        });
      }

      @Override
      public void onSuccess(final Response response) {
        final String body;
        try {
          // The body is read here, before posting to the UI thread, so this stream I/O stays off
          // the main thread. A read failure goes through onError and resets the UI the same way as
          // a network failure.
          body = response.body().string();
        } catch (Exception e) {
          e.printStackTrace();
          onError();
          return;
        }


        getActivity().runOnUiThread(new Runnable() {
          @Override
          public void run() {
            try {
              LoginSuccessModel model = JSON.parseObject(body, LoginSuccessModel.class);
              // Code 0 stores the four token values and then opens the main activity for the app
              // type. A parse failure, or a null data object, ends in the catch, which only logs.
              if (model.getCode() == 0) {
                AppSettings.save(AppSettings.KEY_ACCESS_TOKEN, model.getData().getAccessToken());
                AppSettings.save(AppSettings.KEY_REFRESH_TOKEN, model.getData().getRefreshToken());
                AppSettings.save(AppSettings.KEY_TOKEN_TYPE, model.getData().getTokenType());
                AppSettings.save(AppSettings.KEY_EXPIRES_DATE, model.getData().getExpiresDate());
                if (AppConfig.appType == AppConstants.BANK_USER) {
                  Intent intent = new Intent(mContext, MainActivity.class);
                  startActivity(intent);
                } else if (AppConfig.appType == AppConstants.CUSTOMER_USER) {
                  Intent intent = new Intent(mContext, CustomerUserMainActivity.class);
                  startActivity(intent);
                }
                getActivity().finish();
              } else  {
                ToastUtils.show(mContext, model.getMsg());
              }
            } catch (Exception e) {
              e.printStackTrace();
            }
            // These run on every path, including after finish, so the dialog is always dismissed
            // and the button re-enabled.
            dismisDialog();
            tv_login.setEnabled(true);
            tv_login.setClickable(true);
          }
        });
      }
    });
  }

  private void sendVerifyCode() {
    String phoneNum = et_account.getText().toString().trim();
    // The account field doubles as the phone number for the code request.
    if (TextUtils.isEmpty(phoneNum)) {
      ToastUtils.show(mContext, "请输入手机号");
      return;
    }
    // Blocking further taps before the request prevents duplicate code requests. respVerifyCode or
    // errorVerifyCode make it clickable again.
    tv_verify_code.setClickable(false);
    // 1000 * 60 = 60000 ms in 1000 ms steps, which gives sixty one-second ticks shown on
    // tv_verify_code.
    countDownTimer = new VerifyCodeTimer(tv_verify_code, 1000 * 60, 1000);
    countDownTimer.start();
    fetchVerifyCode(phoneNum);
  }

  private void login() {
    String accountNum = et_account.getText().toString().trim();
    String passwd = et_password.getText().toString().trim();

    String verifyCode = et_verify_code.getText().toString().trim();

    if (TextUtils.isEmpty(accountNum)) {
      ToastUtils.show(mContext, "请输入账号");
      return;
    }
    // Each check applies only to the active mode. For example, with loginType 2 an empty password
    // passes.
    if (TextUtils.isEmpty(passwd) && loginType == 1) {
      ToastUtils.show(mContext, "请输入密码");
      return;
    }
    if (TextUtils.isEmpty(verifyCode) && loginType == 2) {
      ToastUtils.show(mContext, "请输入验证码");
      return;
    }
    // This check runs before the button is disabled, so an offline tap leaves tv_login usable.
    if (!NetworkUtils.isNetworkAvailable(mContext)) {
      ToastUtils.show(mContext, "请检查网络连接");
      return;
    }
    // Both flags are cleared here, and requestLogin's callbacks restore them on every outcome.
    tv_login.setEnabled(false);
    tv_login.setClickable(false);
    requestLogin();
  }
}
