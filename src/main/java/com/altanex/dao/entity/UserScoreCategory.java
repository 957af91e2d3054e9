/*
 * Groups score items under a category code and display name; it is not Serializable, unlike
 * UserScore.
 */
package com.altanex.dao.entity;

import java.util.List;

/**
 * <p>Title: UserScoreCategory</p>
 * <p>Description: 用户信用积分类别</p>
*/
public class UserScoreCategory{

	/**
	 * A code with its own display name stored beside it; the two are set separately.
	 */
	private String category; // 类别
	private String categoryName; // 类别名
	/**
	 * The same list instance is stored and returned; it may be null if never set.
	 */
	private List<UserScoreItem> userScoreItems;
	
	public String getCategory() {
		return category;
	}
	public String getCategoryName() {
		return categoryName;
	}
	public List<UserScoreItem> getUserScoreItems() {
		return userScoreItems;
	}
	public void setCategory(String category) {
		this.category = category;
	}
	public void setCategoryName(String categoryName) {
		this.categoryName = categoryName;
	}
	public void setUserScoreItems(List<UserScoreItem> userScoreItems) {
		this.userScoreItems = userScoreItems;
	}
	
}
