/*
 * A BaseQywxVo whose only change is that setup() targets RequestUrl.bank_user_business_card_save
 * for its request.
 */
package com.altanex.all.vo.bank;

import com.altanex.all.vo.BaseQywxVo;
import com.altanex.all.vo.RequestUrl;

/**
 * Sends requests to the endpoint that saves the user's business card.
 */
public class SaveBankUserBusinessCardDetailVO extends BaseQywxVo {
    @Override
    protected void setup() {
        setUrl(RequestUrl.bank_user_business_card_save);
    }
}
