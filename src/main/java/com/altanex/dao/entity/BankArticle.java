/*
 * Serializable holder for an article: title, ids and names of its bank, bank user and industry,
 * cover and HTML URLs, share and read counters, content, and a selected flag. All fields are set
 * and read through plain accessors with no checks.
 */
package com.altanex.dao.entity;

import java.io.Serializable;

public class BankArticle implements Serializable {

    private String id;
    private String title;
    private String bankId;
    private String bankUserId;
    private String industryId;
    private String industryName;
    private String coverUrl;
    private String htmlUrl;
    /**
     * Counters are boxed Integers, so they can be null; unboxing a null into an int throws a
     * NullPointerException, so callers check before doing arithmetic.
     */
    private Integer shareCount;
    private Integer readCount;
    private String content;
    private String bankName;
    private String bankUserName;
    /**
     * The only field given an initial value, so each new instance starts with selected false.
     */
    private boolean selected=false;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getBankId() {
        return bankId;
    }

    public String getBankUserId() {
        return bankUserId;
    }

    public String getIndustryId() {
        return industryId;
    }

    public String getIndustryName() {
        return industryName;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public String getHtmlUrl() {
        return htmlUrl;
    }

    /**
     * Returns null when no share count was ever set.
     */
    public Integer getShareCount() {
        return shareCount;
    }

    public Integer getReadCount() {
        return readCount;
    }

    public String getContent() {
        return content;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBankUserName() {
        return bankUserName;
    }

    /**
     * Plain read of the flag; it changes only through setSelected.
     */
    public boolean isSelected() {
        return selected;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setBankId(String bankId) {
        this.bankId = bankId;
    }

    public void setBankUserId(String bankUserId) {
        this.bankUserId = bankUserId;
    }

    public void setIndustryId(String industryId) {
        this.industryId = industryId;
    }

    public void setIndustryName(String industryName) {
        this.industryName = industryName;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public void setHtmlUrl(String htmlUrl) {
        this.htmlUrl = htmlUrl;
    }

    public void setShareCount(Integer shareCount) {
        this.shareCount = shareCount;
    }

    public void setReadCount(Integer readCount) {
        this.readCount = readCount;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setBankUserName(String bankUserName) {
        this.bankUserName = bankUserName;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
