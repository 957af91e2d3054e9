/*
 * A BaseJzyVO whose only change is that setup() targets RequestUrl.customer_user_device_list for
 * its request.
 */
package com.altanex.all.vo.customerUser;

import com.altanex.all.vo.BaseJzyVO;
import com.altanex.all.vo.RequestUrl;

/**
 * Sends requests to the endpoint that lists the customer user's devices.
 */
public class CustomerUserDeviceListJzyVO extends BaseJzyVO {
    @Override
    protected void setup() {
        setUrl(RequestUrl.customer_user_device_list);
    }
}
