/*
 * A BaseJzyVO whose only change is that setup() targets RequestUrl.risk_customer_message_list for
 * its request.
 */
package com.altanex.all.vo.report;

import com.altanex.all.vo.BaseJzyVO;
import com.altanex.all.vo.RequestUrl;

/**
 * Sends requests to the endpoint that lists risk report messages.
 */
public class RiskCustomerMsgJzyVO extends BaseJzyVO {
    @Override
    protected void setup() {
        setUrl(RequestUrl.risk_customer_message_list);
    }
}
