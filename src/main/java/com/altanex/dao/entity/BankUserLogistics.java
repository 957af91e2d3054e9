/*
 * Serializable delivery contact record holding an id, a contact name, a phone number and an
 * address, all strings.
 */
package com.altanex.dao.entity;

import java.io.Serializable;

/**
 * 收货地址
 */
public class BankUserLogistics implements Serializable {

    private static final long serialVersionUID = 1L;

    private String id;
    private String contact;
    /**
     * The phone number is kept as text, so leading zeros and symbols survive.
     */
    private String telphone;
    private String address;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public String getTelphone() {
        return telphone;
    }

    public void setTelphone(String telphone) {
        this.telphone = telphone;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
