/*
 * A BaseJzyVO whose only change is that setup() targets RequestUrl.bank_user_list_all.
 */
package com.altanex.all.vo.query;

import com.altanex.all.vo.BaseJzyVO;
import com.altanex.all.vo.RequestUrl;

/**
 * Sends requests to the endpoint that lists all bank users.
 */
public class BankUserListAllJzyVO extends BaseJzyVO {
    @Override
    protected void setup() {
        setUrl(RequestUrl.bank_user_list_all);
    }
}
