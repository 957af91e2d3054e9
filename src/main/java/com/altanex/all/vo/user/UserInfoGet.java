/*
 * A BaseJzyVO whose only change is that setup() targets RequestUrl.user_info_get.
 */
package com.altanex.all.vo.user;

import com.altanex.all.vo.BaseJzyVO;
import com.altanex.all.vo.RequestUrl;

/**
 * Sends requests to the endpoint that fetches the user info.
 */
public class UserInfoGet extends BaseJzyVO {
    @Override
    protected void setup() {
        setUrl(RequestUrl.user_info_get);
    }
}
