/*
 * Serializable holder of six String fields: its own id, a bank id, a bank user id, a case id, and
 * a tag id with the tag's name.
 */
package com.altanex.dao.entity;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so any change to the field list changes the computed one and
 * breaks reading older serialized copies.
 */
public class BankCaseAndTag implements Serializable{
    private String id;
    private String bankId;
    private String bankUserId;
    /**
     * Only the id is stored; nothing here checks that a matching case or tag exists.
     */
    private String caseId;
    private String tagId;
    private String tagName;

    public String getId() {
        return id;
    }

    public String getBankId() {
        return bankId;
    }

    public String getBankUserId() {
        return bankUserId;
    }

    public String getCaseId() {
        return caseId;
    }

    public String getTagId() {
        return tagId;
    }

    public String getTagName() {
        return tagName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setBankId(String bankId) {
        this.bankId = bankId;
    }

    public void setBankUserId(String bankUserId) {
        this.bankUserId = bankUserId;
    }

    public void setCaseId(String caseId) {
        this.caseId = caseId;
    }

    public void setTagId(String tagId) {
        this.tagId = tagId;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }
}
