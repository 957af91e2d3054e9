/*
 * Describes one land purchase by a customer company: project, location, area, supply mode, use,
 * contract number, price, and the agreed and actual start and completion dates. Most dates are
 * strings, but completionDate is a java.util.Date. Price, term and area use Double, Integer and
 * String respectively, so callers must handle each type separately. Accessors read and write
 * fields directly, with no checks or derived values.
 */
package com.altanex.dao.entity;

import java.io.Serializable;
import java.util.Date;

@SuppressWarnings("serial")
//客户信息_购地信息
public class CustomerBaseLandBuy implements Serializable {
	private String area	;            //所在地区
	private String industry;         //行业
	private String projectName;      //项目名称
	/**
	 * level and landSupplyMode are set independently, so they can hold different values for the
	 * same purchase.
	 */
	private String level;            //供地方式
	private String signDate;         //签约时间
	/**
	 * Boxed Double, so a null price means no value, and unboxing it without a check throws
	 * NullPointerException.
	 */
	private Double dealPrice;               //成交价
	private String landUse;          //土地用途
	private String landUser;         //土地使用权人
	private String deliveryDate;     //交付时间
	private String commencentDate;   //约定开工时间
	/**
	 * The only Date field. The setter stores the caller's object and the getter hands back the
	 * same one, so changing that Date afterwards changes this record too.
	 */
	private Date completionDate;  //约定竣工时间
	private String projectLoaction;  //项目位置
	private String approveOrg;       //出让单位
	/**
	 * The area is a string, unlike the numeric price, so sums or comparisons need parsing first.
	 */
	private String landArea;             //土地面积
	private String landSupplyMode;   //供地方式
    private String customerId;
    private String customerName;
    /**
     * Integer, so a missing term stays null; any number given is stored without a range check.
     */
    private Integer landAge	;         //土地年限
    private String eNo;               //合同编号
    private String  realCommencentDate;   //实际开工时间
    private String  realCompletionDate;  //实际开工竣工时间
   
	public String getApproveOrg() {
		return approveOrg;
	}

	public String getArea() {
		return area;
	}
	public String getCommencentDate() {
		return commencentDate;
	}
	public Date getCompletionDate() {
		return completionDate;
	}
	public String getCustomerId() {
		return customerId;
	}

	public String getCustomerName() {
		return customerName;
	}

	public Double getDealPrice() {
		return dealPrice;
	}
	public String getDeliveryDate() {
		return deliveryDate;
	}

	public String getIndustry() {
		return industry;
	}
	public Integer getLandAge() {
		return landAge;
	}
	public String getLandArea() {
		return landArea;
	}
	public String getLandSupplyMode() {
		return landSupplyMode;
	}
	public String getLandUse() {
		return landUse;
	}
	public String getLandUser() {
		return landUser;
	}
	public String getLevel() {
		return level;
	}
	public String getProjectLoaction() {
		return projectLoaction;
	}
	public String getProjectName() {
		return projectName;
	}
	public String getRealCommencentDate() {
		return realCommencentDate;
	}
	public String getRealCompletionDate() {
		return realCompletionDate;
	}
	
	public String getSignDate() {
		return signDate;
	}

	/**
	 * The accessor names follow the field eNo as written. Tools that map bean properties by method
	 * name depend on geteNo and seteNo keeping this exact form.
	 */
	public String geteNo() {
		return eNo;
	}
	public void setApproveOrg(String approveOrg) {
		this.approveOrg = approveOrg;
	}
	public void setArea(String area) {
		this.area = area;
	}

	public void setCommencentDate(String commencentDate) {
		this.commencentDate = commencentDate;
	}
	public void setCompletionDate(Date completionDate) {
		this.completionDate = completionDate;
	}
	public void setCustomerId(String customerId) {
		this.customerId = customerId;
	}
	public void setCustomerName(String customerName) {
		this.customerName = customerName;
	}
	public void setDealPrice(Double dealPrice) {
		this.dealPrice = dealPrice;
	}

	public void setDeliveryDate(String deliveryDate) {
		this.deliveryDate = deliveryDate;
	}
	public void setIndustry(String industry) {
		this.industry = industry;
	}

	public void setLandAge(Integer landAge) {
		this.landAge = landAge;
	}
	public void setLandArea(String landArea) {
		this.landArea = landArea;
	}
	public void setLandSupplyMode(String landSupplyMode) {
		this.landSupplyMode = landSupplyMode;
	}
	public void setLandUse(String landUse) {
		this.landUse = landUse;
	}
	public void setLandUser(String landUser) {
		this.landUser = landUser;
	}
	public void setLevel(String level) {
		this.level = level;
	}

	public void setProjectLoaction(String projectLoaction) {
		this.projectLoaction = projectLoaction;
	}
	
	public void setProjectName(String projectName) {
		this.projectName = projectName;
	}
	
	public void setRealCommencentDate(String realCommencentDate) {
		this.realCommencentDate = realCommencentDate;
	}
	
	public void setRealCompletionDate(String realCompletionDate) {
		this.realCompletionDate = realCompletionDate;
	}
	
	public void setSignDate(String signDate) {
		this.signDate = signDate;
	}

	public void seteNo(String eNo) {
		this.eNo = eNo;
	}
	
}
