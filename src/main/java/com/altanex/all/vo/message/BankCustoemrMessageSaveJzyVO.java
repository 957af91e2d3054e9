/*
 * A BaseJzyVO whose only change is that setup() targets RequestUrl.bank_customer_message_save for
 * its request.
 */
package com.altanex.all.vo.message;

import com.altanex.all.vo.BaseJzyVO;
import com.altanex.all.vo.RequestUrl;

/**
 * Sends requests to the endpoint that saves a customer message.
 */
public class BankCustoemrMessageSaveJzyVO extends BaseJzyVO {
    @Override
    protected void setup() {
        setUrl(RequestUrl.bank_customer_message_save);
    }
}
