/*
 * A BaseJzyVO whose only change is that setup() targets RequestUrl.credit_village_list for its
 * request.
 */
package com.altanex.all.vo.creditVillage;

import com.altanex.all.vo.BaseJzyVO;
import com.altanex.all.vo.RequestUrl;

/**
 * Sends requests to the endpoint that lists credit villages nearby.
 */
public class CreditVillageListVO extends BaseJzyVO {
    @Override
    protected void setup() {
        setUrl(RequestUrl.credit_village_list);
    }
}
