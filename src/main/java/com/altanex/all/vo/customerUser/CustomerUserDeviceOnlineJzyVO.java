/*
 * A BaseJzyVO whose only change is that its setup override targets
 * RequestUrl.customer_user_device_online for its request.
 */
package com.altanex.all.vo.customerUser;

import com.altanex.all.vo.BaseJzyVO;
import com.altanex.all.vo.RequestUrl;

/**
 * Sends requests to the endpoint that fetches the online address of a customer user's device.
 */
public class CustomerUserDeviceOnlineJzyVO extends BaseJzyVO {
    @Override
    protected void setup() {
        setUrl(RequestUrl.customer_user_device_online);
    }
}
