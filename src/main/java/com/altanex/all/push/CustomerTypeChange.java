/*
 * Serializable holder that pairs a source string with the BankCustomer it concerns.
 */
package com.altanex.all.push;

import com.altanex.dao.entity.BankCustomer;

import java.io.Serializable;

public class CustomerTypeChange implements Serializable {
    /**
     * Both values are stored as given. Either may be null, and both can be changed later through
     * the setters.
     */
    public CustomerTypeChange(String from, BankCustomer bankCustomer){
        this.from = from;
        this.bankCustomer = bankCustomer;
    }

    private String from;

    private BankCustomer bankCustomer;

    public void setFrom(String from) {
        this.from = from;
    }

    public String getFrom() {
        return from;
    }

    public BankCustomer getBankCustomer() {
        return bankCustomer;
    }

    public void setBankCustomer(BankCustomer bankCustomer) {
        this.bankCustomer = bankCustomer;
    }
}
