/*
 * Holds one bank user with bank, office, company and position ids and names, plus flags. Identity
 * uses id alone in equals and hashCode. compareTo orders users by office id, then by position data
 * scope within one office, and falls back to name when an office id is missing.
 */
package com.altanex.dao.entity;

import java.io.Serializable;

public class BankUser implements Serializable, Comparable {

	private static final long serialVersionUID = 1L;

	private String id;
	private String bankId;
	private String bankName;
	private String name;
	private String account;
	private String header;
	private String officeId;
	private String officeName;
	private String companyId;
	private String positionDataScope;
	/**
	 * Primitive boolean, so it is false until set, unlike the Boolean fields below, which start as
	 * null.
	 */
	private boolean bankContractValid; // 银行合同有效性，非存储
	private String positionId;
	private String positionName;
	private String telphone;
	private Boolean customerDataFromShare;
	private Boolean scoreEnable;

	/**
	 * Raw Comparable, so o must be a BankUser or the cast fails; a null o sorts this user first by
	 * returning -1.
	 */
	@Override
	public int compareTo(Object o) {
		if (o == null) {
			return -1;
		}
		BankUser bankUser = (BankUser) o;
		// If either office id is null, name decides the order, so both users' names must be set.
		if (bankUser.getOfficeId() == null || this.getOfficeId() == null) {
			return this.getName().compareTo(bankUser.getName());
		}

		// Within the same office, users sort by positionDataScope as text: "2" against "4" gives
		// -2, so scope "2" comes first. A null scope on either side counts as equal.
		if (this.getOfficeId().equals(bankUser.getOfficeId())) {
			if (bankUser.getPositionDataScope() == null
					|| this.getPositionDataScope() == null) {
				return 0;
			}
			return this.getPositionDataScope().compareTo(
					bankUser.getPositionDataScope());
		} else {
			// Users in different offices sort by office id in text order, so "A10" comes before
			// "A9".
			return this.getOfficeId().compareTo(bankUser.getOfficeId());
		}

	}

	/**
	 * Equality uses only id; precondition: this.id is set and obj is a BankUser.
	 */
	@Override
	public boolean equals(Object obj) {
		if (obj == null)
			return false;
		BankUser user = (BankUser) obj;
		return this.id.equals(user.id);
	}

	public String getAccount() {
		return account;
	}

	public String getBankId() {
		return bankId;
	}

	public String getBankName() {
		return bankName;
	}

	public String getCompanyId() {
		return companyId;
	}

	public Boolean getCustomerDataFromShare() {
		return customerDataFromShare;
	}

	public String getHeader() {
		return header;
	}

	public String getId() {
		return id;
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

	public String getPositionDataScope() {
		return positionDataScope;
	}

	public String getPositionId() {
		return positionId;
	}

	public String getPositionName() {
		return positionName;
	}

	public Boolean getScoreEnable() {
		return scoreEnable;
	}

	public String getTelphone() {
		return telphone;
	}

	/**
	 * Hashes only id to match equals, so id must be set before hashing.
	 */
	@Override
	public int hashCode() {
		return this.id.hashCode();
	}

	public boolean isBankContractValid() {
		return bankContractValid;
	}

	public void setAccount(String account) {
		this.account = account;
	}

	public void setBankContractValid(boolean bankContractValid) {
		this.bankContractValid = bankContractValid;
	}

	public void setBankId(String bankId) {
		this.bankId = bankId;
	}

	public void setBankName(String bankName) {
		this.bankName = bankName;
	}

	public void setCompanyId(String companyId) {
		this.companyId = companyId;
	}

	public void setCustomerDataFromShare(Boolean customerDataFromShare) {
		this.customerDataFromShare = customerDataFromShare;
	}

	public void setHeader(String header) {
		this.header = header;
	}

	public void setId(String id) {
		this.id = id;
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

	public void setPositionDataScope(String positionDataScope) {
		this.positionDataScope = positionDataScope;
	}

	public void setPositionId(String positionId) {
		this.positionId = positionId;
	}

	public void setPositionName(String positionName) {
		this.positionName = positionName;
	}

	public void setScoreEnable(Boolean scoreEnable) {
		this.scoreEnable = scoreEnable;
	}

	public void setTelphone(String telphone) {
		this.telphone = telphone;
	}

	@Override
	public String toString() {
		return this.getName();
	}
}
