/*
 * setup binds the batch save path; the records go in as parameters before request is called.
 */
package com.altanex.all.vo.bank;

import com.altanex.all.vo.BaseJzyVO;
import com.altanex.all.vo.RequestUrl;

/**
 * Sends requests to the endpoint that saves the user's customer contact records.
 */
public class BankCustomerUserContactsBatchSaveJzyVO extends BaseJzyVO {
    @Override
    protected void setup() {
        setUrl(RequestUrl.bank_customer_user_contacts_save);
    }
}
