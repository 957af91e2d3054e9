/*
 * Holds one enforcement-case record about a party subject to enforcement, with case, court,
 * obligation and fulfilment fields all stored as strings. Accessors set and return values
 * unchanged, with no parsing, validation or derivation. Amounts and dates therefore keep whatever
 * text format the supplier used.
 */
package com.altanex.dao.entity;

import java.io.Serializable;

/**
 * 执行人
 */
@SuppressWarnings("serial")
public class Executor implements Serializable {

	/**
	 * base has no annotation and no method here reads it. It is stored and returned as is.
	 */
	private String base;

	/**
	 * 案件编号
	 */
	private String caseCode;

	/**
	 * 案件创建时间
	 */
	private String caseCreateTime;

	/**
	 * 客户名称
	 */
	private String customerName;

	/**
	 * 做出执行依据单位
	 */
	private String doExecDependsOrg;

	/**
	 * 已履行
	 */
	private String exceDone;

	/**
	 * 履行义务
	 */
	private String exceDuty;

	/**
	 * 生效法律文书确认的义务
	 */
	private String exceReason;

	/**
	 * 未履行
	 */
	private String exceUndone;

	/**
	 * 执行法院
	 */
	private String execCourtName;

	/**
	 * 执行依据文号
	 */
	private String execDependsCaseNo;

	/**
	 * execState is free text and no set of states is enforced. Callers comparing it must agree on
	 * the exact strings.
	 */
	private String execState;

	/**
	 * The card number is a String, so leading zeros survive. No checksum or format is validated.
	 */
	private String exectorCardNum;

	/**
	 * exectorName is independent of customerName. Neither is filled from the other.
	 */
	private String exectorName;

	/**
	 * 执行标的
	 */
	private String executionTarget;

	/**
	 * The record id is kept as text, and uniqueness is not enforced here.
	 */
	private String id;

	/**
	 * 法人代表
	 */
	private String legelPerson;

	/**
	 * 公开日期
	 */
	private String publishDate;

	public String getBase() {
		return base;
	}

	public String getCaseCode() {
		return caseCode;
	}

	public String getCaseCreateTime() {
		return caseCreateTime;
	}

	public String getCustomerName() {
		return customerName;
	}

	public String getDoExecDependsOrg() {
		return doExecDependsOrg;
	}

	/**
	 * exceDone and exceUndone are separate strings. Nothing computes one from executionTarget and
	 * the other, so any totals must be parsed and checked by the caller.
	 */
	public String getExceDone() {
		return exceDone;
	}

	public String getExceDuty() {
		return exceDuty;
	}

	public String getExceReason() {
		return exceReason;
	}

	public String getExceUndone() {
		return exceUndone;
	}

	public String getExecCourtName() {
		return execCourtName;
	}

	public String getExecDependsCaseNo() {
		return execDependsCaseNo;
	}

	public String getExecState() {
		return execState;
	}

	public String getExectorCardNum() {
		return exectorCardNum;
	}

	public String getExectorName() {
		return exectorName;
	}

	public String getExecutionTarget() {
		return executionTarget;
	}

	public String getId() {
		return id;
	}

	/**
	 * The property name follows the field spelling legelPerson, so bean-based mapping uses that
	 * exact key.
	 */
	public String getLegelPerson() {
		return legelPerson;
	}

	public String getPublishDate() {
		return publishDate;
	}

	public void setBase(String base) {
		this.base = base;
	}

	public void setCaseCode(String caseCode) {
		this.caseCode = caseCode;
	}

	public void setCaseCreateTime(String caseCreateTime) {
		this.caseCreateTime = caseCreateTime;
	}

	public void setCustomerName(String customerName) {
		this.customerName = customerName;
	}

	public void setDoExecDependsOrg(String doExecDependsOrg) {
		this.doExecDependsOrg = doExecDependsOrg;
	}

	public void setExceDone(String exceDone) {
		this.exceDone = exceDone;
	}

	public void setExceDuty(String exceDuty) {
		this.exceDuty = exceDuty;
	}

	public void setExceReason(String exceReason) {
		this.exceReason = exceReason;
	}

	public void setExceUndone(String exceUndone) {
		this.exceUndone = exceUndone;
	}

	public void setExecCourtName(String execCourtName) {
		this.execCourtName = execCourtName;
	}

	public void setExecDependsCaseNo(String execDependsCaseNo) {
		this.execDependsCaseNo = execDependsCaseNo;
	}

	public void setExecState(String execState) {
		this.execState = execState;
	}

	public void setExectorCardNum(String exectorCardNum) {
		this.exectorCardNum = exectorCardNum;
	}

	public void setExectorName(String exectorName) {
		this.exectorName = exectorName;
	}

	public void setExecutionTarget(String executionTarget) {
		this.executionTarget = executionTarget;
	}

	public void setId(String id) {
		this.id = id;
	}

	/**
	 * This setter, like every setter here, stores its argument without trimming or null checks.
	 */
	public void setLegelPerson(String legelPerson) {
		this.legelPerson = legelPerson;
	}

	public void setPublishDate(String publishDate) {
		this.publishDate = publishDate;
	}

}
