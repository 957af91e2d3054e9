/*
 * A BaseJzyVO whose only change is that its setup override targets
 * RequestUrl.bank_overdue_customer_litigation_save for its request.
 */
package com.altanex.all.vo.overdue;

import com.altanex.all.vo.BaseJzyVO;
import com.altanex.all.vo.RequestUrl;

/**
 * Sends requests to the endpoint that saves the litigation of an overdue record.
 */
public class SaveCustomerOverdueLitigationJzyVO extends BaseJzyVO {
    @Override
    protected void setup() {
        setUrl(RequestUrl.bank_overdue_customer_litigation_save);
    }
}
