/*
 * A BaseJzyVO whose only change is that setup() targets RequestUrl.app_version_check.
 */
package com.altanex.all.vo.system;

import com.altanex.all.vo.BaseJzyVO;
import com.altanex.all.vo.RequestUrl;

/**
 * Sends requests to the endpoint that gives the latest app version.
 */
public class AppVersionCheckJzyVO extends BaseJzyVO {
    @Override
    protected void setup() {
        setUrl(RequestUrl.app_version_check);
    }
}
