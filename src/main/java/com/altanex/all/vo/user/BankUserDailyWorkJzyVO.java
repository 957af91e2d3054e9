/*
 * A BaseJzyVO whose only change is that setup() targets RequestUrl.user_work_daily.
 */
package com.altanex.all.vo.user;

import com.altanex.all.vo.BaseJzyVO;
import com.altanex.all.vo.RequestUrl;

/**
 * Sends requests to the endpoint that saves a work log.
 */
public class BankUserDailyWorkJzyVO extends BaseJzyVO {
    @Override
    protected void setup() {
        setUrl(RequestUrl.user_work_daily);
    }
}
