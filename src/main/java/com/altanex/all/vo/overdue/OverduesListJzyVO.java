/*
 * A BaseJzyVO whose only change is that setup() targets RequestUrl.overdue_report_list.
 */
package com.altanex.all.vo.overdue;

import com.altanex.all.vo.BaseJzyVO;
import com.altanex.all.vo.RequestUrl;

/**
 * Sends requests to the endpoint that lists overdue records.
 */
public class OverduesListJzyVO extends BaseJzyVO {
    @Override
    protected void setup() {
        setUrl(RequestUrl.overdue_report_list);
    }
}
