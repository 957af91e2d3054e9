/*
 * A BaseJzyVO whose only change is that setup() targets RequestUrl.bank_visit_type_list_all.
 */
package com.altanex.all.vo.system;

import com.altanex.all.vo.BaseJzyVO;
import com.altanex.all.vo.RequestUrl;

/**
 * Sends requests to the endpoint that lists visit types.
 */
public class BankVisitTypesJzyVO extends BaseJzyVO {
    @Override
    protected void setup() {
        setUrl(RequestUrl.bank_visit_type_list_all);
    }
}
