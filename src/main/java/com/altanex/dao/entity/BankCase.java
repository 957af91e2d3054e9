package com.altanex.dao.entity;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * Serializable case record; source holds one of the source_* codes below as a String.
 */
public class BankCase implements Serializable{

    private String id;
    private String name;
    private String bankId;
    private String bankUserId;
    private String bankName;
    private String bankUserName;
    private String industryId;
    private String industryName;
    private String source;
    /**
     * JSONObject does not implement Serializable, so serializing an instance with this field set
     * fails.
     */
    private JSONObject sourceTarget;
    private String coverUrl;
    /**
     * Integer counts may be null, so unboxing them directly can throw.
     */
    private Integer shareCount;
    private Integer readCount;
    private String sourceId;
    /**
     * The codes are strings, so compare them with equals, not ==.
     */
    public static final String source_product="1";
    public static final String source_brochure="2";
    public static final String source_article="3";
    public static final String source_video="4";

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getBankId() {
        return bankId;
    }

    public String getBankUserId() {
        return bankUserId;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBankUserName() {
        return bankUserName;
    }

    public String getIndustryId() {
        return industryId;
    }

    public String getIndustryName() {
        return industryName;
    }

    public String getSource() {
        return source;
    }

    public JSONObject getSourceTarget() {
        return sourceTarget;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public Integer getShareCount() {
        return shareCount;
    }

    public Integer getReadCount() {
        return readCount;
    }

    public String getSourceId() {
        return sourceId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setBankId(String bankId) {
        this.bankId = bankId;
    }

    public void setBankUserId(String bankUserId) {
        this.bankUserId = bankUserId;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setBankUserName(String bankUserName) {
        this.bankUserName = bankUserName;
    }

    public void setIndustryId(String industryId) {
        this.industryId = industryId;
    }

    public void setIndustryName(String industryName) {
        this.industryName = industryName;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setSourceTarget(JSONObject sourceTarget) {
        this.sourceTarget = sourceTarget;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public void setShareCount(Integer shareCount) {
        this.shareCount = shareCount;
    }

    public void setReadCount(Integer readCount) {
        this.readCount = readCount;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }
}
