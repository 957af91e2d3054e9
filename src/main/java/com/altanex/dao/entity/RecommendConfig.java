/*
 * Carries a set of filter values and a page size as mutable state. The values cover a salesman, a
 * customer name and type, industry at three levels, location by id and by name, a phone number,
 * capital and establishment bounds, tax grade, collateral, data scope, an office, and lists of
 * visit-type, customer-type and state ids. Every getter returns exactly what its setter stored,
 * with no parsing or defaults. Bounds are held as Strings, so no numeric or date comparison
 * happens here.
 */
package com.altanex.dao.entity;

import java.io.Serializable;
import java.util.List;

public class RecommendConfig implements Serializable {
    private String bankSalesmanDbId;
    private String bankSalesmanName;
    private String name;//客户名称
    private String type;//企业类型
    private String industry;
    private String source;
    /**
     * Ids and names are stored separately for province, city and district. Nothing keeps a name
     * matching its id, and either one can be set without the other.
     */
    private String provinceId;
    private String cityId;
    private String districtId;
    private String telphone;//法人手机号
    /**
     * The capital bounds are Strings, so they compare as text. A minimum of 9 and a maximum of 10
     * put 9 after 10 with compareTo, so convert them to numbers before any range check.
     */
    private String registeredCapitalMin;//注册资本
    private String registeredCapitalMax;//注册资本
    private String taxGrade;//纳税等级
    private String collateralSituation;//抵押情况
    private String dataScope;
    private String officeId;
    private String officeName;
    private String provinceName;
    private String cityName;
    private String districtName;
    /**
     * The establishment bounds are independent Strings. Nothing checks that the max comes after
     * the min, and either may be null.
     */
    private String establishTimeMax;//成立时间
    private String establishTimeMin;//成立时间
    /**
     * The list setters keep the passed list itself rather than a copy. Later changes the caller
     * makes to that list show through the getter, and a null list stays null rather than becoming
     * empty.
     */
    private List<String> visitTypeIds;//拜访目的ids
    private List<String> customerTypeIds;//客户类型ids
    private List<String> manageStates;//状态ids
    private String industryMiddle;//所属行业（中）
    private String industryArea;//所属行业（区域）

    /**
     * A nullable Integer, so unboxing it into an int before it is set throws NullPointerException.
     */
    private Integer recommendPageSize;

    public String getBankSalesmanDbId() {
        return bankSalesmanDbId;
    }

    public String getBankSalesmanName() {
        return bankSalesmanName;
    }

    public String getCityId() {
        return cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public String getCollateralSituation() {
        return collateralSituation;
    }

    public List<String> getCustomerTypeIds() {
        return customerTypeIds;
    }

    public String getDataScope() {
        return dataScope;
    }

    public String getDistrictId() {
        return districtId;
    }

    public String getDistrictName() {
        return districtName;
    }

    public String getEstablishTimeMax() {
        return establishTimeMax;
    }

    public String getEstablishTimeMin() {
        return establishTimeMin;
    }

    public String getIndustry() {
        return industry;
    }

    public String getIndustryArea() {
        return industryArea;
    }

    public String getIndustryMiddle() {
        return industryMiddle;
    }

    public List<String> getManageStates() {
        return manageStates;
    }

    public String getName() {
        return name;
    }

    public String getOfficeId() {
        return officeId;
    }

    public String getOfficeName() {
        return officeName;
    }

    public String getProvinceId() {
        return provinceId;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public Integer getRecommendPageSize() {
        return recommendPageSize;
    }

    public String getRegisteredCapitalMax() {
        return registeredCapitalMax;
    }

    public String getRegisteredCapitalMin() {
        return registeredCapitalMin;
    }

    public String getSource() {
        return source;
    }

    public String getTaxGrade() {
        return taxGrade;
    }

    public String getTelphone() {
        return telphone;
    }

    public String getType() {
        return type;
    }

    public List<String> getVisitTypeIds() {
        return visitTypeIds;
    }

    public void setBankSalesmanDbId(String bankSalesmanDbId) {
        this.bankSalesmanDbId = bankSalesmanDbId;
    }

    public void setBankSalesmanName(String bankSalesmanName) {
        this.bankSalesmanName = bankSalesmanName;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setCollateralSituation(String collateralSituation) {
        this.collateralSituation = collateralSituation;
    }

    /**
     * Stores the reference as given, so this object and the caller share one list.
     */
    public void setCustomerTypeIds(List<String> customerTypeIds) {
        this.customerTypeIds = customerTypeIds;
    }

    public void setDataScope(String dataScope) {
        this.dataScope = dataScope;
    }

    public void setDistrictId(String districtId) {
        this.districtId = districtId;
    }

    public void setDistrictName(String districtName) {
        this.districtName = districtName;
    }

    public void setEstablishTimeMax(String establishTimeMax) {
        this.establishTimeMax = establishTimeMax;
    }

    public void setEstablishTimeMin(String establishTimeMin) {
        this.establishTimeMin = establishTimeMin;
    }

    public void setIndustry(String industry) {
        this.industry = industry;
    }

    public void setIndustryArea(String industryArea) {
        this.industryArea = industryArea;
    }

    public void setIndustryMiddle(String industryMiddle) {
        this.industryMiddle = industryMiddle;
    }

    public void setManageStates(List<String> manageStates) {
        this.manageStates = manageStates;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOfficeId(String officeId) {
        this.officeId = officeId;
    }

    public void setOfficeName(String officeName) {
        this.officeName = officeName;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    /**
     * Any Integer is accepted here, including null, zero or negative values.
     */
    public void setRecommendPageSize(Integer recommendPageSize) {
        this.recommendPageSize = recommendPageSize;
    }

    public void setRegisteredCapitalMax(String registeredCapitalMax) {
        this.registeredCapitalMax = registeredCapitalMax;
    }

    public void setRegisteredCapitalMin(String registeredCapitalMin) {
        this.registeredCapitalMin = registeredCapitalMin;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setTaxGrade(String taxGrade) {
        this.taxGrade = taxGrade;
    }

    public void setTelphone(String telphone) {
        this.telphone = telphone;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Like the other list setters, this stores the reference. If an unmodifiable list is passed
     * in, a later add call on the list returned by getVisitTypeIds throws
     * UnsupportedOperationException.
     */
    public void setVisitTypeIds(List<String> visitTypeIds) {
        this.visitTypeIds = visitTypeIds;
    }
}
