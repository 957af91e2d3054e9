/*
 * Holds a store order header as a serializable bean: the institution, the user, the delivery
 * details, the shipping company and waybill, the total, and a state held as a two-digit string.
 * The State_ constants list the state codes, and nothing in the class checks a value against them.
 * Every accessor only reads or replaces its field.
 */
package com.altanex.dao.entity;

import java.io.Serializable;

/**
* <p>Title: StoreProductOrder</p>
* <p>Description: 商城产品订单</p>
*/
public class StoreProductOrder implements Serializable {

	/**
	 * These codes are strings, so compare them with equals, not ==. Being two digits each, they
	 * sort as text in the same order as numbers, so "20" comes before "30".
	 */
	public static final String State_unpay = "10";// 待付款
	public static final String State_paid = "20";// 已付款
	public static final String State_transit = "30";// 运送中
	public static final String State_received = "40";// 已收获
	public static final String State_done = "50";// 已完成

	private String id; // id
	private String bankId; // 机构id
	/**
	 * The name is stored next to the id and is not read from it, so a rename elsewhere does not
	 * update an order that already exists.
	 */
	private String bankName; // 机构名称
	private String bankUserId; // 用户id
	private String bankUserName; // 用户名称
	/**
	 * The address id sits beside its own contact, phone and address fields, which hold their own
	 * values and are not refreshed from the id.
	 */
	private String bankUserLogisticsId; // 用户物流地址id
	private String orderDate;// 订单日期
	private String orderCode;// 订单号
	private String orderContact; // 订单联系人
	private String orderTelphone; // 订单联系电话
	private String orderAddress; // 订单地址
	/**
	 * For example, setOrderState(State_paid) stores "20"; any other string is also accepted.
	 */
	private String orderState; // 订单状态(10:待付款	20:已付款	30:运送中	40:已收获	50:已完成)
	/**
	 * Stored as given; nothing here sums the order's items to produce it.
	 */
	private Double totalPrice; // 订单总金额
	private String logisticsName; // 物流公司
	private String logisticsNo; // 运单号
	
	public String getBankId() {
		return bankId;
	}
	public String getBankName() {
		return bankName;
	}
	public String getBankUserId() {
		return bankUserId;
	}
	public String getBankUserLogisticsId() {
		return bankUserLogisticsId;
	}
	public String getBankUserName() {
		return bankUserName;
	}
	public String getId() {
		return id;
	}
	public String getLogisticsName() {
		return logisticsName;
	}
	public String getLogisticsNo() {
		return logisticsNo;
	}
	public String getOrderAddress() {
		return orderAddress;
	}
	public String getOrderCode() {
		return orderCode;
	}
	public String getOrderContact() {
		return orderContact;
	}
	public String getOrderDate() {
		return orderDate;
	}
	public String getOrderState() {
		return orderState;
	}
	public String getOrderTelphone() {
		return orderTelphone;
	}
	public Double getTotalPrice() {
		return totalPrice;
	}
	public void setBankId(String bankId) {
		this.bankId = bankId;
	}
	public void setBankName(String bankName) {
		this.bankName = bankName;
	}
	public void setBankUserId(String bankUserId) {
		this.bankUserId = bankUserId;
	}
	public void setBankUserLogisticsId(String bankUserLogisticsId) {
		this.bankUserLogisticsId = bankUserLogisticsId;
	}
	public void setBankUserName(String bankUserName) {
		this.bankUserName = bankUserName;
	}
	public void setId(String id) {
		this.id = id;
	}
	public void setLogisticsName(String logisticsName) {
		this.logisticsName = logisticsName;
	}
	public void setLogisticsNo(String logisticsNo) {
		this.logisticsNo = logisticsNo;
	}
	public void setOrderAddress(String orderAddress) {
		this.orderAddress = orderAddress;
	}
	public void setOrderCode(String orderCode) {
		this.orderCode = orderCode;
	}
	public void setOrderContact(String orderContact) {
		this.orderContact = orderContact;
	}
	public void setOrderDate(String orderDate) {
		this.orderDate = orderDate;
	}
	public void setOrderState(String orderState) {
		this.orderState = orderState;
	}
	public void setOrderTelphone(String orderTelphone) {
		this.orderTelphone = orderTelphone;
	}
	public void setTotalPrice(Double totalPrice) {
		this.totalPrice = totalPrice;
	}
}
