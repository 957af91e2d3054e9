/*
 * Holds one customer's identifying strings (id, name, icon and abbreviation) together with that
 * customer's list of BankCustomerMonitorDynamic entries; it is the element type of
 * CustomerDynamicGroup's list.
 */
package com.altanex.dao.entity;

import java.io.Serializable;
import java.util.List;

public class CustomerDynamicGroupItems implements Serializable {
    private String customerId;
    private String customerName;
    private String customerIcon;
    private String abbreviation;
    /**
     * The list is kept by reference, so the getter returns the exact list passed to the setter,
     * and serializing this object succeeds only if that list and each of its elements are
     * serializable.
     */
    private List<BankCustomerMonitorDynamic> bankCustomerMonitorDynamics;

    public String getAbbreviation() {
        return abbreviation;
    }

    public List<BankCustomerMonitorDynamic> getBankCustomerMonitorDynamics() {
        return bankCustomerMonitorDynamics;
    }

    public String getCustomerIcon() {
        return customerIcon;
    }

    public String getCustomerId() {
        return customerId;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setAbbreviation(String abbreviation) {
        this.abbreviation = abbreviation;
    }

    public void setBankCustomerMonitorDynamics(List<BankCustomerMonitorDynamic> bankCustomerMonitorDynamics) {
        this.bankCustomerMonitorDynamics = bankCustomerMonitorDynamics;
    }

    public void setCustomerIcon(String customerIcon) {
        this.customerIcon = customerIcon;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }
}
