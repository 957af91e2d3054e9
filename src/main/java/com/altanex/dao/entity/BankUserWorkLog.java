/*
 * Holds one work log entry with its bank, office and user as whole objects, plus title, content,
 * done, undone and harmonize text, pictures, a creation date string and a work type. The one fixed
 * type code is private, so code outside this class reads it only through the static getTypeDaily.
 */
package com.altanex.dao.entity;

import java.io.Serializable;

public class BankUserWorkLog implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * Private constant returned by getTypeDaily at the end of the class, for example to compare
	 * with getWorkType using equals.
	 */
	private static final String TypeDaily = "daily"; // 日志
	private Bank bank;
	private BankOffice bankOffice;
	private BankUser bankUser;
	private String content;
	/**
	 * Kept as a string, so its format and time zone are set by whoever fills it.
	 */
	private String createDate;
	private String done;
	private String harmonize;
	private String id;
	/**
	 * A single string; nothing here splits it into several pictures or checks its form.
	 */
	private String pictures;
	private String title;
	private String undone;
	private String workType;

	public Bank getBank() {
		return bank;
	}

	public BankOffice getBankOffice() {
		return bankOffice;
	}

	public BankUser getBankUser() {
		return bankUser;
	}

	public String getContent() {
		return content;
	}

	public String getCreateDate() {
		return createDate;
	}

	public String getDone() {
		return done;
	}

	public String getHarmonize() {
		return harmonize;
	}

	public String getId() {
		return id;
	}

	public String getPictures() {
		return pictures;
	}

	public String getTitle() {
		return title;
	}

	public String getUndone() {
		return undone;
	}

	public String getWorkType() {
		return workType;
	}

	public void setBank(Bank bank) {
		this.bank = bank;
	}

	public void setBankOffice(BankOffice bankOffice) {
		this.bankOffice = bankOffice;
	}

	public void setBankUser(BankUser bankUser) {
		this.bankUser = bankUser;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setCreateDate(String createDate) {
		this.createDate = createDate;
	}

	public void setDone(String done) {
		this.done = done;
	}

	public void setHarmonize(String harmonize) {
		this.harmonize = harmonize;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setPictures(String pictures) {
		this.pictures = pictures;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setUndone(String undone) {
		this.undone = undone;
	}

	public void setWorkType(String workType) {
		this.workType = workType;
	}

	public static String getTypeDaily() {
		return TypeDaily;
	}
}
