/*
 * Combines, in one flat record, a bank user with their account, email and state, the bank, the
 * user's main office, a second bank office, the company, a position with its data scope, and score
 * fields. Every field is a plain value with a getter and setter and no derived logic, so the main
 * office and the bankOffice pair are stored separately and nothing here makes them agree.
 */
package com.altanex.dao.entity;

import java.io.Serializable;

public class BankUserOffice implements Serializable {

	/**
	 * 银行客户经理归属网点视图
	 */
	private String id;
	private String bankUserId;// 客户经理ID
	private String bankUserName;// 客户经理名称
	private String bankId;// 银行ID
	private String bankName;// 银行名称
	private String bankUserMainOfficeId;// 客户经理归属网点ID
	private String bankUserMainOfficeName;// 客户经理归属网点名称
	private String bankUserAccount;// 客户经理账号
	private String bankUserEmail;// 客户经理邮箱
	/**
	 * State is kept as a string; this class defines no allowed values for it.
	 */
	private String bankUserState;// 客户经理状态
	/**
	 * A second office id, independent of bankUserMainOfficeId; setting one never changes the
	 * other.
	 */
	private String bankOfficeId;// 银行网点ID
	private String bankOfficeName;// 银行网点名称
	private String companyId;// 企业ID

	/**
	 * Has the same field name as BankUser's positionDataScope, which BankUser.compareTo compares
	 * as text.
	 */
	private String positionDataScope;
	private String positionId;// 职务ID
	private String positionName;// 职务名称
	/**
	 * Boxed Integers: both read as null when unset, so a difference such as score - scoreConsumed
	 * must check for null first. With 100 and 30, that difference is 70.
	 */
	private Integer score;
	private Integer scoreConsumed;
	/**
	 * Boxed Boolean, null when unset, like the field of the same name on BankUser.
	 */
	private Boolean scoreEnable;

	
	public String getBankId() {
		return bankId;
	}

	public String getBankName() {
		return bankName;
	}

	public String getBankOfficeId() {
		return bankOfficeId;
	}

	public String getBankOfficeName() {
		return bankOfficeName;
	}

	public String getBankUserAccount() {
		return bankUserAccount;
	}

	public String getBankUserEmail() {
		return bankUserEmail;
	}

	public String getBankUserId() {
		return bankUserId;
	}

	public String getBankUserMainOfficeId() {
		return bankUserMainOfficeId;
	}

	public String getBankUserMainOfficeName() {
		return bankUserMainOfficeName;
	}

	public String getBankUserName() {
		return bankUserName;
	}

	public String getBankUserState() {
		return bankUserState;
	}

	public String getCompanyId() {
		return companyId;
	}

	public String getId() {
		return id;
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

	public Integer getScore() {
		return score;
	}

	public Integer getScoreConsumed() {
		return scoreConsumed;
	}

	public Boolean getScoreEnable() {
		return scoreEnable;
	}

	public void setBankId(String bankId) {
		this.bankId = bankId;
	}

	public void setBankName(String bankName) {
		this.bankName = bankName;
	}

	public void setBankOfficeId(String bankOfficeId) {
		this.bankOfficeId = bankOfficeId;
	}

	public void setBankOfficeName(String bankOfficeName) {
		this.bankOfficeName = bankOfficeName;
	}

	public void setBankUserAccount(String bankUserAccount) {
		this.bankUserAccount = bankUserAccount;
	}

	public void setBankUserEmail(String bankUserEmail) {
		this.bankUserEmail = bankUserEmail;
	}

	public void setBankUserId(String bankUserId) {
		this.bankUserId = bankUserId;
	}

	public void setBankUserMainOfficeId(String bankUserMainOfficeId) {
		this.bankUserMainOfficeId = bankUserMainOfficeId;
	}

	public void setBankUserMainOfficeName(String bankUserMainOfficeName) {
		this.bankUserMainOfficeName = bankUserMainOfficeName;
	}

	public void setBankUserName(String bankUserName) {
		this.bankUserName = bankUserName;
	}

	public void setBankUserState(String bankUserState) {
		this.bankUserState = bankUserState;
	}

	public void setCompanyId(String companyId) {
		this.companyId = companyId;
	}

	public void setId(String id) {
		this.id = id;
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

	public void setScore(Integer score) {
		this.score = score;
	}

	public void setScoreConsumed(Integer scoreConsumed) {
		this.scoreConsumed = scoreConsumed;
	}
	public void setScoreEnable(Boolean scoreEnable) {
		this.scoreEnable = scoreEnable;
	}

}
