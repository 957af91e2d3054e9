/*
 * Holds one qualification record for a customer as a mutable bean of private String fields, each
 * with a plain getter and setter, and with nothing computed, checked or converted between them.
 * The fields fall into four groups that are read and written independently: the record and
 * customer keys, the qualification's own details and dates, the issuing authority's details, and a
 * holding organisation's details. Each setter stores its argument exactly as passed, null and
 * empty strings included. Because every field is a String, Java object serialization of an
 * instance needs nothing beyond the Serializable marker.
 */
package com.altanex.dao.entity;

import java.io.Serializable;

/**
 * With no constructor declared, the implicit no-argument one creates an object whose fields are
 * all null, so a half-filled instance is a normal state rather than an error, and callers may fill
 * it in any order.
 */
public class CustomerBaseQualifications implements Serializable {

    /**
     * equals and hashCode are not overridden, so two instances carrying the same id are still
     * unequal in sets and as map keys.
     */
    private String id;

    /**
     * customerId and customerName are set separately, and nothing checks that the name belongs to
     * the id.
     */
    private String customerId;

    private String customerName;

    private String qualificationType;

    private String qualificationCode;

    private String qualificationName;

    private String qualificationState;

    /**
     * The issue, end, acquire and report dates are Strings in whatever layout the caller gives, so
     * sorting them as text is chronological only when every value is zero-padded with the year
     * first; a one-digit month 3 sorts after month 10 because the character 3 is greater than 1.
     */
    private String qualificationIssueDate;

    private String qualificationEndDate;

    private String qualificationAcquireDate;

    private String qualificationReportDate;

    /**
     * This value is held as text even though the name reads like a number, so a caller doing
     * arithmetic must parse it and cope with null or non-numeric content.
     */
    private String qualificationSupervisionTimes;

    private String qualificationCertificationScope;

    private String qualificationCertificationMultiplePlace;

    private String qualificationCertificationField;

    /**
     * This is also a String, with no format or range enforced.
     */
    private String qualificationCertificationAginTimes;

    private String qualificationCertificationDepends;

    private String qualificationRemarks;

    /**
     * The authority fields form a group of their own, and setting any of them neither fills nor
     * clears the qualification or org fields.
     */
    private String authorityOrgName;

    private String authorityOrgType;

    private String authorityOrgWebsit;

    private String authorityOrgState;

    private String authorityOrgValidityTerm;

    private String authorityOrgApproveCode;

    private String authorityOrgTelphone;

    private String authorityOrgAddress;

    private String authorityOrgScope;

    /**
     * The org fields are separate from the authority fields, and nothing here copies values
     * between the two groups.
     */
    private String orgCode;

    private String orgAddress;

    private String orgName;

    private String orgQualificationPerson;

    private String orgBase;

    /**
     * Getters, and then setters, follow alphabetical order rather than field order; each getter
     * returns the field as stored, so a field that was never set reads back null.
     */
    public String getAuthorityOrgAddress() {
        return authorityOrgAddress;
    }

    public String getAuthorityOrgApproveCode() {
        return authorityOrgApproveCode;
    }

    public String getAuthorityOrgName() {
        return authorityOrgName;
    }

    public String getAuthorityOrgScope() {
        return authorityOrgScope;
    }

    public String getAuthorityOrgState() {
        return authorityOrgState;
    }

    public String getAuthorityOrgTelphone() {
        return authorityOrgTelphone;
    }

    public String getAuthorityOrgType() {
        return authorityOrgType;
    }

    public String getAuthorityOrgValidityTerm() {
        return authorityOrgValidityTerm;
    }

    public String getAuthorityOrgWebsit() {
        return authorityOrgWebsit;
    }

    public String getCustomerId() {
        return customerId;
    }

    public String getCustomerName() {
        return customerName;
    }

    /**
     * The id is never generated here, so a newly built instance returns null until setId is
     * called, which matters before the value is used as a lookup key.
     */
    public String getId() {
        return id;
    }

    public String getOrgAddress() {
        return orgAddress;
    }

    public String getOrgBase() {
        return orgBase;
    }

    public String getOrgCode() {
        return orgCode;
    }

    public String getOrgName() {
        return orgName;
    }

    public String getOrgQualificationPerson() {
        return orgQualificationPerson;
    }

    public String getQualificationAcquireDate() {
        return qualificationAcquireDate;
    }

    public String getQualificationCertificationAginTimes() {
        return qualificationCertificationAginTimes;
    }

    public String getQualificationCertificationDepends() {
        return qualificationCertificationDepends;
    }

    public String getQualificationCertificationField() {
        return qualificationCertificationField;
    }

    public String getQualificationCertificationMultiplePlace() {
        return qualificationCertificationMultiplePlace;
    }

    public String getQualificationCertificationScope() {
        return qualificationCertificationScope;
    }

    public String getQualificationCode() {
        return qualificationCode;
    }

    public String getQualificationEndDate() {
        return qualificationEndDate;
    }

    public String getQualificationIssueDate() {
        return qualificationIssueDate;
    }

    public String getQualificationName() {
        return qualificationName;
    }

    public String getQualificationRemarks() {
        return qualificationRemarks;
    }

    public String getQualificationReportDate() {
        return qualificationReportDate;
    }

    public String getQualificationState() {
        return qualificationState;
    }

    public String getQualificationSupervisionTimes() {
        return qualificationSupervisionTimes;
    }

    public String getQualificationType() {
        return qualificationType;
    }

    /**
     * Every setter overwrites its field unconditionally: the last call wins, and passing null
     * clears the field.
     */
    public void setAuthorityOrgAddress(String authorityOrgAddress) {
        this.authorityOrgAddress = authorityOrgAddress;
    }

    public void setAuthorityOrgApproveCode(String authorityOrgApproveCode) {
        this.authorityOrgApproveCode = authorityOrgApproveCode;
    }

    public void setAuthorityOrgName(String authorityOrgName) {
        this.authorityOrgName = authorityOrgName;
    }

    public void setAuthorityOrgScope(String authorityOrgScope) {
        this.authorityOrgScope = authorityOrgScope;
    }

    public void setAuthorityOrgState(String authorityOrgState) {
        this.authorityOrgState = authorityOrgState;
    }

    public void setAuthorityOrgTelphone(String authorityOrgTelphone) {
        this.authorityOrgTelphone = authorityOrgTelphone;
    }

    public void setAuthorityOrgType(String authorityOrgType) {
        this.authorityOrgType = authorityOrgType;
    }

    public void setAuthorityOrgValidityTerm(String authorityOrgValidityTerm) {
        this.authorityOrgValidityTerm = authorityOrgValidityTerm;
    }

    public void setAuthorityOrgWebsit(String authorityOrgWebsit) {
        this.authorityOrgWebsit = authorityOrgWebsit;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    /**
     * setId can replace an existing id at any time, and nothing stops the key from changing after
     * the object has been stored elsewhere.
     */
    public void setId(String id) {
        this.id = id;
    }

    public void setOrgAddress(String orgAddress) {
        this.orgAddress = orgAddress;
    }

    public void setOrgBase(String orgBase) {
        this.orgBase = orgBase;
    }

    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public void setOrgQualificationPerson(String orgQualificationPerson) {
        this.orgQualificationPerson = orgQualificationPerson;
    }

    public void setQualificationAcquireDate(String qualificationAcquireDate) {
        this.qualificationAcquireDate = qualificationAcquireDate;
    }

    public void setQualificationCertificationAginTimes(String qualificationCertificationAginTimes) {
        this.qualificationCertificationAginTimes = qualificationCertificationAginTimes;
    }

    public void setQualificationCertificationDepends(String qualificationCertificationDepends) {
        this.qualificationCertificationDepends = qualificationCertificationDepends;
    }

    public void setQualificationCertificationField(String qualificationCertificationField) {
        this.qualificationCertificationField = qualificationCertificationField;
    }

    public void setQualificationCertificationMultiplePlace(String qualificationCertificationMultiplePlace) {
        this.qualificationCertificationMultiplePlace = qualificationCertificationMultiplePlace;
    }

    public void setQualificationCertificationScope(String qualificationCertificationScope) {
        this.qualificationCertificationScope = qualificationCertificationScope;
    }

    public void setQualificationCode(String qualificationCode) {
        this.qualificationCode = qualificationCode;
    }

    public void setQualificationEndDate(String qualificationEndDate) {
        this.qualificationEndDate = qualificationEndDate;
    }

    public void setQualificationIssueDate(String qualificationIssueDate) {
        this.qualificationIssueDate = qualificationIssueDate;
    }

    public void setQualificationName(String qualificationName) {
        this.qualificationName = qualificationName;
    }

    public void setQualificationRemarks(String qualificationRemarks) {
        this.qualificationRemarks = qualificationRemarks;
    }

    public void setQualificationReportDate(String qualificationReportDate) {
        this.qualificationReportDate = qualificationReportDate;
    }

    public void setQualificationState(String qualificationState) {
        this.qualificationState = qualificationState;
    }

    public void setQualificationSupervisionTimes(String qualificationSupervisionTimes) {
        this.qualificationSupervisionTimes = qualificationSupervisionTimes;
    }

    public void setQualificationType(String qualificationType) {
        this.qualificationType = qualificationType;
    }
}
