package com.altanex.all.vo;

/**
 * Subclasses get their url rooted at the fixed host below instead of the parent's handling.
 */
public abstract class BaseQywxVo extends BaseJzyVO{

    @Override
    public void setUrl(String url) {
        this.url = "https://qywx.example/" + url;
    }
}
