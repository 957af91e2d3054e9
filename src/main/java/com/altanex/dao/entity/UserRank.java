/*
 * Holds one user's rank, total score and consumed score within an institution as a serializable
 * bean.
 */
package com.altanex.dao.entity;

import java.io.Serializable;

/**
* <p>Title: UserRank</p>
* <p>Description: 用户排名</p>
*/
public class UserRank implements Serializable {

	private String userId; // 用户标识
	private String bankId; // 银行机构Id
	/**
	 * The int fields default to 0, so an unset rank reads the same as a rank of 0.
	 */
	private int rank; // 排名
	private int score; // 总积分
	/**
	 * Kept apart from the total score; nothing here subtracts one from the other.
	 */
	private int scoreConsumed; // 积分消费
	
	public String getBankId() {
		return bankId;
	}
	public int getRank() {
		return rank;
	}
	public int getScore() {
		return score;
	}
	public int getScoreConsumed() {
		return scoreConsumed;
	}
	public String getUserId() {
		return userId;
	}
	public void setBankId(String bankId) {
		this.bankId = bankId;
	}
	public void setRank(int rank) {
		this.rank = rank;
	}
	public void setScore(int score) {
		this.score = score;
	}
	public void setScoreConsumed(int scoreConsumed) {
		this.scoreConsumed = scoreConsumed;
	}
	public void setUserId(String userId) {
		this.userId = userId;
	}
}
