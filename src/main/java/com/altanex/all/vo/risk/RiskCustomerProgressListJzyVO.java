/*
 * A BaseJzyVO whose only change is that setup() targets
 * RequestUrl.bank_risk_customer_progress_list for its request.
 */
package com.altanex.all.vo.risk;

import com.altanex.all.vo.BaseJzyVO;
import com.altanex.all.vo.RequestUrl;

/**
 * Sends requests to the endpoint that lists the progress entries of a risk report.
 */
public class RiskCustomerProgressListJzyVO extends BaseJzyVO {
    @Override
    protected void setup() {
        setUrl(RequestUrl.bank_risk_customer_progress_list);
    }
}
