/*
 * Serializable holder for a bank's id, name, address, social credit code, corp id and corp secret,
 * all plain String fields without checks.
 */
package com.altanex.dao.entity;

import java.io.Serializable;

public class Bank implements Serializable{
    /**
     * A fixed serialVersionUID keeps serialized copies readable after compatible field changes, as
     * long as this value itself is not changed.
     */
    private static final long serialVersionUID=3333233423333L;
    private String id;
    private String name;
    private String address;
    private String socialcredit;
    private String corpid;
    private String corpsecrect;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public String getSocialcredit() {
        return socialcredit;
    }

    public String getCorpid() {
        return corpid;
    }

    /**
     * Returns the stored value unchanged; null until setCorpsecrect runs.
     */
    public String getCorpsecrect() {
        return corpsecrect;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setSocialcredit(String socialcredit) {
        this.socialcredit = socialcredit;
    }

    public void setCorpid(String corpid) {
        this.corpid = corpid;
    }

    public void setCorpsecrect(String corpsecrect) {
        this.corpsecrect = corpsecrect;
    }
}
