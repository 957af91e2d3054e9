/*
 * Holds a customer's business registration profile as a serializable bean: names and codes,
 * address and division, industry levels, tax data, registration dates and term, registered capital
 * with its currency, company type, insured headcount and a personnel size range. Getters return
 * fields as stored and setters overwrite them one at a time, with no parsing, conversion or checks
 * between fields. Registered capital is kept both as a Double and as a separate string value, and
 * the personnel scale as two Integer bounds, so keeping such pairs consistent falls to the caller.
 */
package com.altanex.dao.entity;

import java.io.Serializable;

public class CustomerBaseBusinessCommercialInfo implements Serializable {

    /**
     * Null until setId is called; nothing here generates it.
     */
    private String id;
    private String customerId;  //客户id

    private String customerName;    //客户名称
    private String legalPerson;     //法定代表人代表，即法人
    private String registeredAddress;   //工商登记注册地址
    private String organizationCode;    //组织机構
    private String administrativeDivision;  //行政区划
    private String industry;        //行业
    /**
     * industry, industryMid and industryMin are set separately; this class does not check that a
     * finer level belongs to the coarser one.
     */
    private String industryMid;     //国别行業中類
    private String industryMin;     //国别行業小類
    private String taxpayerQualification;   //纳税人资质
    private String approvalDate;    //核准日期
    private String registrationAuthority;   //登记机关
    private String businessScope;           //经营范围
    private String managementState;         //经营状况
    /**
     * Both term bounds are free text, so an open-ended or reversed term is accepted; comparing
     * them requires parsing.
     */
    private String businessTermStart;       //经营期限-开始
    private String businessTermEnd;         //经营期限-结束
    /**
     * The registration number, taxpayer number and unified credit code are independent strings
     * with no format or uniqueness check here.
     */
    private String industrialAndCommercialRegistrationNo;   //工商注册编号
    private String taxpayerIdentificationNumber;            //纳税人识别号
    private String unifiedSocialCreditCode;                 //企业统一社会信用编码
    /**
     * A nullable Double: null means unknown, and unboxing it into a double throws
     * NullPointerException; binary floating point also cannot hold every decimal amount exactly,
     * for example 0.1 is stored as an approximation.
     */
    private Double registeredCapital;//注册资金
    private String registeredCapitalCurrency;               //币种类型
    /**
     * Not computed from registeredCapital and registeredCapitalCurrency; whoever converts the
     * amount must also set this, or it stays null or stale.
     */
    private String registeredCapitalReal;                   //人民币币种类型转换后的注册资金
    private String companyType;                             //企业类型

    /**
     * Nullable Integer, distinct from 0, and never compared with the personnel scale bounds.
     */
    private Integer numberOfInsuredPersons; // 参保人数
    private String dateOfEstablishment;     // 成立时间(公司成立时期)

    /**
     * The two scale bounds are set separately and never checked, so min may exceed max and either
     * may be null, for example min 50 with max null.
     */
    private Integer personnelScaleMin;      // 人员规模-范围最小值
    private Integer personnelScaleMax;      // 人员规模-范围最大值

    public String getAdministrativeDivision() {
        return administrativeDivision;
    }

    public String getApprovalDate() {
        return approvalDate;
    }

    public String getBusinessScope() {
        return businessScope;
    }

    public String getBusinessTermEnd() {
        return businessTermEnd;
    }

    public String getBusinessTermStart() {
        return businessTermStart;
    }

    public String getCompanyType() {
        return companyType;
    }

    public String getCustomerId() {
        return customerId;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getDateOfEstablishment() {
        return dateOfEstablishment;
    }

    public String getId() {
        return id;
    }

    public String getIndustrialAndCommercialRegistrationNo() {
        return industrialAndCommercialRegistrationNo;
    }

    public String getIndustry() {
        return industry;
    }

    public String getIndustryMid() {
        return industryMid;
    }

    public String getIndustryMin() {
        return industryMin;
    }

    public String getLegalPerson() {
        return legalPerson;
    }

    public String getManagementState() {
        return managementState;
    }

    public Integer getNumberOfInsuredPersons() {
        return numberOfInsuredPersons;
    }

    public String getOrganizationCode() {
        return organizationCode;
    }

    /**
     * Returns null when no upper bound was set.
     */
    public Integer getPersonnelScaleMax() {
        return personnelScaleMax;
    }

    public Integer getPersonnelScaleMin() {
        return personnelScaleMin;
    }

    public String getRegisteredAddress() {
        return registeredAddress;
    }

    /**
     * May return null; check it before unboxing.
     */
    public Double getRegisteredCapital() {
        return registeredCapital;
    }

    public String getRegisteredCapitalCurrency() {
        return registeredCapitalCurrency;
    }

    public String getRegisteredCapitalReal() {
        return registeredCapitalReal;
    }

    public String getRegistrationAuthority() {
        return registrationAuthority;
    }

    public String getTaxpayerIdentificationNumber() {
        return taxpayerIdentificationNumber;
    }

    public String getTaxpayerQualification() {
        return taxpayerQualification;
    }

    public String getUnifiedSocialCreditCode() {
        return unifiedSocialCreditCode;
    }

    public void setAdministrativeDivision(String administrativeDivision) {
        this.administrativeDivision = administrativeDivision;
    }

    /**
     * Stored as free text like the other dates in this class.
     */
    public void setApprovalDate(String approvalDate) {
        this.approvalDate = approvalDate;
    }

    public void setBusinessScope(String businessScope) {
        this.businessScope = businessScope;
    }

    /**
     * Not compared with businessTermStart.
     */
    public void setBusinessTermEnd(String businessTermEnd) {
        this.businessTermEnd = businessTermEnd;
    }

    public void setBusinessTermStart(String businessTermStart) {
        this.businessTermStart = businessTermStart;
    }

    public void setCompanyType(String companyType) {
        this.companyType = companyType;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    /**
     * Kept as text and not checked against approvalDate.
     */
    public void setDateOfEstablishment(String dateOfEstablishment) {
        this.dateOfEstablishment = dateOfEstablishment;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIndustrialAndCommercialRegistrationNo(
            String industrialAndCommercialRegistrationNo) {
        this.industrialAndCommercialRegistrationNo = industrialAndCommercialRegistrationNo;
    }

    public void setIndustry(String industry) {
        this.industry = industry;
    }

    public void setIndustryMid(String industryMid) {
        this.industryMid = industryMid;
    }

    public void setIndustryMin(String industryMin) {
        this.industryMin = industryMin;
    }

    public void setLegalPerson(String legalPerson) {
        this.legalPerson = legalPerson;
    }

    public void setManagementState(String managementState) {
        this.managementState = managementState;
    }

    public void setNumberOfInsuredPersons(Integer numberOfInsuredPersons) {
        this.numberOfInsuredPersons = numberOfInsuredPersons;
    }

    public void setOrganizationCode(String organizationCode) {
        this.organizationCode = organizationCode;
    }

    /**
     * Does not compare the new value with personnelScaleMin.
     */
    public void setPersonnelScaleMax(Integer personnelScaleMax) {
        this.personnelScaleMax = personnelScaleMax;
    }

    public void setPersonnelScaleMin(Integer personnelScaleMin) {
        this.personnelScaleMin = personnelScaleMin;
    }

    public void setRegisteredAddress(String registeredAddress) {
        this.registeredAddress = registeredAddress;
    }

    /**
     * Leaves registeredCapitalReal unchanged, so the converted value must be set separately.
     */
    public void setRegisteredCapital(Double registeredCapital) {
        this.registeredCapital = registeredCapital;
    }

    /**
     * Any string is accepted as the currency; no conversion runs when it changes.
     */
    public void setRegisteredCapitalCurrency(String registeredCapitalCurrency) {
        this.registeredCapitalCurrency = registeredCapitalCurrency;
    }

    public void setRegisteredCapitalReal(String registeredCapitalReal) {
        this.registeredCapitalReal = registeredCapitalReal;
    }

    public void setRegistrationAuthority(String registrationAuthority) {
        this.registrationAuthority = registrationAuthority;
    }

    public void setTaxpayerIdentificationNumber(
            String taxpayerIdentificationNumber) {
        this.taxpayerIdentificationNumber = taxpayerIdentificationNumber;
    }

    public void setTaxpayerQualification(String taxpayerQualification) {
        this.taxpayerQualification = taxpayerQualification;
    }

    /**
     * Stores the code as given; it is not checked against organizationCode or
     * taxpayerIdentificationNumber.
     */
    public void setUnifiedSocialCreditCode(String unifiedSocialCreditCode) {
        this.unifiedSocialCreditCode = unifiedSocialCreditCode;
    }
}
