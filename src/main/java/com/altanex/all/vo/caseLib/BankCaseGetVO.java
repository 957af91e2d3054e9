/*
 * A BaseQywxVo whose only change is that setup() targets RequestUrl.bank_case_get.
 */
package com.altanex.all.vo.caseLib;

import com.altanex.all.vo.BaseQywxVo;
import com.altanex.all.vo.RequestUrl;

/**
 * Sends requests to the endpoint that fetches one case.
 */
public class BankCaseGetVO extends BaseQywxVo {
    @Override
    protected void setup() {
        setUrl(RequestUrl.bank_case_get);
    }
}
