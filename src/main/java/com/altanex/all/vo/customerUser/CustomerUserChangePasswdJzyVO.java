/*
 * A BaseJzyVO whose only change is that setup() targets RequestUrl.customer_user_changePasswd for
 * its request.
 */
package com.altanex.all.vo.customerUser;

import com.altanex.all.vo.BaseJzyVO;
import com.altanex.all.vo.RequestUrl;

/**
 * Sends requests to the endpoint that changes the logged-in customer user's password.
 */
public class CustomerUserChangePasswdJzyVO extends BaseJzyVO {
    @Override
    protected void setup() {
        setUrl(RequestUrl.customer_user_changePasswd);
    }
}
