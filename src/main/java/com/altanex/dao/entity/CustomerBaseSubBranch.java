/*
 * Describes one branch entry of a customer as a serializable bean of String fields with matching
 * getters and setters and no logic between them; each field is null until set, and each setter
 * stores the value unchanged.
 */
package com.altanex.dao.entity;

import java.io.Serializable;

public class CustomerBaseSubBranch  implements Serializable {
    /**
     * id, customerId and customerName are plain Strings; the class enforces no link between
     * customerId and customerName and does not override equals, so object identity decides
     * equality.
     */
    private String id;

    private String customerId;

    private String customerName;

    /**工商登记注册名称*/
    private String enterpriseName;

    /**负责人*/
    private String personInCharge;

    /**成立日期*/
    private String dateOfEstablishment;

    /**状态*/
    private String state;

    /**经营状态*/
    private String managementState;

    public String getCustomerId() {
        return customerId;
    }

    public String getCustomerName() {
        return customerName;
    }

    /**
     * The establishment date is returned as the text the caller supplied, in whatever format that
     * was, because no parsing happens here.
     */
    public String getDateOfEstablishment() {
        return dateOfEstablishment;
    }

    public String getEnterpriseName() {
        return enterpriseName;
    }

    public String getId() {
        return id;
    }

    public String getManagementState() {
        return managementState;
    }

    public String getPersonInCharge() {
        return personInCharge;
    }

    /**
     * state and managementState are separate fields, and setting one leaves the other untouched.
     */
    public String getState() {
        return state;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setDateOfEstablishment(String dateOfEstablishment) {
        this.dateOfEstablishment = dateOfEstablishment;
    }

    public void setEnterpriseName(String enterpriseName) {
        this.enterpriseName = enterpriseName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setManagementState(String managementState) {
        this.managementState = managementState;
    }

    public void setPersonInCharge(String personInCharge) {
        this.personInCharge = personInCharge;
    }

    public void setState(String state) {
        this.state = state;
    }
}
