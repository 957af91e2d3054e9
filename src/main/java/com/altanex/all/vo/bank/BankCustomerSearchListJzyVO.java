/*
 * The search path is fixed at construction; search terms are passed as parameters to request.
 */
package com.altanex.all.vo.bank;

import com.altanex.all.vo.BaseJzyVO;
import com.altanex.all.vo.RequestUrl;

/**
 * Sends requests to the endpoint that searches bank customers.
 */
public class BankCustomerSearchListJzyVO extends BaseJzyVO {
    @Override
    protected void setup() {
        setUrl(RequestUrl.bank_customer_list_search);
    }
}
