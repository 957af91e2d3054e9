/*
 * A BaseJzyVO whose only change is that setup() targets RequestUrl.bank_loan_type_list_all.
 */
package com.altanex.all.vo.system;

import com.altanex.all.vo.BaseJzyVO;
import com.altanex.all.vo.RequestUrl;

/**
 * Sends requests to the endpoint that lists loan types.
 */
public class BankLoanTypesJzyVO extends BaseJzyVO {
    @Override
    protected void setup() {
        setUrl(RequestUrl.bank_loan_type_list_all);
    }
}
