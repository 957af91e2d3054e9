/*
 * A BaseJzyVO whose only change is that setup() targets RequestUrl.system_config_all.
 */
package com.altanex.all.vo.system;

import com.altanex.all.vo.BaseJzyVO;
import com.altanex.all.vo.RequestUrl;

/**
 * Sends requests to the endpoint that lists the system config.
 */
public class SystemConfigJzyVO extends BaseJzyVO {
    @Override
    protected void setup() {
        setUrl(RequestUrl.system_config_all);
    }
}
