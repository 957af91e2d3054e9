/*
 * A BaseJzyVO whose only change is that setup() targets RequestUrl.bank_user_recommend_config_save
 * for its request.
 */
package com.altanex.all.vo.bank;

import com.altanex.all.vo.BaseJzyVO;
import com.altanex.all.vo.RequestUrl;

/**
 * Sends requests to the endpoint that saves the user's recommend config.
 */
public class SaveBankUserRecommendConfigJzyVO extends BaseJzyVO {
    @Override
    protected void setup() {
        setUrl(RequestUrl.bank_user_recommend_config_save);
    }
}
