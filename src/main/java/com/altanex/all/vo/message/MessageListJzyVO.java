/*
 * A BaseJzyVO whose only change is that setup() targets RequestUrl.message_user_list.
 */
package com.altanex.all.vo.message;

import com.altanex.all.vo.BaseJzyVO;
import com.altanex.all.vo.RequestUrl;

/**
 * Sends requests to the endpoint that lists the user's messages.
 */
public class MessageListJzyVO extends BaseJzyVO {
    @Override
    protected void setup() {
        setUrl(RequestUrl.message_user_list);
    }
}
