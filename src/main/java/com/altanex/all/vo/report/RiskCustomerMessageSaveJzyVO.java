/*
 * A BaseJzyVO whose only change is that setup() targets RequestUrl.risk_customer_msg_save for its
 * request.
 */
package com.altanex.all.vo.report;

import com.altanex.all.vo.BaseJzyVO;
import com.altanex.all.vo.RequestUrl;

/**
 * Sends requests to the endpoint that saves a risk report message.
 */
public class RiskCustomerMessageSaveJzyVO extends BaseJzyVO {
    @Override
    protected void setup() {
        setUrl(RequestUrl.risk_customer_msg_save);
    }
}
