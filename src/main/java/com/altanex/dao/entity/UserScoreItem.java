/*
 * Groups the UserScore entries of one score item under a category code and its display name.
 */
package com.altanex.dao.entity;

import java.util.List;

/**
 * The scores of one score item, grouped for display.
 */
public class UserScoreItem {

    private String category;
    /**
     * Set separately from category and not checked against it.
     */
    private String categoryName;
    /**
     * Stored by reference as passed to the setter; null until set.
     */
    private List<UserScore> userScores;

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public List<UserScore> getUserScores() {
        return userScores;
    }

    public void setUserScores(List<UserScore> userScores) {
        this.userScores = userScores;
    }
}
