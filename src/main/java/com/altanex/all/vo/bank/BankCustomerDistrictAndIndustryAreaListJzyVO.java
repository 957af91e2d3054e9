/*
 * setup supplies only the path; the district and industry lists come back as the success handler's
 * body text.
 */
package com.altanex.all.vo.bank;

import com.altanex.all.vo.BaseJzyVO;
import com.altanex.all.vo.RequestUrl;

/**
 * Sends requests to the endpoint that lists customer provinces, cities, districts and industry areas.
 */
public class BankCustomerDistrictAndIndustryAreaListJzyVO extends BaseJzyVO {
    @Override
    protected void setup() {
        setUrl(RequestUrl.bank_customer_district_and_industry_list);
    }
}
