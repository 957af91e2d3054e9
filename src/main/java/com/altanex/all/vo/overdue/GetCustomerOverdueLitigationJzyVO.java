/*
 * A BaseJzyVO whose only change is that its setup override targets
 * RequestUrl.bank_overdue_customer_get_litigation for its request.
 */
package com.altanex.all.vo.overdue;

import com.altanex.all.vo.BaseJzyVO;
import com.altanex.all.vo.RequestUrl;

/**
 * Sends requests to the endpoint that fetches the litigation of an overdue record.
 */
public class GetCustomerOverdueLitigationJzyVO extends BaseJzyVO {
    @Override
    protected void setup() {
        setUrl(RequestUrl.bank_overdue_customer_get_litigation);
    }
}
