/*
 * Holds one website filing for a customer company: site name, address, domain, filing and
 * public-security record numbers and approval date. All are strings passed through plain accessors
 * without checks.
 */
package com.altanex.dao.entity;

import java.io.Serializable;

@SuppressWarnings("serial")
//工商：网站备案信息
public class CustomerBaseIntellectualWebsitFiling implements Serializable {
	private String id;
	private String webName;        //名称
    /**
     * url and demain are set separately, so the domain is not derived from the URL and the two can
     * disagree.
     */
    private String url;            //网址
    private String filingNo;            //网站备案/许可证号
	private String policeRecord; //公安备案号 
	private String demain;       //域名
	/**
	 * The approval date is text rather than a Date, so it is neither parsed nor validated.
	 */
	private String approveDate; //审核日期    
    /**
     * The link back to the owning company; nothing here checks that it refers to an existing one.
     */
    private String customerId;
    private String customerName;
	public String getApproveDate() {
		return approveDate;
	}
	public String getCustomerId() {
		return customerId;
	}
	public String getCustomerName() {
		return customerName;
	}
	public String getDemain() {
		return demain;
	}
	
	public String getFilingNo() {
		return filingNo;
	}
	public String getId() {
		return id;
	}
	public String getPoliceRecord() {
		return policeRecord;
	}
	public String getUrl() {
		return url;
	}
	
	public String getWebName() {
		return webName;
	}
	public void setApproveDate(String approveDate) {
		this.approveDate = approveDate;
	}
	public void setCustomerId(String customerId) {
		this.customerId = customerId;
	}
	public void setCustomerName(String customerName) {
		this.customerName = customerName;
	}
	public void setDemain(String demain) {
		this.demain = demain;
	}
	
	public void setFilingNo(String filingNo) {
		this.filingNo = filingNo;
	}
	public void setId(String id) {
		this.id = id;
	}
	public void setPoliceRecord(String policeRecord) {
		this.policeRecord = policeRecord;
	}
	public void setUrl(String url) {
		this.url = url;
	}
	
	public void setWebName(String webName) {
		this.webName = webName;
	}
	

}
