/*
 * Serializable bean holding a title, a subtitle, a string value and a selected flag, read and
 * written only through plain getters and setters; the strings start null and the flag false until
 * set.
 */
package com.altanex.all.customer.model;

import java.io.Serializable;

public class SelectEntity implements Serializable {

    private String title;
    private String subTitle;
    private String value;
    /**
     * Starts false; only setSelected changes it.
     */
    private boolean selected;

    public String getSubTitle() {
        return subTitle;
    }

    public String getTitle() {
        return title;
    }

    public String getValue() {
        return value;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
