/*
 * Carries one licensing entry for a customer as a serializable bean whose String fields are each
 * exposed through a getter and setter that read or write the field directly. No field is derived
 * from another, nothing is validated, and a field left unset reads back null.
 */
package com.altanex.dao.entity;

import java.io.Serializable;

public class CustomerBusinessAdministrativeLicensing implements Serializable {
    /**
     * equals and hashCode are inherited from Object, so two instances with the same id are still
     * distinct entries in collections.
     */
    private String id;

    private String customerId;

    private String customerName;

    private String licensingContent;

    private String licensingName;

    private String licensingCode;

    /**
     * startDate, endDate and approveDate are free text; the class does not check that startDate
     * precedes endDate, so an entry whose end comes before its start, or that lacks either date,
     * is stored as given.
     */
    private String startDate;

    private String endDate;

    private String approveOrgName;

    private String approveType;

    /**
     * source is a plain String, and this class does not limit the values it may hold.
     */
    private String source;

    private String approveDate;

    public String getApproveDate() {
        return approveDate;
    }

    public String getApproveOrgName() {
        return approveOrgName;
    }

    public String getApproveType() {
        return approveType;
    }

    public String getCustomerId() {
        return customerId;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getId() {
        return id;
    }

    public String getLicensingCode() {
        return licensingCode;
    }

    public String getLicensingContent() {
        return licensingContent;
    }

    public String getLicensingName() {
        return licensingName;
    }

    public String getSource() {
        return source;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setApproveDate(String approveDate) {
        this.approveDate = approveDate;
    }

    public void setApproveOrgName(String approveOrgName) {
        this.approveOrgName = approveOrgName;
    }

    public void setApproveType(String approveType) {
        this.approveType = approveType;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLicensingCode(String licensingCode) {
        this.licensingCode = licensingCode;
    }

    public void setLicensingContent(String licensingContent) {
        this.licensingContent = licensingContent;
    }

    public void setLicensingName(String licensingName) {
        this.licensingName = licensingName;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }
}
