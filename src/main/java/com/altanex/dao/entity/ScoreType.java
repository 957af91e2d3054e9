/*
 * Lists the score entries the visit score page looks for, each as a pair of category and item
 * strings.
 */
package com.altanex.dao.entity;

/**
 * Score category and item of the scores that the visit score page picks out by name.
 */
public enum ScoreType {
    User_login("user", "login"),
    Work_WinXinShare("work", "winXinShare"),
    Work_VisitingTimeRemind("work", "visitingTimeRemind");

    /**
     * Final and set only in the constructor, so each constant's pair is fixed.
     */
    private final String scoreCategory;
    private final String scoreItem;

    ScoreType(String scoreCategory, String scoreItem) {
        this.scoreCategory = scoreCategory;
        this.scoreItem = scoreItem;
    }

    public String getScoreCategory() {
        return scoreCategory;
    }

    public String getScoreItem() {
        return scoreItem;
    }
}
