/*
 * A BaseJzyVO whose only change is that setup() targets RequestUrl.industry_park_list for its
 * request.
 */
package com.altanex.all.vo.industryPark;

import com.altanex.all.vo.BaseJzyVO;
import com.altanex.all.vo.RequestUrl;

/**
 * Sends requests to the endpoint that lists industry parks nearby.
 */
public class IndustryParkListVO extends BaseJzyVO {
    @Override
    protected void setup() {
        setUrl(RequestUrl.industry_park_list);
    }
}
