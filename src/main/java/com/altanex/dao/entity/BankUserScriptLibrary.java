/*
 * Holds one script text of a bank user, tagged by both tagId and tagName.
 */
package com.altanex.dao.entity;

import java.io.Serializable;

public class BankUserScriptLibrary implements Serializable {
	private String id;
	private String bankId;
	private String bankUserId;
	/**
	 * Free text with no length or format check.
	 */
	private String content;
	/**
	 * Stored beside tagId with no link between them, so updating one does not change the other.
	 */
	private String tagName;
	private String tagId;
	
	public String getBankId() {
		return bankId;
	}
	public String getBankUserId() {
		return bankUserId;
	}
	public String getContent() {
		return content;
	}
	public String getId() {
		return id;
	}
	public String getTagId() {
		return tagId;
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
	public void setContent(String content) {
		this.content = content;
	}
	public void setId(String id) {
		this.id = id;
	}
	public void setTagId(String tagId) {
		this.tagId = tagId;
	}
	public void setTagName(String tagName) {
		this.tagName = tagName;
	}
	
}
