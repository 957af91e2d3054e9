/*
 * Pairs a monitorDate string with a list of CustomerDynamicGroupItems, which gives a nesting of
 * date, then customer, then that customer's dynamics.
 */
package com.altanex.dao.entity;

import java.io.Serializable;
import java.util.List;

public class CustomerDynamicGroup implements Serializable {

    private String monitorDate;
    private List<CustomerDynamicGroupItems> customerDynamicGroupItems;

    public List<CustomerDynamicGroupItems> getCustomerDynamicGroupItems() {
        return customerDynamicGroupItems;
    }

    public String getMonitorDate() {
        return monitorDate;
    }

    /**
     * The list reference is stored as given, null included, so callers iterating the getter's
     * result must handle null.
     */
    public void setCustomerDynamicGroupItems(List<CustomerDynamicGroupItems> customerDynamicGroupItems) {
        this.customerDynamicGroupItems = customerDynamicGroupItems;
    }

    public void setMonitorDate(String monitorDate) {
        this.monitorDate = monitorDate;
    }
}
