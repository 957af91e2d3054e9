/*
 * Records one general taxpayer registration of a customer: its name, tax code, type, the tax
 * office name, and the start and end of the period, all held as strings.
 */
package com.altanex.dao.entity;

/**
 * 一般纳税人
 */
public class CustomerBusinessGeneralTaxpayer {

    private String name;
    private String taxCode;
    private String type;
    private String taxOrgName;
    /**
     * Start and end stay as text; nothing here checks that either is set or that start comes
     * before end.
     */
    private String startTime;
    private String endTime;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTaxCode() {
        return taxCode;
    }

    public void setTaxCode(String taxCode) {
        this.taxCode = taxCode;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTaxOrgName() {
        return taxOrgName;
    }

    public void setTaxOrgName(String taxOrgName) {
        this.taxOrgName = taxOrgName;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }
}
