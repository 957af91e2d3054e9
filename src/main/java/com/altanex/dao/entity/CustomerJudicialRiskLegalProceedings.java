/*
 * Carries one legal-proceedings record for a customer as string properties, set and read through
 * plain accessors with no checks or derived values. Plaintiffs and defendants are each a single
 * string. A record with several parties therefore stores them in whatever joined form the producer
 * chose, and this class does not split them.
 */
package com.altanex.dao.entity;

import java.io.Serializable;

public class CustomerJudicialRiskLegalProceedings implements Serializable {
	/**
	 * <pre>
	 * 本文要点
	 * </pre>
	 */
	private String abstracts;

	/**
	 * <pre>
	 * 案号
	 * </pre>
	 */
	private String caseNo;

	/**
	 * <pre>
	 * 案由
	 * </pre>
	 */
	private String caseReason;

	/**
	 * <pre>
	 * 案件类型
	 * </pre>
	 */
	private String caseType;

	/**
	 * <pre>
	 * 审理法院
	 * </pre>
	 */
	private String court;

	/**
	 * customerId and customerName are independent. Updating one does not touch the other.
	 */
	private String customerId;

	private String customerName;

	/**
	 * <pre>
	 * 被告
	 * </pre>
	 */
	private String defendants;

	/**
	 * detailContent, docType and legalPerson hold text as received. No method here reads or
	 * interprets them.
	 */
	private String detailContent;

	private String docType;

	/**
	 * The record id is kept as text. No uniqueness or format is enforced here.
	 */
	private String id;

	private String legalPerson;

	/**
	 * <pre>
	 * 原告 
	 * </pre>
	 */
	private String plaintiffs;

	/**
	 * <pre>
	 * 公开日期
	 * </pre>
	 */
	private String publishDate;

	/**
	 * submitTime and publishDate are both Strings, so ordering them compares characters rather
	 * than points in time.
	 */
	private String submitTime;

	private String title;

	/**
	 * <pre>
	 * 链接地址 
	 * </pre>
	 */
	private String url;

	/**
	 * abstract is a reserved word in Java and cannot name a field, so this property is exposed as
	 * abstracts. Bean-based mapping uses that key.
	 */
	public String getAbstracts() {
		return abstracts;
	}

	public String getCaseNo() {
		return caseNo;
	}

	public String getCaseReason() {
		return caseReason;
	}

	public String getCaseType() {
		return caseType;
	}

	public String getCourt() {
		return court;
	}

	public String getCustomerId() {
		return customerId;
	}

	public String getCustomerName() {
		return customerName;
	}

	public String getDefendants() {
		return defendants;
	}

	public String getDetailContent() {
		return detailContent;
	}

	public String getDocType() {
		return docType;
	}

	public String getId() {
		return id;
	}

	public String getLegalPerson() {
		return legalPerson;
	}

	public String getPlaintiffs() {
		return plaintiffs;
	}

	public String getPublishDate() {
		return publishDate;
	}

	public String getSubmitTime() {
		return submitTime;
	}

	public String getTitle() {
		return title;
	}

	public String getUrl() {
		return url;
	}

	public void setAbstracts(String abstracts) {
		this.abstracts = abstracts;
	}

	public void setCaseNo(String caseNo) {
		this.caseNo = caseNo;
	}

	public void setCaseReason(String caseReason) {
		this.caseReason = caseReason;
	}

	public void setCaseType(String caseType) {
		this.caseType = caseType;
	}

	public void setCourt(String court) {
		this.court = court;
	}

	public void setCustomerId(String customerId) {
		this.customerId = customerId;
	}

	public void setCustomerName(String customerName) {
		this.customerName = customerName;
	}

	public void setDefendants(String defendants) {
		this.defendants = defendants;
	}

	public void setDetailContent(String detailContent) {
		this.detailContent = detailContent;
	}

	public void setDocType(String docType) {
		this.docType = docType;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setLegalPerson(String legalPerson) {
		this.legalPerson = legalPerson;
	}

	/**
	 * Stores the whole plaintiffs string as given, null included, with no splitting into separate
	 * parties.
	 */
	public void setPlaintiffs(String plaintiffs) {
		this.plaintiffs = plaintiffs;
	}

	public void setPublishDate(String publishDate) {
		this.publishDate = publishDate;
	}

	public void setSubmitTime(String submitTime) {
		this.submitTime = submitTime;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setUrl(String url) {
		this.url = url;
	}

}
