/*
 * A BaseJzyVO whose only change is that setup() targets
 * RequestUrl.bank_risk_customer_device_capture for its request.
 */
package com.altanex.all.vo.inspect;

import com.altanex.all.vo.BaseJzyVO;
import com.altanex.all.vo.RequestUrl;

/**
 * Sends requests to the endpoint that captures a picture from a customer device.
 */
public class CustomerCaptureDeviceJzyVO extends BaseJzyVO {
    @Override
    protected void setup() {
        setUrl(RequestUrl.bank_risk_customer_device_capture);
    }
}
