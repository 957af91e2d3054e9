/*
 * A BaseJzyVO whose only change is that setup() targets RequestUrl.customer_user_update_header for
 * its request.
 */
package com.altanex.all.vo.customerUser;

import com.altanex.all.vo.BaseJzyVO;
import com.altanex.all.vo.RequestUrl;

/**
 * Sends requests to the endpoint that updates the customer user's header.
 */
public class CustomerUserUpdateHeaderJzyVO extends BaseJzyVO {
    @Override
    protected void setup() {
        setUrl(RequestUrl.customer_user_update_header);
    }
}
