/*
 * Holds one message template text for a bank user within a bank.
 */
package com.altanex.dao.entity;

import java.io.Serializable;

public class BankUserSmsTemplate implements Serializable {
	private String id;
	private String bankId;
	private String bankUserId;
	/**
	 * Stored as given; nothing here substitutes values into it or checks its length, so any
	 * formatting happens in callers.
	 */
	private String msgTemplate;
	
	public String getBankId() {
		return bankId;
	}
	public String getBankUserId() {
		return bankUserId;
	}
	public String getId() {
		return id;
	}
	public String getMsgTemplate() {
		return msgTemplate;
	}
	public void setBankId(String bankId) {
		this.bankId = bankId;
	}
	public void setBankUserId(String bankUserId) {
		this.bankUserId = bankUserId;
	}
	public void setId(String id) {
		this.id = id;
	}
	public void setMsgTemplate(String msgTemplate) {
		this.msgTemplate = msgTemplate;
	} 

}
