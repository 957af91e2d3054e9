/*
 * A BaseJzyVO whose only change is that setup() targets RequestUrl.bank_work_daily_list.
 */
package com.altanex.all.vo.file;

import com.altanex.all.vo.BaseJzyVO;
import com.altanex.all.vo.RequestUrl;

/**
 * Sends requests to the endpoint that lists work logs.
 */
public class DailyWorkListJzyVO extends BaseJzyVO {
    @Override
    protected void setup() {
        setUrl(RequestUrl.bank_work_daily_list);
    }
}
