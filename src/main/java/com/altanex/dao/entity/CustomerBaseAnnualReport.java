/*
 * Represents one annual report entry for a customer as a serializable bean: report period,
 * registered organization contact data, financial figures, staff and social insurance counts, a
 * state flag and a title. Financial amounts and the staff count are strings, while the five
 * insurance counts and the year are Integer, so none is computed or validated here and any may be
 * null. Getters and setters read and write fields directly with no derived values, and keeping
 * reportDate in step with year, or customerName with customerId, is left to the caller.
 */
package com.altanex.dao.entity;

import java.io.Serializable;

public class CustomerBaseAnnualReport implements Serializable {

    private String id;             //唯一标示
    private String reportDate;      //报年度
    private String customerId;      //客户id
    /**
     * Integer, so null means not set and differs from 0; reportDate is a separate string that is
     * not kept in step with it.
     */
    private Integer year;        //年度
    private String orgCode;          //统一社会信用代码
    private String orgName;          //工商注册名称
    private String orgTel;           //企业联系电话
    private String orgEmailCode;     //企业邮政编码
    private String orgContactAddress;//企业联系地址
    private String orgEmail;         //企业电子邮箱
    /**
     * Every finance amount is a String, so summing or comparing them needs parsing, and an empty
     * or non-numeric value is accepted as it is; for example, total assets and liabilities are
     * never checked against owner equity.
     */
    private String financeTotalSales;       //↓财务信息 营业总收入
    private String financeMainBusinessIncome;//主营业务收入
    private String financeTotalProfit;      //利润总额
    private String financeNetProfit;        //净利润
    private String financeTotalTaxPayment;  //纳税总额
    private String financeTotalAssets;      //资产总额
    private String financeTotalLiabilities; //负债总额
    private String financeTotalOwnerEquity; //所有者权益合计
    private String orgState;                //企业经营状况
    /**
     * Each insurance count is a nullable Integer: null means no value, 0 means zero insured, and
     * unboxing a null one into an int throws NullPointerException.
     */
    private Integer socialInsuranceEmploymentInjury;//参加工伤保险人数
    private Integer socialInsuranceEndowment;       //参加养老保险人数
    private Integer socialInsuranceMedical;         //参加医疗保险人数
    private Integer socialInsuranceUnemployment;    //参加失业保险人数
    private Integer socialInsuranceMaternity;       //参加生育保险人数
    /**
     * Unlike the insurance counts this is text, so it accepts any string and is never compared
     * with them.
     */
    private String orgStaffCount;           //从业人数
    private String orgWebsiteShop;          //企业网站情况
    private String orgInvest;               //投资情况
    /**
     * Stored as a String rather than a boolean, so any value is accepted and callers must agree on
     * which strings mean hidden.
     */
    private String state;                   //是否隐藏
    /**
     * Set independently of customerId; this class never derives one from the other, so the two can
     * disagree.
     */
    private String customerName;
    private String title;                   //标题

    public String getCustomerId() {
        return customerId;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getFinanceMainBusinessIncome() {
        return financeMainBusinessIncome;
    }

    public String getFinanceNetProfit() {
        return financeNetProfit;
    }

    public String getFinanceTotalAssets() {
        return financeTotalAssets;
    }

    public String getFinanceTotalLiabilities() {
        return financeTotalLiabilities;
    }

    public String getFinanceTotalOwnerEquity() {
        return financeTotalOwnerEquity;
    }

    public String getFinanceTotalProfit() {
        return financeTotalProfit;
    }

    public String getFinanceTotalSales() {
        return financeTotalSales;
    }

    public String getFinanceTotalTaxPayment() {
        return financeTotalTaxPayment;
    }

    public String getId() {
        return id;
    }

    public String getOrgCode() {
        return orgCode;
    }

    public String getOrgContactAddress() {
        return orgContactAddress;
    }

    public String getOrgEmail() {
        return orgEmail;
    }

    public String getOrgEmailCode() {
        return orgEmailCode;
    }

    public String getOrgInvest() {
        return orgInvest;
    }

    public String getOrgName() {
        return orgName;
    }

    public String getOrgStaffCount() {
        return orgStaffCount;
    }

    public String getOrgState() {
        return orgState;
    }

    public String getOrgTel() {
        return orgTel;
    }

    public String getOrgWebsiteShop() {
        return orgWebsiteShop;
    }

    public String getReportDate() {
        return reportDate;
    }

    /**
     * Returns the Integer object itself, possibly null; assign it to an int only after a null
     * check.
     */
    public Integer getSocialInsuranceEmploymentInjury() {
        return socialInsuranceEmploymentInjury;
    }

    public Integer getSocialInsuranceEndowment() {
        return socialInsuranceEndowment;
    }

    public Integer getSocialInsuranceMaternity() {
        return socialInsuranceMaternity;
    }

    public Integer getSocialInsuranceMedical() {
        return socialInsuranceMedical;
    }

    public Integer getSocialInsuranceUnemployment() {
        return socialInsuranceUnemployment;
    }

    public String getState() {
        return state;
    }

    public String getTitle() {
        return title;
    }

    /**
     * May return null; code doing arithmetic on the year must check for that before unboxing.
     */
    public Integer getYear() {
        return year;
    }

    /**
     * Leaves customerName untouched.
     */
    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setFinanceMainBusinessIncome(String financeMainBusinessIncome) {
        this.financeMainBusinessIncome = financeMainBusinessIncome;
    }

    /**
     * Stores the text unchanged; no other figure is recalculated when this one changes.
     */
    public void setFinanceNetProfit(String financeNetProfit) {
        this.financeNetProfit = financeNetProfit;
    }

    public void setFinanceTotalAssets(String financeTotalAssets) {
        this.financeTotalAssets = financeTotalAssets;
    }

    public void setFinanceTotalLiabilities(String financeTotalLiabilities) {
        this.financeTotalLiabilities = financeTotalLiabilities;
    }

    public void setFinanceTotalOwnerEquity(String financeTotalOwnerEquity) {
        this.financeTotalOwnerEquity = financeTotalOwnerEquity;
    }

    public void setFinanceTotalProfit(String financeTotalProfit) {
        this.financeTotalProfit = financeTotalProfit;
    }

    public void setFinanceTotalSales(String financeTotalSales) {
        this.financeTotalSales = financeTotalSales;
    }

    public void setFinanceTotalTaxPayment(String financeTotalTaxPayment) {
        this.financeTotalTaxPayment = financeTotalTaxPayment;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }

    public void setOrgContactAddress(String orgContactAddress) {
        this.orgContactAddress = orgContactAddress;
    }

    public void setOrgEmail(String orgEmail) {
        this.orgEmail = orgEmail;
    }

    public void setOrgEmailCode(String orgEmailCode) {
        this.orgEmailCode = orgEmailCode;
    }

    public void setOrgInvest(String orgInvest) {
        this.orgInvest = orgInvest;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public void setOrgStaffCount(String orgStaffCount) {
        this.orgStaffCount = orgStaffCount;
    }

    public void setOrgState(String orgState) {
        this.orgState = orgState;
    }

    public void setOrgTel(String orgTel) {
        this.orgTel = orgTel;
    }

    public void setOrgWebsiteShop(String orgWebsiteShop) {
        this.orgWebsiteShop = orgWebsiteShop;
    }

    /**
     * Takes the report period as free text; it is neither parsed nor matched against year.
     */
    public void setReportDate(String reportDate) {
        this.reportDate = reportDate;
    }

    /**
     * Accepts null as well as negative numbers; no lower bound is enforced.
     */
    public void setSocialInsuranceEmploymentInjury(
            Integer socialInsuranceEmploymentInjury) {
        this.socialInsuranceEmploymentInjury = socialInsuranceEmploymentInjury;
    }

    public void setSocialInsuranceEndowment(
            Integer socialInsuranceEndowment) {
        this.socialInsuranceEndowment = socialInsuranceEndowment;
    }

    public void setSocialInsuranceMaternity(
            Integer socialInsuranceMaternity) {
        this.socialInsuranceMaternity = socialInsuranceMaternity;
    }

    public void setSocialInsuranceMedical(
            Integer socialInsuranceMedical) {
        this.socialInsuranceMedical = socialInsuranceMedical;
    }

    public void setSocialInsuranceUnemployment(
            Integer socialInsuranceUnemployment) {
        this.socialInsuranceUnemployment = socialInsuranceUnemployment;
    }

    /**
     * Overwrites the flag with whatever string is given, including null.
     */
    public void setState(String state) {
        this.state = state;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Does not update reportDate; set both when a report period changes.
     */
    public void setYear(Integer year) {
        this.year = year;
    }
}
