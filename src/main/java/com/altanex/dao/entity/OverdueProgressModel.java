/*
 * Holds one progress entry for an overdue case, with a title, description, attached-file array,
 * the acting user's id, a date string and an amount. All access is through plain getters and
 * setters.
 */
package com.altanex.dao.entity;

import com.alibaba.fastjson.JSONArray;

import java.io.Serializable;

public class OverdueProgressModel implements Serializable {

    /**
     * An explicit serialVersionUID keeps the stream identifier fixed at 1 when fields change.
     * Compatibility across field edits is therefore decided by this value, not by the class shape.
     */
    private static final long serialVersionUID = 1L;
    private String title; // 标题
    private String description;   // 详情
    private JSONArray overdueImgs;  // 文件信息
    private String bankUserId;  // 操作人ID
    private String id;
    private String progressDate;    // 进展时间
    private Double money;   // 款项金额

    public String getBankUserId() {
        return bankUserId;
    }

    public String getDescription() {
        return description;
    }

    public String getId() {
        return id;
    }

    public Double getMoney() {
        return money;
    }

    /**
     * Returns the stored JSONArray itself. JSONArray is a mutable list, so adding to the result
     * also changes this model.
     */
    public JSONArray getOverdueImgs() {
        return overdueImgs;
    }

    public String getProgressDate() {
        return progressDate;
    }

    public String getTitle() {
        return title;
    }

    public void setBankUserId(String bankUserId) {
        this.bankUserId = bankUserId;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMoney(Double money) {
        this.money = money;
    }

    public void setOverdueImgs(JSONArray overdueImgs) {
        this.overdueImgs = overdueImgs;
    }

    public void setProgressDate(String progressDate) {
        this.progressDate = progressDate;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
