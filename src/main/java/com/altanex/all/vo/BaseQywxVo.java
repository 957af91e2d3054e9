package com.altanex.all.vo;

import com.app.all.AppConfig;

/**
 * Subclasses get their url rooted at AppConfig.serverUrl, like the parent's.
 */
public abstract class BaseQywxVo extends BaseJzyVO{

    @Override
    public void setUrl(String url) {
        this.url = AppConfig.serverUrl + url;
    }
}
