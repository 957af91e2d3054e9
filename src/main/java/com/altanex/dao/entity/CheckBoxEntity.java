/*
 * Holds one selectable option: a display title, an arbitrary value and a selection flag, with bean
 * accessors and a toString that returns only the title.
 */
package com.altanex.dao.entity;

import java.io.Serializable;

public class CheckBoxEntity implements Serializable {

    private Boolean selected;
    private String title;
    private Object value;

    public CheckBoxEntity() {
    }

    public Boolean getSelected() {
        return selected;
    }

    public String getTitle() {
        return title;
    }

    public Object getValue() {
        return value;
    }

    public void setSelected(Boolean selected) {
        this.selected = selected;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setValue(Object value) {
        this.value = value;
    }

    @Override
    public String toString() {
        // Returns the raw title, so an instance built with the no-argument constructor gives null
        // here instead of text.
        return getTitle();
    }

    public CheckBoxEntity(Boolean selected, String title, Object value) {
        this.selected = selected;
        this.title = title;
        this.value = value;
    }
}
