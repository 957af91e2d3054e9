/*
 * Holds a set of per-category counts for a customer, one Integer field per kind of related record,
 * each read and written through a plain getter and setter. The counts are stored values rather
 * than computed ones: nothing here queries or sums records, so a count is only as current as the
 * last call to its setter. Because the fields are boxed Integers, an unset count is null, which is
 * different from a count that was set to 0.
 */
package com.altanex.dao.entity;

import java.io.Serializable;

/**
 * No total is kept. A caller that sums the counts must default the nulls, because unboxing a null
 * Integer throws NullPointerException; with patentCount 3 and trademarkCount null, patentCount +
 * trademarkCount throws, while treating null as 0 gives 3.
 */
public class CustomerInfoCount implements Serializable {
    //招聘信息
    private Integer recruitCount;
    //招投标
    private  Integer biddingCount;
    //法院公告
    private Integer courtAnnouncementCount;
    //土地收购
    private Integer landBuyCount;
    //业务机会
    private Integer businessOpportunityCount;
    //主要人员信息
    private Integer mainMemberCount;
    //股东
    private Integer holderCount;
    //分支机构
    private Integer subBranchCount;
    //变更记录
    private Integer changeRecordCount;
    //专利
    private Integer patentCount;
    //商标
    private Integer trademarkCount;
    //软件
    private  Integer softwareCount;
    //作品著作权
    private Integer workCopyrightCount;
    //行政许可
    private Integer administrativeLicensingCount;
    //行政处罚
    private Integer administrativeSanctionCount;
    //税收信用等级
    private Integer taxRatingCount;

    /**
     * This field has no label, unlike its neighbours, but it is still an independent boxed count
     * that stays null until its setter runs.
     */
    private Integer generalTaxpayerCount;
    //网站备案
    private Integer websitFilingCount;
    //年报
    private Integer annualReportCount;
    //经营异常
    private Integer abnormalManagementCount;
    //对外投资
    private Integer outboundInvestmentCount;
    //控股企业
    private Integer holdingEnterpriseCount;
    //开庭公告
    private Integer courtSessionCount;
    //法律诉讼
    private Integer legalProceedingCount;
    //被执行人
    private Integer executorCount;
    //失信被执行人
    private Integer executorNoTruthCount;
    //企业资质
    private Integer customerQualificationsCount;
    //开发融资
    private Integer developFinancingCount;
    //客户联系人
    private Integer customerContactCount;

    /**
     * Getters return the stored Integer object itself, so comparing two counts with == compares
     * references and is reliable only within the Integer cache range of -128 to 127; use equals or
     * intValue instead.
     */
    public Integer getAbnormalManagementCount() {
        return abnormalManagementCount;
    }

    public Integer getAdministrativeLicensingCount() {
        return administrativeLicensingCount;
    }

    public Integer getAdministrativeSanctionCount() {
        return administrativeSanctionCount;
    }

    public Integer getAnnualReportCount() {
        return annualReportCount;
    }

    public Integer getBiddingCount() {
        return biddingCount;
    }

    public Integer getBusinessOpportunityCount() {
        return businessOpportunityCount;
    }

    public Integer getChangeRecordCount() {
        return changeRecordCount;
    }

    public Integer getCourtAnnouncementCount() {
        return courtAnnouncementCount;
    }

    public Integer getCourtSessionCount() {
        return courtSessionCount;
    }

    public Integer getCustomerContactCount() {
        return customerContactCount;
    }

    public Integer getCustomerQualificationsCount() {
        return customerQualificationsCount;
    }

    public Integer getDevelopFinancingCount() {
        return developFinancingCount;
    }

    public Integer getExecutorCount() {
        return executorCount;
    }

    public Integer getExecutorNoTruthCount() {
        return executorNoTruthCount;
    }

    /**
     * getGeneralTaxpayerCount may return null like the other getters, so assigning its result to
     * an int throws when the count was never set.
     */
    public Integer getGeneralTaxpayerCount() {
        return generalTaxpayerCount;
    }

    public Integer getHolderCount() {
        return holderCount;
    }

    public Integer getHoldingEnterpriseCount() {
        return holdingEnterpriseCount;
    }

    public Integer getLandBuyCount() {
        return landBuyCount;
    }

    public Integer getLegalProceedingCount() {
        return legalProceedingCount;
    }

    public Integer getMainMemberCount() {
        return mainMemberCount;
    }

    public Integer getOutboundInvestmentCount() {
        return outboundInvestmentCount;
    }

    public Integer getPatentCount() {
        return patentCount;
    }

    /**
     * getRecruitCount, like the rest, does not look at any list of records and only returns the
     * value that was last set.
     */
    public Integer getRecruitCount() {
        return recruitCount;
    }

    public Integer getSoftwareCount() {
        return softwareCount;
    }

    public Integer getSubBranchCount() {
        return subBranchCount;
    }

    public Integer getTaxRatingCount() {
        return taxRatingCount;
    }

    public Integer getTrademarkCount() {
        return trademarkCount;
    }

    public Integer getWebsitFilingCount() {
        return websitFilingCount;
    }

    public Integer getWorkCopyrightCount() {
        return workCopyrightCount;
    }

    /**
     * Setters accept any Integer, including null and negative values, and enforce no range, so a
     * count of -1 is stored as it is.
     */
    public void setAbnormalManagementCount(Integer abnormalManagementCount) {
        this.abnormalManagementCount = abnormalManagementCount;
    }

    public void setAdministrativeLicensingCount(Integer administrativeLicensingCount) {
        this.administrativeLicensingCount = administrativeLicensingCount;
    }

    public void setAdministrativeSanctionCount(Integer administrativeSanctionCount) {
        this.administrativeSanctionCount = administrativeSanctionCount;
    }

    public void setAnnualReportCount(Integer annualReportCount) {
        this.annualReportCount = annualReportCount;
    }

    public void setBiddingCount(Integer biddingCount) {
        this.biddingCount = biddingCount;
    }

    public void setBusinessOpportunityCount(Integer businessOpportunityCount) {
        this.businessOpportunityCount = businessOpportunityCount;
    }

    public void setChangeRecordCount(Integer changeRecordCount) {
        this.changeRecordCount = changeRecordCount;
    }

    public void setCourtAnnouncementCount(Integer courtAnnouncementCount) {
        this.courtAnnouncementCount = courtAnnouncementCount;
    }

    public void setCourtSessionCount(Integer courtSessionCount) {
        this.courtSessionCount = courtSessionCount;
    }

    public void setCustomerContactCount(Integer customerContactCount) {
        this.customerContactCount = customerContactCount;
    }

    /**
     * setCustomerQualificationsCount stores only a number and does not derive it from any
     * CustomerBaseQualifications objects, so keeping the two consistent is up to the caller.
     */
    public void setCustomerQualificationsCount(Integer customerQualificationsCount) {
        this.customerQualificationsCount = customerQualificationsCount;
    }

    public void setDevelopFinancingCount(Integer developFinancingCount) {
        this.developFinancingCount = developFinancingCount;
    }

    public void setExecutorCount(Integer executorCount) {
        this.executorCount = executorCount;
    }

    public void setExecutorNoTruthCount(Integer executorNoTruthCount) {
        this.executorNoTruthCount = executorNoTruthCount;
    }

    public void setGeneralTaxpayerCount(Integer generalTaxpayerCount) {
        this.generalTaxpayerCount = generalTaxpayerCount;
    }

    public void setHolderCount(Integer holderCount) {
        this.holderCount = holderCount;
    }

    public void setHoldingEnterpriseCount(Integer holdingEnterpriseCount) {
        this.holdingEnterpriseCount = holdingEnterpriseCount;
    }

    public void setLandBuyCount(Integer landBuyCount) {
        this.landBuyCount = landBuyCount;
    }

    public void setLegalProceedingCount(Integer legalProceedingCount) {
        this.legalProceedingCount = legalProceedingCount;
    }

    public void setMainMemberCount(Integer mainMemberCount) {
        this.mainMemberCount = mainMemberCount;
    }

    public void setOutboundInvestmentCount(Integer outboundInvestmentCount) {
        this.outboundInvestmentCount = outboundInvestmentCount;
    }

    public void setPatentCount(Integer patentCount) {
        this.patentCount = patentCount;
    }

    public void setRecruitCount(Integer recruitCount) {
        this.recruitCount = recruitCount;
    }

    public void setSoftwareCount(Integer softwareCount) {
        this.softwareCount = softwareCount;
    }

    /**
     * setSubBranchCount is likewise not tied to any list of CustomerBaseSubBranch objects, so a
     * mismatch between the count and the actual branches goes undetected here.
     */
    public void setSubBranchCount(Integer subBranchCount) {
        this.subBranchCount = subBranchCount;
    }

    public void setTaxRatingCount(Integer taxRatingCount) {
        this.taxRatingCount = taxRatingCount;
    }

    public void setTrademarkCount(Integer trademarkCount) {
        this.trademarkCount = trademarkCount;
    }

    public void setWebsitFilingCount(Integer websitFilingCount) {
        this.websitFilingCount = websitFilingCount;
    }

    public void setWorkCopyrightCount(Integer workCopyrightCount) {
        this.workCopyrightCount = workCopyrightCount;
    }
}
