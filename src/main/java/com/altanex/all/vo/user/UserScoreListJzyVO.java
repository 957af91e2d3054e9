/*
 * A BaseJzyVO whose only change is that setup() targets RequestUrl.bank_user_score_list.
 */
package com.altanex.all.vo.user;

import com.altanex.all.vo.BaseJzyVO;
import com.altanex.all.vo.RequestUrl;

/**
 * Sends requests to the endpoint that lists the user's scores.
 */
public class UserScoreListJzyVO extends BaseJzyVO {
    @Override
    protected void setup() {
        setUrl(RequestUrl.bank_user_score_list);
    }
}
