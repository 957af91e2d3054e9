/*
 * When BaseJzyVO runs setup, sets the request URL to RequestUrl.bank_customer_visit_plan_list and
 * adds nothing else.
 */
package com.altanex.all.vo.visitPlan;

import com.altanex.all.vo.BaseJzyVO;
import com.altanex.all.vo.RequestUrl;

public class VisitPlanListJzyVO extends BaseJzyVO {
    @Override
    protected void setup() {
        setUrl(RequestUrl.bank_customer_visit_plan_list);
    }
}
