/*
 * A BaseJzyVO whose only change is that setup() targets
 * RequestUrl.bank_risk_customer_device_online for its request.
 */
package com.altanex.all.vo.inspect;

import com.altanex.all.vo.BaseJzyVO;
import com.altanex.all.vo.RequestUrl;

/**
 * Sends requests to the endpoint that fetches a camera's online address.
 */
public class DeviceOnlineAddressJzyVO extends BaseJzyVO {
    @Override
    protected void setup() {
        setUrl(RequestUrl.bank_risk_customer_device_online);
    }
}
