/*
 * Holds one customer inspection record as a serializable bean: an id, a date kept as a String,
 * links to the Bank, BankUser and BankCustomer objects involved, a numeric type, free-text
 * content, a state string and a list of attached image files. Each field is read and written only
 * through its plain getter and setter, with no validation. Callers therefore own every rule on
 * format, range or null.
 */
package com.altanex.dao.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 客户巡查记录
 */
public class BankCustomerInspection implements Serializable {

    /**
     * Fixed serial version, so instances serialized earlier still deserialize after compatible
     * field changes as long as this stays 1L.
     */
    private static final long serialVersionUID = 1L;
    private String id;
    private String inspectionDate;
    private Bank bank;
    private Integer type;
    private String content;
    private BankUser bankUser;
    private BankCustomer bankCustomer;
    private String state;


    /**
     * The setter stores the list reference as given, so later changes to that list show through
     * getInspectionImages.
     */
    private List<FyjfFile> inspectionImages;

    public Bank getBank() {
        return bank;
    }


    public BankCustomer getBankCustomer() {
        return bankCustomer;
    }


    public BankUser getBankUser() {
        return bankUser;
    }


    public String getContent() {
        return content;
    }

    public String getId() {
        return id;
    }

    public String getInspectionDate() {
        return inspectionDate;
    }

    public List<FyjfFile> getInspectionImages() {
        return inspectionImages;
    }

    public String getState() {
        return state;
    }

    public Integer getType() {
        return type;
    }

    public void setBank(Bank bank) {
        this.bank = bank;
    }

    public void setBankCustomer(BankCustomer bankCustomer) {
        this.bankCustomer = bankCustomer;
    }

    public void setBankUser(BankUser bankUser) {
        this.bankUser = bankUser;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInspectionDate(String inspectionDate) {
        this.inspectionDate = inspectionDate;
    }

    public void setInspectionImages(List<FyjfFile> inspectionImages) {
        this.inspectionImages = inspectionImages;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setType(Integer type) {
        this.type = type;
    }


}
