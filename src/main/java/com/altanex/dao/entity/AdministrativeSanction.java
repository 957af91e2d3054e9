/*
 * Serializable holder for seventeen String fields describing an administrative sanction record,
 * each read and written only through its plain getter and setter. Nothing is validated, parsed or
 * defaulted: every field starts as null and keeps exactly what the last setter call stored.
 */
package com.altanex.dao.entity;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java computes one from the class's shape; adding, removing
 * or retyping a field changes it, and copies serialized before the change no longer deserialize.
 */
public class AdministrativeSanction implements Serializable {
    private String id;
    private String customerName;
    /**
     * Dates are kept as raw strings; no format is enforced, so any comparison or sorting must
     * parse them first.
     */
    private String decisionDate;
    private String decisionOrg;
    private String decisionNo;
    private String name;
    private String legalPerson;
    private String regNum;
    private String sanctionType;
    private String sanctionContent;
    private String sanctionReason;
    private String sanctionRemark;
    private String base;
    /**
     * Also a plain string, with the same lack of format checks as decisionDate.
     */
    private String publishDate;
    private String sanctionResult;
    private String sanctionDepends;
    private String sanctionState;

    /**
     * Every getter returns the stored value unchanged, which is null until the matching setter
     * runs.
     */
    public String getId() {
        return id;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getDecisionDate() {
        return decisionDate;
    }

    public String getDecisionOrg() {
        return decisionOrg;
    }

    public String getDecisionNo() {
        return decisionNo;
    }

    public String getName() {
        return name;
    }

    public String getLegalPerson() {
        return legalPerson;
    }

    public String getRegNum() {
        return regNum;
    }

    public String getSanctionType() {
        return sanctionType;
    }

    public String getSanctionContent() {
        return sanctionContent;
    }

    public String getSanctionReason() {
        return sanctionReason;
    }

    public String getSanctionRemark() {
        return sanctionRemark;
    }

    public String getBase() {
        return base;
    }

    public String getPublishDate() {
        return publishDate;
    }

    public String getSanctionResult() {
        return sanctionResult;
    }

    public String getSanctionDepends() {
        return sanctionDepends;
    }

    public String getSanctionState() {
        return sanctionState;
    }

    /**
     * Setters accept any value, null included, and overwrite the field without checks.
     */
    public void setId(String id) {
        this.id = id;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setDecisionDate(String decisionDate) {
        this.decisionDate = decisionDate;
    }

    public void setDecisionOrg(String decisionOrg) {
        this.decisionOrg = decisionOrg;
    }

    public void setDecisionNo(String decisionNo) {
        this.decisionNo = decisionNo;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setLegalPerson(String legalPerson) {
        this.legalPerson = legalPerson;
    }

    public void setRegNum(String regNum) {
        this.regNum = regNum;
    }

    public void setSanctionType(String sanctionType) {
        this.sanctionType = sanctionType;
    }

    public void setSanctionContent(String sanctionContent) {
        this.sanctionContent = sanctionContent;
    }

    public void setSanctionReason(String sanctionReason) {
        this.sanctionReason = sanctionReason;
    }

    public void setSanctionRemark(String sanctionRemark) {
        this.sanctionRemark = sanctionRemark;
    }

    public void setBase(String base) {
        this.base = base;
    }

    public void setPublishDate(String publishDate) {
        this.publishDate = publishDate;
    }

    public void setSanctionResult(String sanctionResult) {
        this.sanctionResult = sanctionResult;
    }

    public void setSanctionDepends(String sanctionDepends) {
        this.sanctionDepends = sanctionDepends;
    }

    public void setSanctionState(String sanctionState) {
        this.sanctionState = sanctionState;
    }
}
