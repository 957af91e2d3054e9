/*
 * Carries one contact way of a customer as a serializable bean. It holds the type code, the
 * contact text, a tag and a value, a repeat count, and whether the entry is selected.
 */
package com.altanex.dao.entity;

import java.io.Serializable;

/**
 * One contact way of a customer (type "1" phone, "2" e-mail, "3" address).
 */
public class CustomerBaseContactInformation implements Serializable {

    /**
     * Explicit, so Java serialization does not derive an ID from the class shape; streams written
     * earlier stay loadable while this value is unchanged.
     */
    private static final long serialVersionUID = 1L;

    private String type;
    private String contact;
    private String contactTag;
    private String contactValue;
    /**
     * Integer and Boolean rather than int and boolean, so an unset count or selection stays null
     * instead of 0 or false.
     */
    private Integer repeatCount;
    private Boolean selected;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public String getContactTag() {
        return contactTag;
    }

    public void setContactTag(String contactTag) {
        this.contactTag = contactTag;
    }

    public String getContactValue() {
        return contactValue;
    }

    public void setContactValue(String contactValue) {
        this.contactValue = contactValue;
    }

    public Integer getRepeatCount() {
        return repeatCount;
    }

    public void setRepeatCount(Integer repeatCount) {
        this.repeatCount = repeatCount;
    }

    public Boolean getSelected() {
        return selected;
    }

    public void setSelected(Boolean selected) {
        this.selected = selected;
    }
}
