/*
 * Holds one loan business opportunity recorded against a customer as a mutable, serializable bean:
 * who recorded it, the customer, scale and enterprise-type flags, and the amount and purpose of
 * the loan needed. All methods are plain accessors with no validation or cross-field logic. Flags
 * and the amount are wrappers, so each stays null until set.
 */
package com.altanex.dao.entity;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class structure; adding or
 * removing any member changes it and makes instances serialized earlier unreadable.
 */
public class BankCustomerBusinessOpportunity implements Serializable {
	private String id;
	private String bankId;
	private String bankUserId;
	private String bankUserName;
	/**
	 * Stored independently of customerId; setting one does not look up or update the other.
	 */
	private String bankCustomerName;
	private String createDate;
	/**
	 * Plain String; nothing here links it to a customer object or checks that it exists.
	 */
	private  String customerId;
	private String customerBankAccount;//客户开户行
	private String customerScale;//	客户规模
	private String customerRemarks;//	客户备注
	/**
	 * The three Boolean flags stay null until set; auto-unboxing an unset one into boolean throws
	 * NullPointerException.
	 */
	private Boolean inclusiveSmallEnterprises; //是否是普惠小微企业
	private Boolean privateEnterprise;//是否是私营企业
	private Boolean firstLoanCustomer;//是否是首贷户
	private  String  loanPurpose;//	贷款用途
	private String moneyRequireRemarks;//	贷款需求备注
	/**
	 * Double, so an unknown requirement can be null; reading it into a double without a null check
	 * throws.
	 */
	private Double moneyRequire; //	贷款需求（万）
	private String projectRemarks;//	项目备注
	/**
	 * A single String, so several banks would have to be packed into one value by the caller.
	 */
	private String intendBanks;//	意向银行

	public String getBankCustomerName() {
		return bankCustomerName;
	}

	public void setBankCustomerName(String bankCustomerName) {
		this.bankCustomerName = bankCustomerName;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getBankId() {
		return bankId;
	}

	public void setBankId(String bankId) {
		this.bankId = bankId;
	}

	public String getBankUserId() {
		return bankUserId;
	}

	public void setBankUserId(String bankUserId) {
		this.bankUserId = bankUserId;
	}

	public String getBankUserName() {
		return bankUserName;
	}

	public void setBankUserName(String bankUserName) {
		this.bankUserName = bankUserName;
	}

	public String getCreateDate() {
		return createDate;
	}

	public void setCreateDate(String createDate) {
		this.createDate = createDate;
	}

	public String getCustomerId() {
		return customerId;
	}

	public void setCustomerId(String customerId) {
		this.customerId = customerId;
	}

	public String getCustomerBankAccount() {
		return customerBankAccount;
	}

	public void setCustomerBankAccount(String customerBankAccount) {
		this.customerBankAccount = customerBankAccount;
	}

	public String getCustomerScale() {
		return customerScale;
	}

	public void setCustomerScale(String customerScale) {
		this.customerScale = customerScale;
	}

	public String getCustomerRemarks() {
		return customerRemarks;
	}

	public void setCustomerRemarks(String customerRemarks) {
		this.customerRemarks = customerRemarks;
	}

	public Boolean getInclusiveSmallEnterprises() {
		return inclusiveSmallEnterprises;
	}

	public void setInclusiveSmallEnterprises(Boolean inclusiveSmallEnterprises) {
		this.inclusiveSmallEnterprises = inclusiveSmallEnterprises;
	}

	public Boolean getPrivateEnterprise() {
		return privateEnterprise;
	}

	public void setPrivateEnterprise(Boolean privateEnterprise) {
		this.privateEnterprise = privateEnterprise;
	}

	public Boolean getFirstLoanCustomer() {
		return firstLoanCustomer;
	}

	public void setFirstLoanCustomer(Boolean firstLoanCustomer) {
		this.firstLoanCustomer = firstLoanCustomer;
	}


	public String getLoanPurpose() {
		return loanPurpose;
	}

	public void setLoanPurpose(String loanPurpose) {
		this.loanPurpose = loanPurpose;
	}

	public String getMoneyRequireRemarks() {
		return moneyRequireRemarks;
	}

	public void setMoneyRequireRemarks(String moneyRequireRemarks) {
		this.moneyRequireRemarks = moneyRequireRemarks;
	}

	public Double getMoneyRequire() {
		return moneyRequire;
	}

	public void setMoneyRequire(Double moneyRequire) {
		this.moneyRequire = moneyRequire;
	}

	public String getProjectRemarks() {
		return projectRemarks;
	}

	public void setProjectRemarks(String projectRemarks) {
		this.projectRemarks = projectRemarks;
	}

	public String getIntendBanks() {
		return intendBanks;
	}

	public void setIntendBanks(String intendBanks) {
		this.intendBanks = intendBanks;
	}
}
