/*
 * A BaseJzyVO whose only change is that setup() targets RequestUrl.bank_customer_manage_state for
 * its request.
 */
package com.altanex.all.vo.customerType;

import com.altanex.all.vo.BaseJzyVO;
import com.altanex.all.vo.RequestUrl;

/**
 * Sends requests to the endpoint that lists customer business status types.
 */
public class CustomerManageStateListJzyVO extends BaseJzyVO {
    @Override
    protected void setup() {
        setUrl(RequestUrl.bank_customer_manage_state);
    }
}
