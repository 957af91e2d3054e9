/*
 * Groups a customer id with linked Bank, BankUser and BankCustomer objects, two check times kept
 * as Strings, the first and latest CheckReportProgress objects, and an audit state. The setters
 * store references, so the nested objects are shared with the caller and changes to them show
 * through this object. Nothing ties customerId to bankCustomer, or a check time to a progress
 * object; each value is set on its own.
 */
package com.altanex.dao.entity;

import java.io.Serializable;

public class RiskCustomer implements Serializable {
    private String id;
    private String customerId;

    private Bank bank;
    private BankUser bankUser;
    private BankCustomer bankCustomer;

    /**
     * Both times are independent Strings. Nothing makes latestCheckTime later than checkTime, and
     * either may be null.
     */
    private String checkTime;
    private String latestCheckTime;
    /**
     * The two progress references are set separately. They may point to the same object or to
     * different ones, and each is null until set.
     */
    private CheckReportProgress firstCheckReportProgress;
    private CheckReportProgress latestCheckReportProgress;
    private String checkAuditState;

    public Bank getBank() {
        return bank;
    }

    public BankCustomer getBankCustomer() {
        return bankCustomer;
    }

    public BankUser getBankUser() {
        return bankUser;
    }

    public String getCheckAuditState() {
        return checkAuditState;
    }

    public String getCheckTime() {
        return checkTime;
    }

    public String getCustomerId() {
        return customerId;
    }

    public CheckReportProgress getFirstCheckReportProgress() {
        return firstCheckReportProgress;
    }

    public String getId() {
        return id;
    }

    public CheckReportProgress getLatestCheckReportProgress() {
        return latestCheckReportProgress;
    }

    public String getLatestCheckTime() {
        return latestCheckTime;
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

    public void setCheckAuditState(String checkAuditState) {
        this.checkAuditState = checkAuditState;
    }

    public void setCheckTime(String checkTime) {
        this.checkTime = checkTime;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setFirstCheckReportProgress(CheckReportProgress firstCheckReportProgress) {
        this.firstCheckReportProgress = firstCheckReportProgress;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLatestCheckReportProgress(CheckReportProgress latestCheckReportProgress) {
        this.latestCheckReportProgress = latestCheckReportProgress;
    }

    public void setLatestCheckTime(String latestCheckTime) {
        this.latestCheckTime = latestCheckTime;
    }
}
