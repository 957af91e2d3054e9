/*
 * Groups the score categories of one day under that day's date string.
 */
package com.altanex.dao.entity;

import java.util.List;

/**
 * The score categories of one day, grouped for display.
 */
public class UserScoreCategoryDate {

    private String scoreDate;
    /**
     * Null until set; the setter stores the list it is given, so later changes to that list show
     * through this bean.
     */
    private List<UserScoreCategory> scoreCategories;

    public String getScoreDate() {
        return scoreDate;
    }

    public void setScoreDate(String scoreDate) {
        this.scoreDate = scoreDate;
    }

    public List<UserScoreCategory> getScoreCategories() {
        return scoreCategories;
    }

    public void setScoreCategories(List<UserScoreCategory> scoreCategories) {
        this.scoreCategories = scoreCategories;
    }
}
