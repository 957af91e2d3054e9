/*
 * A BaseJzyVO whose only change is that setup() targets RequestUrl.bank_user_order_item_list for
 * its request.
 */
package com.altanex.all.vo.store;

import com.altanex.all.vo.BaseJzyVO;
import com.altanex.all.vo.RequestUrl;

/**
 * Sends requests to the endpoint that lists the items of an order.
 */
public class BankOrderHistoryDetailItemsJzyVO extends BaseJzyVO {
    @Override
    protected void setup() {
        setUrl(RequestUrl.bank_user_order_item_list);
    }
}
