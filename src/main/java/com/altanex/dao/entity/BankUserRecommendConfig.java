/*
 * Links one BankUser to one RecommendConfig with an integer state, holding the objects themselves
 * rather than their ids.
 */
package com.altanex.dao.entity;

import java.io.Serializable;

public class BankUserRecommendConfig implements Serializable{
	private String id;
	/**
	 * The getter returns this same object, so edits made through it change what this record holds.
	 */
	private BankUser bankUser;
	private RecommendConfig config;
	/**
	 * Boxed Integer, null until set; this class defines no allowed values for it.
	 */
	private Integer configState;
	
	public BankUser getBankUser() {
		return bankUser;
	}
	public RecommendConfig getConfig() {
		return config;
	}
	public Integer getConfigState() {
		return configState;
	}
	public String getId() {
		return id;
	}
	public void setBankUser(BankUser bankUser) {
		this.bankUser = bankUser;
	}
	public void setConfig(RecommendConfig config) {
		this.config = config;
	}
	public void setConfigState(Integer configState) {
		this.configState = configState;
	}
	public void setId(String id) {
		this.id = id;
	}
	

}
