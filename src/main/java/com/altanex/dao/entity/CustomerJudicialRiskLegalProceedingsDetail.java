/*
 * Holds the detailed view of one legal proceeding for a customer. It adds judges, the court's
 * viewpoint, the judgment result and the litigation record to the case fields. Every field is a
 * String set and read through plain accessors, so nothing here parses, joins or validates content.
 * legalProceedingsId is the only field whose name refers to another record's id. The class stores
 * it but never loads or checks that record.
 */
package com.altanex.dao.entity;

import java.io.Serializable;

public class CustomerJudicialRiskLegalProceedingsDetail implements Serializable {

	/**
	 * <pre>
	 * 案号
	 * </pre>
	 */
	private String caseNo;

	/**
	 * caseTitle, courtViewpoint and the other unannotated text fields are stored exactly as set.
	 */
	private String caseTitle;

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

	private String courtViewpoint;

	private String customerId;

	private String customerName;

	/**
	 * <pre>
	 * 被告
	 * </pre>
	 */
	private String defendants;

	/**
	 * defendantsInfo is separate from defendants, and neither is derived from the other. A caller
	 * filling both must keep them in step.
	 */
	private String defendantsInfo;

	private String detail;

	private String id;

	/**
	 * judge, judge2 and presidingJudge are three independent slots. None is filled from another,
	 * and a slot that is never set stays null.
	 */
	private String judge;
	private String judge2;

	/**
	 * judgeAttachment is a plain String, and the class holds no binary content.
	 */
	private String judgeAttachment;

	/**
	 * judgeDate is text, so sorting by it compares characters. For example, "12" sorts before "9".
	 */
	private String judgeDate;

	private String judgmentResult;

	/**
	 * This id is kept as text only. Setting a value that matches no record raises no error here.
	 */
	private String legalProceedingsId;

	private String litigationRecord;

	/**
	 * <pre>
	 * 原告 
	 * </pre>
	 */
	private String plaintiffs;

	/**
	 * plaintiffsInfo mirrors defendantsInfo. It is kept apart from plaintiffs and is never derived
	 * from it.
	 */
	private String plaintiffsInfo;

	private String presidingJudge;

	/**
	 * <pre>
	 * 公开日期
	 * </pre>
	 */
	private String publishDate;

	private String relatedCompany;

	/**
	 * trialProcedure is stored verbatim, and no set of allowed values is enforced.
	 */
	private String trialProcedure;

	public String getCaseNo() {
		return caseNo;
	}

	public String getCaseTitle() {
		return caseTitle;
	}

	public String getCaseType() {
		return caseType;
	}

	public String getCourt() {
		return court;
	}

	public String getCourtViewpoint() {
		return courtViewpoint;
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

	public String getDefendantsInfo() {
		return defendantsInfo;
	}

	public String getDetail() {
		return detail;
	}

	public String getId() {
		return id;
	}

	public String getJudge() {
		return judge;
	}

	public String getJudge2() {
		return judge2;
	}

	public String getJudgeAttachment() {
		return judgeAttachment;
	}

	public String getJudgeDate() {
		return judgeDate;
	}

	public String getJudgmentResult() {
		return judgmentResult;
	}

	public String getLegalProceedingsId() {
		return legalProceedingsId;
	}

	public String getLitigationRecord() {
		return litigationRecord;
	}

	public String getPlaintiffs() {
		return plaintiffs;
	}

	public String getPlaintiffsInfo() {
		return plaintiffsInfo;
	}

	public String getPresidingJudge() {
		return presidingJudge;
	}

	public String getPublishDate() {
		return publishDate;
	}

	public String getRelatedCompany() {
		return relatedCompany;
	}

	public String getTrialProcedure() {
		return trialProcedure;
	}

	public void setCaseNo(String caseNo) {
		this.caseNo = caseNo;
	}

	public void setCaseTitle(String caseTitle) {
		this.caseTitle = caseTitle;
	}

	public void setCaseType(String caseType) {
		this.caseType = caseType;
	}

	public void setCourt(String court) {
		this.court = court;
	}

	public void setCourtViewpoint(String courtViewpoint) {
		this.courtViewpoint = courtViewpoint;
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

	public void setDefendantsInfo(String defendantsInfo) {
		this.defendantsInfo = defendantsInfo;
	}

	public void setDetail(String detail) {
		this.detail = detail;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setJudge(String judge) {
		this.judge = judge;
	}

	/**
	 * Setter for the second judge slot. It overwrites only judge2 and leaves judge and
	 * presidingJudge unchanged.
	 */
	public void setJudge2(String judge2) {
		this.judge2 = judge2;
	}

	public void setJudgeAttachment(String judgeAttachment) {
		this.judgeAttachment = judgeAttachment;
	}

	public void setJudgeDate(String judgeDate) {
		this.judgeDate = judgeDate;
	}

	public void setJudgmentResult(String judgmentResult) {
		this.judgmentResult = judgmentResult;
	}

	public void setLegalProceedingsId(String legalProceedingsId) {
		this.legalProceedingsId = legalProceedingsId;
	}

	public void setLitigationRecord(String litigationRecord) {
		this.litigationRecord = litigationRecord;
	}

	public void setPlaintiffs(String plaintiffs) {
		this.plaintiffs = plaintiffs;
	}

	public void setPlaintiffsInfo(String plaintiffsInfo) {
		this.plaintiffsInfo = plaintiffsInfo;
	}

	public void setPresidingJudge(String presidingJudge) {
		this.presidingJudge = presidingJudge;
	}

	public void setPublishDate(String publishDate) {
		this.publishDate = publishDate;
	}

	public void setRelatedCompany(String relatedCompany) {
		this.relatedCompany = relatedCompany;
	}

	public void setTrialProcedure(String trialProcedure) {
		this.trialProcedure = trialProcedure;
	}

}
