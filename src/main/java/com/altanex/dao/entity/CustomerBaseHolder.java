/*
 * Carries one shareholder or officer row for a customer company, pairing the person's identity
 * with subscribed and paid-in capital and a holding ratio. Every accessor reads or writes a single
 * field directly, with no validation or derived values, so the object only carries data between
 * storage and callers.
 */
package com.altanex.dao.entity;

import java.io.Serializable;

@SuppressWarnings("serial")
//股东人员信息
public class CustomerBaseHolder implements Serializable {

    private String id;	
//	姓名   股东姓名   姓名
	private String holderName;              
//			股东类型     人员类型    股东  董事  监事 
	private String holderType;
//		证件号码   证件号码    证件号码
	private String holderIdCard;
//		 认缴出资   认缴出资（万元）   认缴出资
	private Double subscribedCapitalContribution;
//	 认缴出资日期   认缴出资日期    认缴出资日期
	private String dateOfSubscribedCapitalContribution;
//	 实缴出资    实缴出资（万元）  实缴出资
	private Double actualCapitalContribution;
//	 持股比例    出资比例/持股比例  出资比例/持股比例
	private Double shareholdingRatio;
	private String customerId;
    private String customerName;
	/**
	 * A free-form status string; nothing in this class restricts its values.
	 */
	private String state;
	
	public Double getActualCapitalContribution() {
		return actualCapitalContribution;
	}
	public String getCustomerId() {
		return customerId;
	}
	public String getCustomerName() {
		return customerName;
	}
	public String getDateOfSubscribedCapitalContribution() {
		return dateOfSubscribedCapitalContribution;
	}
	public String getHolderIdCard() {
		return holderIdCard;
	}
	public String getHolderName() {
		return holderName;
	}
	public String getHolderType() {
		return holderType;
	}
	public String getId() {
		return id;
	}
	public Double getShareholdingRatio() {
		return shareholdingRatio;
	}
	public String getState() {
		return state;
	}
	public Double getSubscribedCapitalContribution() {
		return subscribedCapitalContribution;
	}
	public void setActualCapitalContribution(Double actualCapitalContribution) {
		this.actualCapitalContribution = actualCapitalContribution;
	}
	public void setCustomerId(String customerId) {
		this.customerId = customerId;
	}
	public void setCustomerName(String customerName) {
		this.customerName = customerName;
	}
	public void setDateOfSubscribedCapitalContribution(
			String dateOfSubscribedCapitalContribution) {
		this.dateOfSubscribedCapitalContribution = dateOfSubscribedCapitalContribution;
	}
	public void setHolderIdCard(String holderIdCard) {
		this.holderIdCard = holderIdCard;
	}
	public void setHolderName(String holderName) {
		this.holderName = holderName;
	}
	public void setHolderType(String holderType) {
		this.holderType = holderType;
	}
	public void setId(String id) {
		this.id = id;
	}
	public void setShareholdingRatio(Double shareholdingRatio) {
		this.shareholdingRatio = shareholdingRatio;
	}
	public void setState(String state) {
		this.state = state;
	}
	public void setSubscribedCapitalContribution(Double subscribedCapitalContribution) {
		this.subscribedCapitalContribution = subscribedCapitalContribution;
	}
   
}
