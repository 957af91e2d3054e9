/*
 * Each new instance points at the recommendation list path and carries its own empty parameter
 * map.
 */
package com.altanex.all.vo.bank;

import com.altanex.all.vo.BaseJzyVO;
import com.altanex.all.vo.RequestUrl;

/**
 * Sends requests to the endpoint that lists AI recommended customers.
 */
public class BankCustomerAiRecommendListJzyVO extends BaseJzyVO {
    @Override
    protected void setup() {
        setUrl(RequestUrl.bank_customer_ai_recommend_list);
    }
}
