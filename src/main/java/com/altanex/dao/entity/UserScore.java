/*
 * Records one credit-score entry for a user: the bank, the branch and the user, the item and
 * category each as a code plus a display name, the date and the point value. Every accessor only
 * reads or replaces its field.
 */
package com.altanex.dao.entity;

import java.io.Serializable;

/**
 * <p>Title: UserScore</p>
 * <p>Description: 用户信用积分</p>
*/
public class UserScore implements Serializable{
	private String id; // id
	private Bank bank; // 银行机构
	private BankOffice office; // 银行支行
	/**
	 * Held as an object reference, so serializing this entry also serializes the user and needs it
	 * to be serializable.
	 */
	private BankUser user; // 银行用户
	private String scoreItem; // 项目
	/**
	 * The display name is stored beside its code and is not derived from it.
	 */
	private String scoreItemName; // 项目名
	private String scoreCategory; // 类别
	private String scoreCategoryName; // 类别名
	/**
	 * A plain string; its date format is not enforced here.
	 */
	private String scoreDate; // 日期
	/**
	 * Boxed Integer, so null means no value, which is distinct from 0.
	 */
	private Integer score; // 分值
	
	public Bank getBank() {
		return bank;
	}
	public String getId() {
		return id;
	}
	public BankOffice getOffice() {
		return office;
	}
	public Integer getScore() {
		return score;
	}
	public String getScoreCategory() {
		return scoreCategory;
	}
	public String getScoreCategoryName() {
		return scoreCategoryName;
	}
	public String getScoreDate() {
		return scoreDate;
	}
	public String getScoreItem() {
		return scoreItem;
	}
	public String getScoreItemName() {
		return scoreItemName;
	}
	public BankUser getUser() {
		return user;
	}
	public void setBank(Bank bank) {
		this.bank = bank;
	}
	public void setId(String id) {
		this.id = id;
	}
	public void setOffice(BankOffice office) {
		this.office = office;
	}
	public void setScore(Integer score) {
		this.score = score;
	}
	public void setScoreCategory(String scoreCategory) {
		this.scoreCategory = scoreCategory;
	}
	public void setScoreCategoryName(String scoreCategoryName) {
		this.scoreCategoryName = scoreCategoryName;
	}
	public void setScoreDate(String scoreDate) {
		this.scoreDate = scoreDate;
	}
	public void setScoreItem(String scoreItem) {
		this.scoreItem = scoreItem;
	}
	public void setScoreItemName(String scoreItemName) {
		this.scoreItemName = scoreItemName;
	}
	public void setUser(BankUser user) {
		this.user = user;
	}
}
