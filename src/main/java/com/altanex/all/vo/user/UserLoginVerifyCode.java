/*
 * A BaseJzyVO whose only change is that setup() targets RequestUrl.bank_user_verify_code_login for
 * its request.
 */
package com.altanex.all.vo.user;

import com.altanex.all.vo.BaseJzyVO;
import com.altanex.all.vo.RequestUrl;

/**
 * Sends requests to the endpoint that sends a login verify code to a bank user.
 */
public class UserLoginVerifyCode extends BaseJzyVO {
    @Override
    protected void setup() {
        setUrl(RequestUrl.bank_user_verify_code_login);
    }
}
