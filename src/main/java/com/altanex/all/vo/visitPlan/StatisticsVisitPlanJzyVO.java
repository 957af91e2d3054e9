/*
 * When BaseJzyVO runs setup, sets the request URL to
 * RequestUrl.bank_customer_visit_plan_statistics, with no other behaviour added.
 */
package com.altanex.all.vo.visitPlan;

import com.altanex.all.vo.BaseJzyVO;
import com.altanex.all.vo.RequestUrl;

public class StatisticsVisitPlanJzyVO extends BaseJzyVO {
    @Override
    protected void setup() {
        setUrl(RequestUrl.bank_customer_visit_plan_statistics);
    }
}
