/*
 * Carries the two strings industry and industryMiddle through plain accessors, with no validation;
 * serializable without a declared serialVersionUID.
 */
package com.altanex.dao.entity;

import java.io.Serializable;

public class BankCustomerIndustry implements Serializable {
	private String industry;
	private String industryMiddle;
	public String getIndustry() {
		return industry;
	}
	public String getIndustryMiddle() {
		return industryMiddle;
	}
	public void setIndustry(String industry) {
		this.industry = industry;
	}
	public void setIndustryMiddle(String industryMiddle) {
		this.industryMiddle = industryMiddle;
	}
}
