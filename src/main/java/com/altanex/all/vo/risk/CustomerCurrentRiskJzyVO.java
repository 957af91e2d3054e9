/*
 * A BaseJzyVO whose only change is that setup() targets RequestUrl.bank_risk_customer_current for
 * its request.
 */
package com.altanex.all.vo.risk;

import com.altanex.all.vo.BaseJzyVO;
import com.altanex.all.vo.RequestUrl;

/**
 * Sends requests to the endpoint that fetches a customer's current risk record.
 */
public class CustomerCurrentRiskJzyVO extends BaseJzyVO {
    @Override
    protected void setup() {
        setUrl(RequestUrl.bank_risk_customer_current);
    }
}
