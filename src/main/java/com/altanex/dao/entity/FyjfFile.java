/*
 * Wraps the URL of one stored file in a serializable bean.
 */
package com.altanex.dao.entity;

import java.io.Serializable;

/**
 * An uploaded file as the server stores it.
 */
public class FyjfFile implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Kept exactly as set; nothing here checks or resolves it.
     */
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
