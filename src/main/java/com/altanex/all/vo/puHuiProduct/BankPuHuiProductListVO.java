/*
 * A BaseQywxVo whose only change is that setup() targets RequestUrl.bank_puhui_product_list for
 * its request.
 */
package com.altanex.all.vo.puHuiProduct;

import com.altanex.all.vo.BaseQywxVo;
import com.altanex.all.vo.RequestUrl;

/**
 * Sends requests to the endpoint that lists loan products.
 */
public class BankPuHuiProductListVO extends BaseQywxVo {
    @Override
    protected void setup() {
        setUrl(RequestUrl.bank_puhui_product_list);
    }
}
