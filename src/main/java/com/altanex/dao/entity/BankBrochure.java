/*
 * Serializable brochure record with an id, a name and a url, plus a selected flag used to mark a
 * choice in a list.
 */
package com.altanex.dao.entity;

import java.io.Serializable;

/**
 * 宣传册
 */
public class BankBrochure implements Serializable {

    private static final long serialVersionUID = 1L;

    private String id;
    private String name;
    private String url;
    /**
     * A primitive flag, so it defaults to false and is never null.
     */
    private boolean selected;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
