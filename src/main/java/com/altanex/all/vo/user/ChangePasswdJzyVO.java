/*
 * A BaseJzyVO whose only change is that setup() targets RequestUrl.changePasswd for its request.
 */
package com.altanex.all.vo.user;

import com.altanex.all.vo.BaseJzyVO;
import com.altanex.all.vo.RequestUrl;

/**
 * Sends requests to the endpoint that changes the logged-in bank user's password.
 */
public class ChangePasswdJzyVO extends BaseJzyVO {
    @Override
    protected void setup() {
        setUrl(RequestUrl.changePasswd);
    }
}
