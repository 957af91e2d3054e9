/*
 * A BaseJzyVO whose only change is that setup() targets RequestUrl.bank_customer_message_list for
 * its request.
 */
package com.altanex.all.vo.message;

import com.altanex.all.vo.BaseJzyVO;
import com.altanex.all.vo.RequestUrl;

/**
 * Sends requests to the endpoint that lists customer messages.
 */
public class BankCustoemrMessageListJzyVO extends BaseJzyVO {
    @Override
    protected void setup() {
        setUrl(RequestUrl.bank_customer_message_list);
    }
}
