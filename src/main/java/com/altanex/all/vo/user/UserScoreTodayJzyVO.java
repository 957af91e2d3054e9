/*
 * A BaseJzyVO whose only change is that setup() targets RequestUrl.bank_user_score_today.
 */
package com.altanex.all.vo.user;

import com.altanex.all.vo.BaseJzyVO;
import com.altanex.all.vo.RequestUrl;

/**
 * Sends requests to the endpoint that fetches the user's score today.
 */
public class UserScoreTodayJzyVO extends BaseJzyVO {
    @Override
    protected void setup() {
        setUrl(RequestUrl.bank_user_score_today);
    }
}
