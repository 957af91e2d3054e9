/*
 * Holds one customer's identity (id, name, abbreviation, icon address) and a monitor date, all as
 * plain strings. Each field has a getter and setter with no checks, so any field stays null until
 * it is set. Because it is Serializable, FragmentMonitorRiskDynamic can put a whole instance into
 * an Intent extra under "QUERYPARAM".
 */
package com.altanex.all.risk.entity;

import java.io.Serializable;

/**
 * Declares no serialVersionUID, so Java derives one from the class's shape.
 */
public class MonitorQueryParam implements Serializable
{
    private String abbreviation;//客户名称缩写
    private String customerIcon;//客户图标地址
    private String customerId;//客户id
    private String customerName;//客户名称
    private String monitorDate;//风险监控日期

    public String getAbbreviation() {
        return abbreviation;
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

    public String getMonitorDate() {
        return monitorDate;
    }

    public void setAbbreviation(String abbreviation) {
        this.abbreviation = abbreviation;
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

    public void setMonitorDate(String monitorDate) {
        this.monitorDate = monitorDate;
    }
}
