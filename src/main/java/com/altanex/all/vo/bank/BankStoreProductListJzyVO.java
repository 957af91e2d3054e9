/*
 * A BaseJzyVO whose only change is that setup() targets RequestUrl.bank_store_product_list.
 */
package com.altanex.all.vo.bank;

import com.altanex.all.vo.BaseJzyVO;
import com.altanex.all.vo.RequestUrl;

/**
 * Sends requests to the endpoint that lists store products.
 */
public class BankStoreProductListJzyVO extends BaseJzyVO {
    @Override
    protected void setup() {
        setUrl(RequestUrl.bank_store_product_list);
    }
}
