/*
 * Holds one outbound investment of a customer company: the invested enterprise's name,
 * representative, founding date and operating status, plus the holding ratio and subscribed
 * amount. Fields are read and written through plain accessors with no validation. customerId and
 * customerName tie each row to the investing company, and state is kept apart from
 * managementState.
 */
package com.altanex.dao.entity;

import java.io.Serializable;

/**
 * Without a declared serialVersionUID, changing the fields alters the computed one and breaks
 * reading older serialized copies.
 */
@SuppressWarnings("serial")
//客户信息_对外投资信息
public class CustomerBaseOutboundInvestment implements Serializable {
    private String id;	
    //		被投资企业名称  	被投资企业名称	被投资企业名称
	private String nameOfInvestedEnterprise;           
//		持股比例    	持股比例	持股比例
	private Double investmentRatio;         
//		投资金额    	投资金额（万元）	投资金额
	private Double subscriptionAmount;
//		成立时间    	成立时间	成立时间
	private String dateOfEstablishment;
//		被投资企业法人  	被投资企业法人（法定代表人）	被投资企业法人
	private String representativeOfInvestedEnterprise;
//		所属机构    	所属机构	所属机构
	private String affiliatedInstitutions;
//		相关主体    	相关主体	相关主体
	private String relatedProducts;  
//		经营状态    	经营状态	经营状态
	private String managementState;
	private String customerId;
    private String customerName;
	/**
	 * Distinct from managementState: the class sets and reads the two separately and never copies
	 * one into the other.
	 */
	private String state;
	

	public String getAffiliatedInstitutions() {
		return affiliatedInstitutions;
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
	public Double getInvestmentRatio() {
		return investmentRatio;
	}
	public String getManagementState() {
		return managementState;
	}
	public String getNameOfInvestedEnterprise() {
		return nameOfInvestedEnterprise;
	}
	public String getRelatedProducts() {
		return relatedProducts;
	}
	public String getRepresentativeOfInvestedEnterprise() {
		return representativeOfInvestedEnterprise;
	}
	public String getState() {
		return state;
	}
	public Double getSubscriptionAmount() {
		return subscriptionAmount;
	}
	public void setAffiliatedInstitutions(String affiliatedInstitutions) {
		this.affiliatedInstitutions = affiliatedInstitutions;
	}
	public void setCustomerId(String customerId) {
		this.customerId = customerId;
	}
	public void setCustomerName(String customerName) {
		this.customerName = customerName;
	}
	
	public void setDateOfEstablishment(String dateOfEstablishment) {
		this.dateOfEstablishment = dateOfEstablishment;
	}
	public void setId(String id) {
		this.id = id;
	}
	public void setInvestmentRatio(Double investmentRatio) {
		this.investmentRatio = investmentRatio;
	}
	public void setManagementState(String managementState) {
		this.managementState = managementState;
	}
	public void setNameOfInvestedEnterprise(String nameOfInvestedEnterprise) {
		this.nameOfInvestedEnterprise = nameOfInvestedEnterprise;
	}
	public void setRelatedProducts(String relatedProducts) {
		this.relatedProducts = relatedProducts;
	}
	public void setRepresentativeOfInvestedEnterprise(
			String representativeOfInvestedEnterprise) {
		this.representativeOfInvestedEnterprise = representativeOfInvestedEnterprise;
	}
	public void setState(String state) {
		this.state = state;
	}
	public void setSubscriptionAmount(Double subscriptionAmount) {
		this.subscriptionAmount = subscriptionAmount;
	}
	
}
