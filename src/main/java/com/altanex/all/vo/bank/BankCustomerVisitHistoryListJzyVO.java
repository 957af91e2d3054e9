/*
 * setup binds the visit history path; search conditions are added as parameters.
 */
package com.altanex.all.vo.bank;

import com.altanex.all.vo.BaseJzyVO;
import com.altanex.all.vo.RequestUrl;

/**
 * Sends requests to the endpoint that searches customer visit logs.
 */
public class BankCustomerVisitHistoryListJzyVO extends BaseJzyVO {
    @Override
    protected void setup() {
        setUrl(RequestUrl.bank_customer_visit_log_history_list);
    }
}
