/*
 * A BaseJzyVO whose only change is that its setup override targets
 * RequestUrl.overdue_area_and_industry_list for its request.
 */
package com.altanex.all.vo.overdue;

import com.altanex.all.vo.BaseJzyVO;
import com.altanex.all.vo.RequestUrl;

/**
 * Sends requests to the endpoint that lists overdue provinces, cities, districts and industry areas.
 */
public class OverdueAreaAndIndustryAreaListJzyVO extends BaseJzyVO {
    @Override
    protected void setup() {
        setUrl(RequestUrl.overdue_area_and_industry_list);
    }
}
