/*
 * A BaseJzyVO whose only change is that setup() targets RequestUrl.bank_customer_list_managers for
 * its request.
 */
package com.altanex.all.vo.query;

import com.altanex.all.vo.BaseJzyVO;
import com.altanex.all.vo.RequestUrl;

/**
 * Sends requests to the endpoint that lists customer managers.
 */
public class BankCustomerManagersListJzyVO extends BaseJzyVO {
    @Override
    protected void setup() {
        setUrl(RequestUrl.bank_customer_list_managers);
    }
}
