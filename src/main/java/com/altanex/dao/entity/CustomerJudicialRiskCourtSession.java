/*
 * Holds one court-session announcement linked to a customer as a set of string properties, filled
 * and read through the paired getters and setters below. No method validates, converts or derives
 * anything. Each setter stores its argument as given, null included, and each getter returns the
 * stored reference. Every value is a String, dates and codes included, so callers that sort,
 * compare or count must parse the value first. Because the class is Serializable, an instance can
 * cross a serialization boundary with all of its fields.
 */
package com.altanex.dao.entity;

import java.io.Serializable;

/**
 * 法院公告
 */
public class CustomerJudicialRiskCourtSession implements Serializable {

	/**
	 * The announcement id is kept as text. The class neither generates it nor checks that it is
	 * unique, so duplicate ids are accepted without error.
	 */
	private String announceId;// 公告id

	private String area;// 法院地区

	/**
	 * bltnNo and bltnState are raw text with no format check, stored and returned unchanged like
	 * every other field.
	 */
	private String bltnNo;

	private String bltnState;

	/**
	 * bltnType holds the code and bltnTypeName holds its text. The two are set independently, so
	 * nothing keeps them consistent if only one is updated.
	 */
	private String bltnType;// 公告类型

	private String bltnTypeName;// 公告类型描述

	private String caseAppellant;// 上诉人

	private String caseContent;// 案由内容

	private String caseDefendant;// 被上诉人

	private String caseNo;// 案号

	private String caseReason;// 案由

	private String court;// 法院

	private String courtCode;

	/**
	 * Dates are Strings, so comparing them orders by characters, not by time. For example, "9"
	 * sorts after "10" because '9' is greater than '1'. Parse the value before sorting or range
	 * checks.
	 */
	private String courtDate;// 开庭日期

	private String courtRoom;// 法庭

	/**
	 * customerId and customerName tie the announcement to a customer, but they have separate
	 * setters. A caller that changes one must change the other itself.
	 */
	private String customerId;

	private String customerName;

	/**
	 * This uses the same code-plus-description pairing as bltnType and bltnTypeName. dealGradeName
	 * is not derived from dealGrade.
	 */
	private String dealGrade;// 审判班次

	private String dealGradeName;// 审判班次描述

	/**
	 * This row id is distinct from announceId. Both are plain strings and nothing links them.
	 */
	private String id;

	private String judge;// 主审法官

	private String judgePhone;// 法官电话

	private String litigant;// 当事人

	/**
	 * litigant, party1 and party2 are three independent strings. None of them is assembled from
	 * the others.
	 */
	private String party1;// 当事人

	private String party2;// 当事人

	private String province;// 省份

	private String publishDate;// 公告日期

	private String publishPage;// 公告版面

	/**
	 * This is another text date, with the same character-ordering caveat as courtDate.
	 */
	private String schedulingDate;// 排期日期

	private String undertakingDepartment;// 主办机构

	public String getAnnounceId() {
		return announceId;
	}

	public String getArea() {
		return area;
	}

	public String getBltnNo() {
		return bltnNo;
	}

	public String getBltnState() {
		return bltnState;
	}

	public String getBltnType() {
		return bltnType;
	}

	public String getBltnTypeName() {
		return bltnTypeName;
	}

	public String getCaseAppellant() {
		return caseAppellant;
	}

	public String getCaseContent() {
		return caseContent;
	}

	public String getCaseDefendant() {
		return caseDefendant;
	}

	public String getCaseNo() {
		return caseNo;
	}

	public String getCaseReason() {
		return caseReason;
	}

	public String getCourt() {
		return court;
	}

	public String getCourtCode() {
		return courtCode;
	}

	public String getCourtDate() {
		return courtDate;
	}

	public String getCourtRoom() {
		return courtRoom;
	}

	public String getCustomerId() {
		return customerId;
	}

	public String getCustomerName() {
		return customerName;
	}

	public String getDealGrade() {
		return dealGrade;
	}

	public String getDealGradeName() {
		return dealGradeName;
	}

	public String getId() {
		return id;
	}

	public String getJudge() {
		return judge;
	}

	public String getJudgePhone() {
		return judgePhone;
	}

	public String getLitigant() {
		return litigant;
	}

	public String getParty1() {
		return party1;
	}

	public String getParty2() {
		return party2;
	}

	public String getProvince() {
		return province;
	}

	public String getPublishDate() {
		return publishDate;
	}

	public String getPublishPage() {
		return publishPage;
	}

	public String getSchedulingDate() {
		return schedulingDate;
	}

	public String getUndertakingDepartment() {
		return undertakingDepartment;
	}

	/**
	 * Setters do no trimming, null checks or conversion. A null argument is stored and later
	 * returned as null.
	 */
	public void setAnnounceId(String announceId) {
		this.announceId = announceId;
	}

	public void setArea(String area) {
		this.area = area;
	}

	public void setBltnNo(String bltnNo) {
		this.bltnNo = bltnNo;
	}

	public void setBltnState(String bltnState) {
		this.bltnState = bltnState;
	}

	public void setBltnType(String bltnType) {
		this.bltnType = bltnType;
	}

	public void setBltnTypeName(String bltnTypeName) {
		this.bltnTypeName = bltnTypeName;
	}

	public void setCaseAppellant(String caseAppellant) {
		this.caseAppellant = caseAppellant;
	}

	public void setCaseContent(String caseContent) {
		this.caseContent = caseContent;
	}

	public void setCaseDefendant(String caseDefendant) {
		this.caseDefendant = caseDefendant;
	}

	public void setCaseNo(String caseNo) {
		this.caseNo = caseNo;
	}

	public void setCaseReason(String caseReason) {
		this.caseReason = caseReason;
	}

	public void setCourt(String court) {
		this.court = court;
	}

	public void setCourtCode(String courtCode) {
		this.courtCode = courtCode;
	}

	public void setCourtDate(String courtDate) {
		this.courtDate = courtDate;
	}

	public void setCourtRoom(String courtRoom) {
		this.courtRoom = courtRoom;
	}

	public void setCustomerId(String customerId) {
		this.customerId = customerId;
	}

	public void setCustomerName(String customerName) {
		this.customerName = customerName;
	}

	public void setDealGrade(String dealGrade) {
		this.dealGrade = dealGrade;
	}

	public void setDealGradeName(String dealGradeName) {
		this.dealGradeName = dealGradeName;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setJudge(String judge) {
		this.judge = judge;
	}

	public void setJudgePhone(String judgePhone) {
		this.judgePhone = judgePhone;
	}

	public void setLitigant(String litigant) {
		this.litigant = litigant;
	}

	public void setParty1(String party1) {
		this.party1 = party1;
	}

	public void setParty2(String party2) {
		this.party2 = party2;
	}

	public void setProvince(String province) {
		this.province = province;
	}

	public void setPublishDate(String publishDate) {
		this.publishDate = publishDate;
	}

	public void setPublishPage(String publishPage) {
		this.publishPage = publishPage;
	}

	public void setSchedulingDate(String schedulingDate) {
		this.schedulingDate = schedulingDate;
	}

	public void setUndertakingDepartment(String undertakingDepartment) {
		this.undertakingDepartment = undertakingDepartment;
	}

}
