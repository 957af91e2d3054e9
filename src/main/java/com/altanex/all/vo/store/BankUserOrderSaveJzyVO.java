/*
 * A BaseJzyVO whose only change is that setup() targets RequestUrl.bank_user_order_save.
 */
package com.altanex.all.vo.store;

import com.altanex.all.vo.BaseJzyVO;
import com.altanex.all.vo.RequestUrl;

/**
 * Sends requests to the endpoint that submits an order.
 */
public class BankUserOrderSaveJzyVO extends BaseJzyVO {
    @Override
    protected void setup() {
        setUrl(RequestUrl.bank_user_order_save);
    }
}
