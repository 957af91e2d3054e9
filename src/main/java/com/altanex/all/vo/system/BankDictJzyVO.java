/*
 * A BaseJzyVO whose only change is that setup() targets RequestUrl.bank_dict_list_all.
 */
package com.altanex.all.vo.system;

import com.altanex.all.vo.BaseJzyVO;
import com.altanex.all.vo.RequestUrl;

/**
 * Sends requests to the endpoint that lists the bank dictionary.
 */
public class BankDictJzyVO extends BaseJzyVO {
    @Override
    protected void setup() {
        setUrl(RequestUrl.bank_dict_list_all);
    }
}
