/*
 * setup binds the nearby list path; any position values are added by callers as parameters.
 */
package com.altanex.all.vo.bank;

import com.altanex.all.vo.BaseJzyVO;
import com.altanex.all.vo.RequestUrl;

/**
 * Sends requests to the endpoint that lists customers nearby.
 */
public class BankCustomerNearByListJzyVO extends BaseJzyVO {
    @Override
    protected void setup() {
        setUrl(RequestUrl.bank_customer_list_nearBy);
    }
}
