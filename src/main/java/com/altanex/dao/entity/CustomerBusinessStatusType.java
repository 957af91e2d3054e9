/*
 * Presents one business status option as a checkbox item whose title and value are read from name
 * and id through the overrides below.
 */
package com.altanex.dao.entity;

/**
 * 企业经营状态; shown as a checkbox titled by name whose value is the id.
 */
@SuppressWarnings("serial")
public class CustomerBusinessStatusType extends CheckBoxEntity {

    private String id;
    private String name;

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

    @Override
    public String getTitle() {
        // Delegates to getName, so setting the name is what changes the title; a null name gives a
        // null title.
        return getName();
    }

    @Override
    public Object getValue() {
        return getId();
    }
}
