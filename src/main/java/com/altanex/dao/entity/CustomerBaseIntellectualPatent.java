/*
 * Describes one patent held by a customer company: its application and publication numbers and
 * dates, inventors, agents and current legal status, all as strings. Records are tied to the
 * company through customerId and customerName. mainTypeCode places the patent under a broader
 * category kept as code data. Accessors only copy references in and out, so any normalising of
 * dates or numbers must happen before the setters are called.
 */
package com.altanex.dao.entity;

import java.io.Serializable;

@SuppressWarnings("serial")
//工商：专利小类信息  专利大类参考code数据
public class CustomerBaseIntellectualPatent implements Serializable {
	private String id;
	/**
	 * Holds a code, not a label, so display text has to be looked up from the code data.
	 */
	private String mainTypeCode; // 专利大类
	private String type;       // 专利类型
	private String name;       // 知识产权名称
	private String content;    // 一句话描述
	private String contentImages;    // 描述内容
	private String applyNo;      //申请号
	/**
	 * Dates here are strings in whatever format the source supplied. String comparison orders them
	 * correctly only if all share one zero-padded layout such as yyyy-MM-dd.
	 */
	private String applyDate;   //申请日期  
	private String noticeNo;   //公开（公告）号
	private String noticeDate;//公开（公告）日期  
	private String address;	    // 申请地址
	private String inventor; //发明人    
	private String applyUserName; //申请人
	private String agentName; //代理机构名称 
	private String agentUserName; //专利代理人   
	/**
	 * The status name and its announcement date are set independently, and nothing keeps them in
	 * step when one changes.
	 */
	private String legalStatus; //法律状态名称
	private String legalStatusDate;//法律状态公告日
    private String customerId;
    private String customerName;
	public String getAddress() {
		return address;
	}
	public String getAgentName() {
		return agentName;
	}
	public String getAgentUserName() {
		return agentUserName;
	}
	public String getApplyDate() {
		return applyDate;
	}
	public String getApplyNo() {
		return applyNo;
	}
	public String getApplyUserName() {
		return applyUserName;
	}
	public String getContent() {
		return content;
	}

	public String getContentImages() {
		return contentImages;
	}

	public String getCustomerId() {
		return customerId;
	}
	public String getCustomerName() {
		return customerName;
	}
	/**
	 * Returns null until setId is called; the class assigns no identifier itself.
	 */
	public String getId() {
		return id;
	}
	public String getInventor() {
		return inventor;
	}
	public String getLegalStatus() {
		return legalStatus;
	}
	public String getLegalStatusDate() {
		return legalStatusDate;
	}
	public String getMainTypeCode() {
		return mainTypeCode;
	}
	public String getName() {
		return name;
	}
	public String getNoticeDate() {
		return noticeDate;
	}
	public String getNoticeNo() {
		return noticeNo;
	}
	public String getType() {
		return type;
	}
	public void setAddress(String address) {
		this.address = address;
	}
	public void setAgentName(String agentName) {
		this.agentName = agentName;
	}
	public void setAgentUserName(String agentUserName) {
		this.agentUserName = agentUserName;
	}
	public void setApplyDate(String applyDate) {
		this.applyDate = applyDate;
	}
	public void setApplyNo(String applyNo) {
		this.applyNo = applyNo;
	}
	public void setApplyUserName(String applyUserName) {
		this.applyUserName = applyUserName;
	}
	public void setContent(String content) {
		this.content = content;
	}

	public void setContentImages(String contentImages) {
		this.contentImages = contentImages;
	}

	public void setCustomerId(String customerId) {
		this.customerId = customerId;
	}
	public void setCustomerName(String customerName) {
		this.customerName = customerName;
	}
	public void setId(String id) {
		this.id = id;
	}
	public void setInventor(String inventor) {
		this.inventor = inventor;
	}
	public void setLegalStatus(String legalStatus) {
		this.legalStatus = legalStatus;
	}
	public void setLegalStatusDate(String legalStatusDate) {
		this.legalStatusDate = legalStatusDate;
	}
	public void setMainTypeCode(String mainTypeCode) {
		this.mainTypeCode = mainTypeCode;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setNoticeDate(String noticeDate) {
		this.noticeDate = noticeDate;
	}
	public void setNoticeNo(String noticeNo) {
		this.noticeNo = noticeNo;
	}
	public void setType(String type) {
		this.type = type;
	}
	
}
