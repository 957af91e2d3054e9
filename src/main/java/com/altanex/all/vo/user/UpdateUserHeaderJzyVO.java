/*
 * A BaseJzyVO whose only change is that setup() targets RequestUrl.bank_user_update_header.
 */
package com.altanex.all.vo.user;

import com.altanex.all.vo.BaseJzyVO;
import com.altanex.all.vo.RequestUrl;

/**
 * Sends requests to the endpoint that updates the user's header.
 */
public class UpdateUserHeaderJzyVO extends BaseJzyVO {
    @Override
    protected void setup() {
        setUrl(RequestUrl.bank_user_update_header);
    }
}
