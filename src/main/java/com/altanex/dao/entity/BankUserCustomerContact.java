/*
 * Records one contact a bank user made with a bank customer: who made it, its date fields, a type
 * number, a value, remarks and a state. The dates and day are stored as strings, so their format
 * and any order between contactDate and contactEndDate are set by callers and not checked here.
 */
package com.altanex.dao.entity;

import java.io.Serializable;

public class BankUserCustomerContact implements Serializable {
	private String id;
	private String bankId;
	private String bankUserId;
	private String bankUserName;
	private String contactDate;
	/**
	 * Integer rather than int, so an unset type is null, and unboxing it into an int throws
	 * NullPointerException.
	 */
	private Integer contactType;
	private String contactValue;
	private String contactRemarks;
	private String bankCustomerId;
	/**
	 * A free string state; this class defines no fixed set of values for it.
	 */
	private String state;
	/**
	 * A string like the date fields; nothing here derives it from contactDate, so it holds only
	 * what its setter was given.
	 */
	private String contactDay;
	private String contactEndDate;
	
	public String getBankCustomerId() {
		return bankCustomerId;
	}
	public String getBankId() {
		return bankId;
	}
	public String getBankUserId() {
		return bankUserId;
	}
	public String getBankUserName() {
		return bankUserName;
	}
	public String getContactDate() {
		return contactDate;
	}
	public String getContactDay() {
		return contactDay;
	}
	public String getContactEndDate() {
		return contactEndDate;
	}
	public String getContactRemarks() {
		return contactRemarks;
	}
	public Integer getContactType() {
		return contactType;
	}
	public String getContactValue() {
		return contactValue;
	}
	public String getId() {
		return id;
	}
	public String getState() {
		return state;
	}
	public void setBankCustomerId(String bankCustomerId) {
		this.bankCustomerId = bankCustomerId;
	}
	public void setBankId(String bankId) {
		this.bankId = bankId;
	}
	public void setBankUserId(String bankUserId) {
		this.bankUserId = bankUserId;
	}
	public void setBankUserName(String bankUserName) {
		this.bankUserName = bankUserName;
	}
	public void setContactDate(String contactDate) {
		this.contactDate = contactDate;
	}
	public void setContactDay(String contactDay) {
		this.contactDay = contactDay;
	}
	public void setContactEndDate(String contactEndDate) {
		this.contactEndDate = contactEndDate;
	}
	public void setContactRemarks(String contactRemarks) {
		this.contactRemarks = contactRemarks;
	}
	public void setContactType(Integer contactType) {
		this.contactType = contactType;
	}
	public void setContactValue(String contactValue) {
		this.contactValue = contactValue;
	}
	public void setId(String id) {
		this.id = id;
	}
	public void setState(String state) {
		this.state = state;
	}

}
