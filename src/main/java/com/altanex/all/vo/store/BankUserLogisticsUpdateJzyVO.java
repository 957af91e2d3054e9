/*
 * A BaseJzyVO whose only change is that setup() targets RequestUrl.bank_user_logistics_add for its
 * request.
 */
package com.altanex.all.vo.store;

import com.altanex.all.vo.BaseJzyVO;
import com.altanex.all.vo.RequestUrl;

/**
 * Sends requests to the endpoint that saves a delivery address.
 */
public class BankUserLogisticsUpdateJzyVO extends BaseJzyVO {
    @Override
    protected void setup() {
        setUrl(RequestUrl.bank_user_logistics_add);
    }
}
