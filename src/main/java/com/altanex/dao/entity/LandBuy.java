/*
 * Holds one land-supply record for a customer, covering approval, contract, price, dates, areas
 * and project details. Most values are Strings. Only dealPrice is a Double and landAge an Integer,
 * both boxed so that null can stand for an unknown value. Accessors store and return values
 * without conversion, so both area fields and every date keep their source text.
 */
package com.altanex.dao.entity;

import java.io.Serializable;

public class LandBuy implements Serializable {
	/**
	 * 批准单位
	 */
	private String approveOrg;

	/**
	 * 本年度面积
	 */
	private String area;

	/**
	 * 计划开工时间
	 */
	private String commencentDate;

	/**
	 * 计划竣工时间
	 */
	private String completionDate;

	/**
	 * 客户名称
	 */
	private String customerName;

	/**
	 * 出让价格
	 */
	private Double dealPrice;

	/**
	 * 供地日期
	 */
	private String deliveryDate;

	/**
	 * 类型ID数据库ID
	 */
	private String id;

	/**
	 * 行业
	 */
	private String industry;

	/**
	 * 土地年限
	 */
	private Integer landAge;

	/**
	 * 土地面积
	 */
	private String landArea;

	/**
	 * 供地方式
	 */
	private String landSupplyMode;

	/**
	 * 土地用途
	 */
	private String landUse;

	/**
	 * 用地机构
	 */
	private String landUser;

	/**
	 * level has no annotation and no method here reads it. It is passed through unchanged.
	 */
	private String level;

	/**
	 * 土地坐落
	 */
	private String projectLoaction;

	/**
	 * 项目名称
	 */
	private String projectName;

	/**
	 * 实际开工时间
	 */
	private String realCommencentDate;

	/**
	 * 实际竣工时间
	 */
	private String realCompletionDate;

	/**
	 * 签订日期
	 */
	private String signDate;

	/**
	 * 合同编号
	 */
	private String eNo;

	public String getApproveOrg() {
		return approveOrg;
	}

	public String getArea() {
		return area;
	}

	public String getCommencentDate() {
		return commencentDate;
	}

	public String getCompletionDate() {
		return completionDate;
	}

	public String getCustomerName() {
		return customerName;
	}

	/**
	 * Returns the boxed Double. Unboxing a null into a double throws NullPointerException, so
	 * check for null before doing arithmetic.
	 */
	public Double getDealPrice() {
		return dealPrice;
	}

	public String getDeliveryDate() {
		return deliveryDate;
	}

	public String getId() {
		return id;
	}

	public String getIndustry() {
		return industry;
	}

	/**
	 * The same null caveat as dealPrice applies when unboxing landAge into an int.
	 */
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

	/**
	 * Accessor names keep the field spelling projectLoaction, so bean mapping uses that exact key.
	 */
	public String getProjectLoaction() {
		return projectLoaction;
	}

	public String getProjectName() {
		return projectName;
	}

	/**
	 * Planned and real start dates sit in separate String fields, commencentDate and
	 * realCommencentDate, and no method compares them.
	 */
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
	 * Named geteNo, not getENo. Bean introspection decapitalizes "eNo" to the property eNo, which
	 * matches the field. "ENo", with two leading capitals, would stay "ENo" and no longer match.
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

	public void setCompletionDate(String completionDate) {
		this.completionDate = completionDate;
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

	public void setId(String id) {
		this.id = id;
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

	/**
	 * seteNo pairs with geteNo under the same naming rule. Renaming either one alone would split
	 * the property.
	 */
	public void seteNo(String eNo) {
		this.eNo = eNo;
	}

}
