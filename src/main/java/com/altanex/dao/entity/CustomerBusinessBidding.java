/*
 * Holds one bidding notice of a customer: its title, publish date, area, the bidding and winning
 * companies, the notice type and the amount, all as strings.
 */
package com.altanex.dao.entity;

/**
 * 招投标; "bidingMoeny" is the key as the server spells it.
 */
public class CustomerBusinessBidding {

    private String title;
    private String publishDate;
    private String area;
    private String biddingCompany;
    private String winCompany;
    private String noticeType;
    /**
     * Renaming this field together with getBidingMoeny and setBidingMoeny would break the match
     * with that key and leave the amount null after parsing.
     */
    private String bidingMoeny;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPublishDate() {
        return publishDate;
    }

    public void setPublishDate(String publishDate) {
        this.publishDate = publishDate;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getBiddingCompany() {
        return biddingCompany;
    }

    public void setBiddingCompany(String biddingCompany) {
        this.biddingCompany = biddingCompany;
    }

    public String getWinCompany() {
        return winCompany;
    }

    public void setWinCompany(String winCompany) {
        this.winCompany = winCompany;
    }

    public String getNoticeType() {
        return noticeType;
    }

    public void setNoticeType(String noticeType) {
        this.noticeType = noticeType;
    }

    /**
     * Returns the amount as text, so it must be parsed before any sum or comparison by size.
     */
    public String getBidingMoeny() {
        return bidingMoeny;
    }

    public void setBidingMoeny(String bidingMoeny) {
        this.bidingMoeny = bidingMoeny;
    }
}
