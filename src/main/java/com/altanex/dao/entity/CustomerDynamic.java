/*
 * Groups a monitorDate string with a list of BankCustomerMonitorDynamic entries, exposed through
 * plain getters and setters.
 */
package com.altanex.dao.entity;

import java.io.Serializable;
import java.util.List;

public class CustomerDynamic implements Serializable {

    private String monitorDate;
    private List<BankCustomerMonitorDynamic> customerMonitorDynamics;

    public List<BankCustomerMonitorDynamic> getCustomerMonitorDynamics() {
        return customerMonitorDynamics;
    }

    public String getMonitorDate() {
        return monitorDate;
    }

    /**
     * The setter keeps the caller's list reference and the getter returns that same reference, so
     * changes made through either side show in both.
     */
    public void setCustomerMonitorDynamics(List<BankCustomerMonitorDynamic> customerMonitorDynamics) {
        this.customerMonitorDynamics = customerMonitorDynamics;
    }

    public void setMonitorDate(String monitorDate) {
        this.monitorDate = monitorDate;
    }
}
