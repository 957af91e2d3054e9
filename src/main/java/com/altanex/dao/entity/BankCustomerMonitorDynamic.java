/*
 * Serializable bean for one monitoring event about a bank customer: a type code and its display
 * name, the id of the target record and that record as a JSONObject, a date, and links to the Bank
 * and BankCustomer. The public constants list the type codes that monitorType can hold, but the
 * setter does not check the value against them. All fields are filled one by one by the caller.
 */
package com.altanex.dao.entity;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * 企业监控动态
 */
@SuppressWarnings("serial")
public class BankCustomerMonitorDynamic implements Serializable {
    private String id;
    private String monitorType;// 监控动态类别
    /**
     * Set on its own, never derived from monitorType, so the caller must keep the name matching
     * the code.
     */
    private String monitorTypeName;// 监控动态类别名称
    private String monitorTargetId;
    /**
     * Target held as a parsed JSON object beside its id in monitorTargetId; the two are set
     * separately, and nothing here checks that they refer to the same record.
     */
    private JSONObject monitorTarget;
    /**
     * Date as a String with no format enforced.
     */
    private String monitorDate;

    private Bank bank;
    private BankCustomer bankCustomer;

    /**
     * Type codes for monitorType; since they are Strings, compare them with equals rather than ==,
     * for example "courtSession".equals(getMonitorType()).
     */
    public static final String Monitor_type_court_session = "courtSession";// 开庭公告
    public static final String Monitor_type_court_announcement = "courtAnnouncement";// 法庭公告
    public static final String Monitor_type_legalProceedings = "legalProceedings";// 法律诉讼
    public static final String Monitor_type_abnormalManagement = "abnormalManagement";// 经营异常
    public static final String Monitor_type_administrativeSanction = "administrativeSanction";// 行政处罚
    public static final String Monitor_type_executor = "executor";// 被执行人
    public static final String Monitor_type_landbuy = "landbuy";// 土地购买
    public static final String Monitor_type_changeRecord = "changeRecord";
    public static final String Monitor_type_inspection = "inspection";


    public Bank getBank() {
        return bank;
    }

    public void setBank(Bank bank) {
        this.bank = bank;
    }

    public BankCustomer getBankCustomer() {
        return bankCustomer;
    }

    public void setBankCustomer(BankCustomer bankCustomer) {
        this.bankCustomer = bankCustomer;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMonitorType() {
        return monitorType;
    }

    public void setMonitorType(String monitorType) {
        this.monitorType = monitorType;
    }

    public String getMonitorTargetId() {
        return monitorTargetId;
    }

    public void setMonitorTargetId(String monitorTargetId) {
        this.monitorTargetId = monitorTargetId;
    }

    public JSONObject getMonitorTarget() {
        return monitorTarget;
    }

    public void setMonitorTarget(JSONObject monitorTarget) {
        this.monitorTarget = monitorTarget;
    }

    public String getMonitorDate() {
        return monitorDate;
    }

    public void setMonitorDate(String monitorDate) {
        this.monitorDate = monitorDate;
    }

    public String getMonitorTypeName() {
        return monitorTypeName;
    }

    public void setMonitorTypeName(String monitorTypeName) {
        this.monitorTypeName = monitorTypeName;
    }

}
