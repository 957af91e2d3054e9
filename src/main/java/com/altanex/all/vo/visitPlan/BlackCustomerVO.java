/*
 * When BaseJzyVO runs setup, sets the request URL to RequestUrl.bank_customer_black_save and adds
 * nothing else.
 */
package com.altanex.all.vo.visitPlan;

import com.altanex.all.vo.BaseJzyVO;
import com.altanex.all.vo.RequestUrl;

public class BlackCustomerVO extends BaseJzyVO {
    @Override
    protected void setup() {
        this.setUrl(RequestUrl.bank_customer_black_save);
    }
}
