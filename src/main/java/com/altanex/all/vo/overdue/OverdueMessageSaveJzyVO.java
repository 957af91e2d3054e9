/*
 * A BaseJzyVO whose only change is that setup() targets RequestUrl.overdue_message_send for its
 * request.
 */
package com.altanex.all.vo.overdue;

import com.altanex.all.vo.BaseJzyVO;
import com.altanex.all.vo.RequestUrl;

/**
 * Sends requests to the endpoint that saves a message on an overdue record.
 */
public class OverdueMessageSaveJzyVO extends BaseJzyVO {
    @Override
    protected void setup() {
        setUrl(RequestUrl.overdue_message_send);
    }
}
