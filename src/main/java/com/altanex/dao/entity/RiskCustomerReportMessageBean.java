/*
 * Holds one risk-control message with its author id and name, text, creation time and a list of
 * replies. Every accessor only reads or replaces its field.
 */
package com.altanex.dao.entity;

import java.io.Serializable;
import java.util.List;

/**
 * <p>Title: RiskCustomerReportMessageBean</p>
 * <p>Description: 风控留言Bean</p>
 */
public class RiskCustomerReportMessageBean implements Serializable{
	private String content;
	/**
	 * The creation time is a string with no format enforced here.
	 */
	private String createDate;
	private String id;
	private String messagerId;
	/**
	 * The name is stored next to the id and is not looked up from it, so the two can drift apart.
	 */
	private String messagerName;
	/**
	 * The same list instance is stored and returned; null is allowed, meaning no reply list was
	 * set.
	 */
	private List<ReplysBean> replys;
	public String getContent() {
		return content;
	}
	public String getCreateDate() {
		return createDate;
	}
	public String getId() {
		return id;
	}
	public String getMessagerId() {
		return messagerId;
	}
	public String getMessagerName() {
		return messagerName;
	}
	public List<ReplysBean> getReplys() {
		return replys;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public void setCreateDate(String createDate) {
		this.createDate = createDate;
	}
	public void setId(String id) {
		this.id = id;
	}
	public void setMessagerId(String messagerId) {
		this.messagerId = messagerId;
	}
	public void setMessagerName(String messagerName) {
		this.messagerName = messagerName;
	}
	public void setReplys(List<ReplysBean> replys) {
		this.replys = replys;
	}
}
