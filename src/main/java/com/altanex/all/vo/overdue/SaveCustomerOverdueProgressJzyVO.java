/*
 * A BaseJzyVO whose only change is that setup() targets
 * RequestUrl.bank_overdue_customer_progress_save for its request.
 */
package com.altanex.all.vo.overdue;

import com.altanex.all.vo.BaseJzyVO;
import com.altanex.all.vo.RequestUrl;

/**
 * Sends requests to the endpoint that saves an overdue progress.
 */
public class SaveCustomerOverdueProgressJzyVO extends BaseJzyVO {
    @Override
    protected void setup() {
        setUrl(RequestUrl.bank_overdue_customer_progress_save);
    }
}
