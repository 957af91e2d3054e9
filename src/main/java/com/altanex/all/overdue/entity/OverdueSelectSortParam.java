/*
 * Serializable holder for the overdue list's filter and sort choices, passed between the list
 * fragment and the filter screen as the "overdueSelectSortParam" Intent extra. There are two sets
 * of accessors over the same four value fields: setArea, getCustomerType,
 * getOverdueState/setOverdueState and getSortType/setSortType read or write the same state as the
 * plainer getters and setters. So whichever names the filter screen uses, the list fragment sees
 * the values.
 */
package com.altanex.all.overdue.entity;

import com.altanex.dao.entity.BankUser;
import com.altanex.dao.entity.ProvinceCityIndustryArea;

import java.io.Serializable;

public class OverdueSelectSortParam implements Serializable {

    private ProvinceCityIndustryArea provinceCityIndustryAreaSelected;
    private BankUser bankUserSelected;
    /**
     * Read by the list as a day range: "30-60" sends min 30 and max 60, while "90" sends only a
     * minimum.
     */
    private String overdueDays;
    private String type;
    /**
     * Null means no orderBy parameter is sent with the list request.
     */
    private String order = null;
    public void setProvinceCityIndustryAreaSelected(ProvinceCityIndustryArea provinceCityIndustryAreaSelected) {
        this.provinceCityIndustryAreaSelected = provinceCityIndustryAreaSelected;
    }

    public void setOverdueDays(String overdueDays) {
        this.overdueDays = overdueDays;
    }

    public void setType(String type) {
        this.type = type;
    }

    public ProvinceCityIndustryArea getProvinceCityIndustryAreaSelected() {
        return provinceCityIndustryAreaSelected;
    }

    public String getType() {
        return type;
    }

    public BankUser getBankUserSelected() {
        return bankUserSelected;
    }

    public String getOrder() {
        return order;
    }

    public String getOverdueDays() {
        return overdueDays;
    }

    public void setBankUserSelected(BankUser bankUserSelected) {
        this.bankUserSelected = bankUserSelected;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    // Names the filter screen uses for the fields above.
    public void setArea(ProvinceCityIndustryArea area) {
        // Writes the same field as setProvinceCityIndustryAreaSelected.
        this.provinceCityIndustryAreaSelected = area;
    }

    public String getCustomerType() {
        return type;
    }

    public String getOverdueState() {
        // Returns the overdueDays field, so it follows the same "min-max" form.
        return overdueDays;
    }

    public void setOverdueState(String overdueState) {
        // Overwrites the same field that setOverdueDays writes.
        this.overdueDays = overdueState;
    }

    public String getSortType() {
        // Reads the same field as getOrder.
        return order;
    }

    public void setSortType(String sortType) {
        this.order = sortType;
    }
}
