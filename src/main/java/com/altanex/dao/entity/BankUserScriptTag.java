/*
 * Holds one tag name scoped by bankId and bankUserId; BankUserScriptLibrary refers to a tag by
 * tagId and tagName.
 */
package com.altanex.dao.entity;

import java.io.Serializable;

public class BankUserScriptTag implements Serializable {
	private String id;
	private String bankId;
	private String bankUserId;
	/**
	 * There is no uniqueness check here, so two tags of one user may share a name unless callers
	 * prevent it.
	 */
	private String tagName;
	
	public String getBankId() {
		return bankId;
	}
	public String getBankUserId() {
		return bankUserId;
	}
	public String getId() {
		return id;
	}
	public String getTagName() {
		return tagName;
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
	public void setTagName(String tagName) {
		this.tagName = tagName;
	}
	
}
