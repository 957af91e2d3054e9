/*
 * Holds one planned visit by a user to a bank customer: title, content, a plan date, start and end
 * dates, state and result, with the customer's name kept beside its id. All fields are strings
 * with plain accessors, so date formats, state values and start-before-end order are left to
 * callers.
 */
package com.altanex.dao.entity;

import java.io.Serializable;

public class BankUserCustomerVisitPlan implements Serializable { 
	private String id;
	private String bankId;
	/**
	 * Named userId, not bankUserId as in BankUserCustomerContact, so any code that maps both
	 * classes by field name must use each class's own name.
	 */
	private String userId;
	private String bankCustomerId;
	/**
	 * The name is stored beside bankCustomerId, and nothing here keeps the two in step.
	 */
	private String bankCustomerName;
	private String planTitle;
	private String planContent;  
	/**
	 * Separate from planStartDate and planEndDate; no setter here fills one date from another.
	 */
	private String planDate;
	private String planState;
	private String planStartDate;
	private String planEndDate;
	private String planResult;
	
	public String getBankCustomerId() {
		return bankCustomerId;
	}

	public String  getBankCustomerName() {
		return bankCustomerName;
	}
	
	public String getBankId() {
		return bankId;
	}

	public String getId() {
		return id;
	}

	public String getPlanContent() {
		return planContent;
	}

	public String getPlanDate() {
		return planDate;
	}

	public String getPlanEndDate() {
		return planEndDate;
	}

	public String  getPlanResult() {
		return planResult;
	}
	
	public String getPlanStartDate() {
		return planStartDate;
	}

	public String getPlanState() {
		return planState;
	}

	public String getPlanTitle() {
		return planTitle;
	}

	public String getUserId() {
		return userId;
	}

	public void setBankCustomerId(String bankCustomerId) {
		this.bankCustomerId = bankCustomerId;
	}
	
	public void setBankCustomerName(String bankCustomerName) {
		this.bankCustomerName = bankCustomerName;
	}
	
	public void setBankId(String bankId) {
		this.bankId = bankId;
	}
	
	public void setId(String id) {
		this.id = id;
	} 
	
	public void setPlanContent(String planContent) {
		this.planContent = planContent;
	} 
	
	public void setPlanDate(String planDate) {
		this.planDate = planDate;
	} 
	
	public void setPlanEndDate(String planEndDate) {
		this.planEndDate = planEndDate;
	}
	
	public void setPlanResult(String  planResult) {
		this.planResult = planResult ;
	}

	public void setPlanStartDate(String planStartDate) {
		this.planStartDate = planStartDate;
	}
	
	public void setPlanState(String planState) {
		this.planState = planState;
	}
	
	public void setPlanTitle(String planTitle) {
		this.planTitle = planTitle;
	}
	
	public void setUserId(String userId) {
		this.userId = userId;
	}
}
