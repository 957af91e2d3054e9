/*
 * A BaseJzyVO whose only change is that setup() targets RequestUrl.credit_village_list_town for
 * its request.
 */
package com.altanex.all.vo.creditVillage;

import com.altanex.all.vo.BaseJzyVO;
import com.altanex.all.vo.RequestUrl;

/**
 * Sends requests to the endpoint that lists the towns of nearby credit villages.
 */
public class CreditVillageTownListVO extends BaseJzyVO {
    @Override
    protected void setup() {
        setUrl(RequestUrl.credit_village_list_town);
    }
}
