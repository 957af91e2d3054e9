/*
 * Holds the contact details for one bank user's card: name, position, email, address, phone
 * numbers, a header image URL, a short id, a userWeiXin value, and a corporate QR code string with
 * the hasQywxQRCode flag. It links back through bankUserId and bankId and does no checking; each
 * getter returns what its setter stored, or null if it was never set.
 */
package com.altanex.dao.entity;

import java.io.Serializable;

public class BankUserBusinessCard implements Serializable {
	private String id;
	private String bankUserId;
	private String bankId;
	private String name;
	private String email;
	private String address;
	private String positionName;
	private String mobile;
	private String telphone;
	private String headerUrl;
	private String shortId;
	private String userWeiXin;
	/**
	 * Stored apart from hasQywxQRCode; nothing here sets the flag from this string, so callers
	 * must keep the two in step.
	 */
	private String corpWxUserCorpQRCode;
	/**
	 * Boxed Boolean with three states: true, false, or null when never set. Test it with
	 * Boolean.TRUE.equals to avoid unboxing null.
	 */
	private Boolean hasQywxQRCode;


	public String getAddress() {
		return address;
	}

	public String getBankId() {
		return bankId;
	}

	public String getBankUserId() {
		return bankUserId;
	}

	public String getCorpWxUserCorpQRCode() {
		return corpWxUserCorpQRCode;
	}

	public String getEmail() {
		return email;
	}

	public Boolean getHasQywxQRCode() {
		return hasQywxQRCode;
	}

	public String getHeaderUrl() {
		return headerUrl;
	}

	public String getId() {
		return id;
	}

	public String getMobile() {
		return mobile;
	}

	public String getName() {
		return name;
	}

	public String getPositionName() {
		return positionName;
	}

	public String getShortId() {
		return shortId;
	}

	public String getTelphone() {
		return telphone;
	}

	public String getUserWeiXin() {
		return userWeiXin;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public void setBankId(String bankId) {
		this.bankId = bankId;
	}

	public void setBankUserId(String bankUserId) {
		this.bankUserId = bankUserId;
	}

	public void setCorpWxUserCorpQRCode(String corpWxUserCorpQRCode) {
		this.corpWxUserCorpQRCode = corpWxUserCorpQRCode;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public void setHasQywxQRCode(Boolean hasQywxQRCode) {
		this.hasQywxQRCode = hasQywxQRCode;
	}

	public void setHeaderUrl(String headerUrl) {
		this.headerUrl = headerUrl;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setPositionName(String positionName) {
		this.positionName = positionName;
	}

	public void setShortId(String shortId) {
		this.shortId = shortId;
	}

	public void setTelphone(String telphone) {
		this.telphone = telphone;
	}

	public void setUserWeiXin(String userWeiXin) {
		this.userWeiXin = userWeiXin;
	}
}
