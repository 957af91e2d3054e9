/*
 * Only fixes the brochure list path; all request behaviour is inherited from BaseQywxVo.
 */
package com.altanex.all.vo.bank;

import com.altanex.all.vo.BaseQywxVo;
import com.altanex.all.vo.RequestUrl;

/**
 * Sends requests to the endpoint that lists brochures.
 */
public class BankBrochureListVO extends BaseQywxVo {
    @Override
    protected void setup() {
        setUrl(RequestUrl.bank_brochure_list);
    }
}
