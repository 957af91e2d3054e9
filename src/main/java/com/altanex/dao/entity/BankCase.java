/*
 * Serializable holder for a case: ids and names of its bank, bank user and industry, a source code
 * with a source id, a JSON sourceTarget, a cover URL, and share and read counters. Because
 * JSONObject is not serializable, the field is transient and custom writeObject and readObject
 * methods carry it as JSON text after the default fields. Both methods must process the same
 * fields in the same order, or deserialization reads the wrong data.
 */
package com.altanex.dao.entity;

import java.io.IOException;
import java.io.InvalidObjectException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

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
     * JSONObject does not implement Serializable, so this field is serialized as its JSON text.
     */
    private transient JSONObject sourceTarget;
    private String coverUrl;
    private Integer shareCount;
    private Integer readCount;
    private String sourceId;
    /**
     * The four source codes are Strings, so checks of the source field against them need equals
     * rather than ==.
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
        // Stores the given reference, so later edits to that JSONObject show through
        // getSourceTarget.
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

    private void writeObject(ObjectOutputStream out) throws IOException {
        // Writes every non-transient field first; readObject reads them back in that order.
        out.defaultWriteObject();
        // A null target is written as a null object so the reader can tell it apart; a target
        // holding key k with value 1 is written as the text {"k":1}.
        out.writeObject(sourceTarget == null ? null : sourceTarget.toString());
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        // Must run before the extra object is read, mirroring the write order.
        in.defaultReadObject();
        String json = (String) in.readObject();
        try {
            // Reparses the stored text into a new JSONObject; a null string restores a null
            // target.
            sourceTarget = json == null ? null : new JSONObject(json);
        } catch (JSONException e) {
            // Wrapped as an InvalidObjectException, an IOException, so the method throws only what
            // it declares; only the message of the JSONException is kept.
            throw new InvalidObjectException(e.getMessage());
        }
    }
}
