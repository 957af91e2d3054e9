/*
 * The contacts list path is fixed at construction; replies go to the caller's annotated handlers.
 */
package com.altanex.all.vo.bank;

import com.altanex.all.vo.BaseJzyVO;
import com.altanex.all.vo.RequestUrl;

/**
 * Sends requests to the endpoint that lists the user's contact records with a customer.
 */
public class BankCustomerUserContactsGetJzyVO extends BaseJzyVO {
    @Override
    protected void setup() {
        setUrl(RequestUrl.bank_customer_user_contacts_list);
    }
}
