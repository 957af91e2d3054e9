/*
 * A BaseJzyVO whose only change is that setup() targets RequestUrl.overdue_report_progress_list
 * for its request.
 */
package com.altanex.all.vo.report;

import com.altanex.all.vo.BaseJzyVO;
import com.altanex.all.vo.RequestUrl;

/**
 * Sends requests to the endpoint that lists the progress of an overdue record.
 */
public class OverdueReportProgressListJzyVO extends BaseJzyVO {
    @Override
    protected void setup() {
        setUrl(RequestUrl.overdue_report_progress_list);
    }
}
