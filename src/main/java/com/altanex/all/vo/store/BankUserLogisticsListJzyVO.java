/*
 * A BaseJzyVO whose only change is that setup() targets RequestUrl.bank_user_logistics_list for
 * its request.
 */
package com.altanex.all.vo.store;

import com.altanex.all.vo.BaseJzyVO;
import com.altanex.all.vo.RequestUrl;

/**
 * Sends requests to the endpoint that lists the user's delivery addresses.
 */
public class BankUserLogisticsListJzyVO extends BaseJzyVO {
    @Override
    protected void setup() {
        setUrl(RequestUrl.bank_user_logistics_list);
    }
}
