/*
 * Holds one financing round for a customer company as plain text fields. Each getter returns the
 * stored value and each setter overwrites it without checks, so null, empty or repeated values
 * pass through unchanged.
 */
package com.altanex.dao.entity;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape. Adding, removing or
 * retyping a field makes earlier serialized copies fail to deserialize.
 */
@SuppressWarnings("serial")
//融资轮次信息表

public class CustomerBaseDevelopFinancing implements Serializable {
	private String id;
    private String customerId;
    private String customerName;
    
    private String  publishDate;       //动态时间
    private String  turns;             //轮次
    /**
     * Amount, valuation and share are kept as strings, so no arithmetic or format check happens
     * here. Callers that compare or sum them must parse them first.
     */
    private String  money ;            //融资金额
    private String  investor;          //投资方
    private String  valuation;         // 估值
    private String  proportion;        //占股比例

	public String getCustomerId() {
		return customerId;
	}
	public String getCustomerName() {
		return customerName;
	}
	public String getInvestor() {
		return investor;
	}
	public String getMoney() {
		return money;
	}
	public String getProportion() {
		return proportion;
	}
	public String getPublishDate() {
		return publishDate;
	}
	public String getTurns() {
		return turns;
	}
	public String getValuation() {
		return valuation;
	}
	public void setCustomerId(String customerId) {
		this.customerId = customerId;
	}
	public void setCustomerName(String customerName) {
		this.customerName = customerName;
	}
	public void setInvestor(String investor) {
		this.investor = investor;
	}
	public void setMoney(String money) {
		this.money = money;
	}
	public void setProportion(String proportion) {
		this.proportion = proportion;
	}
	public void setPublishDate(String publishDate) {
		this.publishDate = publishDate;
	}
	public void setTurns(String turns) {
		this.turns = turns;
	}
	public void setValuation(String valuation) {
		this.valuation = valuation;
	}

}
