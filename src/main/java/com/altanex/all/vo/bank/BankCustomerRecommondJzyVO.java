/*
 * The recommend path is bound in setup; the flag and customer are sent as parameters.
 */
package com.altanex.all.vo.bank;

import com.altanex.all.vo.BaseJzyVO;
import com.altanex.all.vo.RequestUrl;

/**
 * Sends requests to the endpoint that sets whether a customer is recommended.
 */
public class BankCustomerRecommondJzyVO extends BaseJzyVO {
    @Override
    protected void setup() {
        setUrl(RequestUrl.bank_customer_recommend);
    }
}
