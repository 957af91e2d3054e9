/*
 * Records one trademark of a customer company: its name, class, icon, registration number,
 * applicant, and the dates of application, registration and the exclusive-right period. Every
 * field is a string set and read through plain accessors. The customerId and customerName pair
 * links the mark back to its company.
 */
package com.altanex.dao.entity;

import java.io.Serializable;

/**
 * Default serialization covers all fields. Because no serialVersionUID is set, any edit to the
 * field list changes the computed one.
 */
@SuppressWarnings("serial")
//商标明细
public class CustomerBaseIntellectualTrademark implements Serializable {
	
	private String name;
	private String applyDate;     // 申请日期
	private String id;            //标识
	private String classification; //国际分类
	/**
	 * Stored as a string; the class does not load or check whatever it refers to.
	 */
	private String icon;          //  商标头像
	private String applyProcessInstanceDate;  //原商标申请日期
	private String applyState;   //商标状态
	/**
	 * The start and end dates bound the exclusive-right period, but nothing here checks that start
	 * precedes end, and either may be null.
	 */
	private String applyProcessStartDate;    //商标开始日期   
	private String applyProcessEndDate;       //商标（专用权）结束日期
	private String applyProcessRegisteDate;   //商标注册日期
	private String applyUserName;             //商标申请人（原）
	/**
	 * No uniqueness is enforced here, so two objects may carry the same registration number.
	 */
	private String registCode;                //注册编号
    private String customerId;
    private String customerName;
	

	public String getApplyDate() {
		return applyDate;
	}

	public String getApplyProcessEndDate() {
		return applyProcessEndDate;
	}

	public String getApplyProcessInstanceDate() {
		return applyProcessInstanceDate;
	}

	public String getApplyProcessRegisteDate() {
		return applyProcessRegisteDate;
	}

	public String getApplyProcessStartDate() {
		return applyProcessStartDate;
	}

	public String getApplyState() {
		return applyState;
	}

	public String getApplyUserName() {
		return applyUserName;
	}

	public String getClassification() {
		return classification;
	}

	public String getCustomerId() {
		return customerId;
	}

	public String getCustomerName() {
		return customerName;
	}

	public String getIcon() {
		return icon;
	}

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getRegistCode() {
		return registCode;
	}

	public void setApplyDate(String applyDate) {
		this.applyDate = applyDate;
	}

	public void setApplyProcessEndDate(String applyProcessEndDate) {
		this.applyProcessEndDate = applyProcessEndDate;
	}

	public void setApplyProcessInstanceDate(String applyProcessInstanceDate) {
		this.applyProcessInstanceDate = applyProcessInstanceDate;
	}

	public void setApplyProcessRegisteDate(String applyProcessRegisteDate) {
		this.applyProcessRegisteDate = applyProcessRegisteDate;
	}

	public void setApplyProcessStartDate(String applyProcessStartDate) {
		this.applyProcessStartDate = applyProcessStartDate;
	}

	public void setApplyState(String applyState) {
		this.applyState = applyState;
	}

	public void setApplyUserName(String applyUserName) {
		this.applyUserName = applyUserName;
	}

	public void setClassification(String classification) {
		this.classification = classification;
	}

	public void setCustomerId(String customerId) {
		this.customerId = customerId;
	}

	public void setCustomerName(String customerName) {
		this.customerName = customerName;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setRegistCode(String registCode) {
		this.registCode = registCode;
	}

}
