/*
 * The path is the risk dynamic detail list; parameters added before request pick out the customer.
 */
package com.altanex.all.vo.bank;

import com.altanex.all.vo.BaseJzyVO;
import com.altanex.all.vo.RequestUrl;

/**
 * Sends requests to the endpoint that lists the monitor dynamics of one customer.
 */
public class BankCustomerMonitorDynamicListJzyVO extends BaseJzyVO {
    @Override
    protected void setup() {
        setUrl(RequestUrl.bank_risk_customer_dynamic_detail_list);
    }
}
