/*
 * A BaseJzyVO whose only change is that setup() targets RequestUrl.bank_risk_customer_save.
 */
package com.altanex.all.vo.risk;

import com.altanex.all.vo.BaseJzyVO;
import com.altanex.all.vo.RequestUrl;

/**
 * Sends requests to the endpoint that saves a risk customer.
 */
public class SaveCustomerRiskJzyVO extends BaseJzyVO {
    @Override
    protected void setup() {
        setUrl(RequestUrl.bank_risk_customer_save);
    }
}
