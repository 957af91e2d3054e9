/*
 * When BaseJzyVO runs setup, sets the request URL to RequestUrl.bank_customer_share and adds
 * nothing else.
 */
package com.altanex.all.vo.visitPlan;

import com.altanex.all.vo.BaseJzyVO;
import com.altanex.all.vo.RequestUrl;

public class SaveCustomerShareJzyVO extends BaseJzyVO {
    @Override
    protected void setup() {
        setUrl(RequestUrl.bank_customer_share);
    }
}
