package com.altanex.all.customerInfo.adapter;

import java.io.Serializable;

/**
 * Serializable lets instances travel in a Bundle or Intent extra; every field is a String, so all
 * of them serialize by default.
 */
public class CustomerBaseIntellectualWorkCopyright implements Serializable {
    /**
     * All fields start null and are only changed through the setters.
     */
    private String customerId;
    private String customerName;
    private String name;
    private String publishDate;
    /**
     * The field and accessor names keep the spelling "Registe"; serialized forms and any callers
     * use that spelling.
     */
    private String registeCode;
    private String registeDate;
    private String type;
    private String workDoneDate;

    public String getCustomerId() {
        return customerId;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRegisteCode() {
        return registeCode;
    }

    public void setRegisteCode(String registeCode) {
        this.registeCode = registeCode;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    /**
     * 设置WorkDoneDate
     * @param workDoneDate WorkDoneDate
     */
    public void setWorkDoneDate(String workDoneDate) {
        this.workDoneDate = workDoneDate;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getPublishDate() {
        return publishDate;
    }

    public void setPublishDate(String publishDate) {
        this.publishDate = publishDate;
    }

    public String getRegisteDate() {
        return registeDate;
    }

    public void setRegisteDate(String registeDate) {
        this.registeDate = registeDate;
    }

    public String getWorkDoneDate() {
        return workDoneDate;
    }

}
