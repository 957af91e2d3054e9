/*
 * The saving endpoint's path is fixed at construction; callers then add the opportunity fields as
 * parameters before request.
 */
package com.altanex.all.vo.bank;

import com.altanex.all.vo.BaseJzyVO;
import com.altanex.all.vo.RequestUrl;

/**
 * Sends requests to the endpoint that saves a customer business opportunity.
 */
public class BankCustomerAddBusinessOpportunityJzyVO extends BaseJzyVO {
    @Override
    protected void setup() {
        setUrl(RequestUrl.bank_customer_business_opportunity_add);
    }
}
