/*
 * A BaseJzyVO whose only change is that setup() targets RequestUrl.bank_customer_list_types for
 * its request.
 */
package com.altanex.all.vo.customerType;

import com.altanex.all.vo.BaseJzyVO;
import com.altanex.all.vo.RequestUrl;

/**
 * Sends requests to the endpoint that lists customer types.
 */
public class CustomerTypeListJzyVO extends BaseJzyVO {
    @Override
    protected void setup() {
        setUrl(RequestUrl.bank_customer_list_types);
    }
}
