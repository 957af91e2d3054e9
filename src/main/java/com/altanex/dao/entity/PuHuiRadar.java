/*
 * Holds one browsing record: who browsed (the puHuiUser and puHuiWxUser fields), the bank user,
 * bank customer and bank it belongs to, what was browsed, and for how long. Every field is a
 * String or a boxed Integer that starts null and passes through its setter unchanged. Start and
 * end times are kept as text, so nothing here parses them or checks that the end follows the
 * start.
 */
package com.altanex.dao.entity;

import java.io.Serializable;

public class PuHuiRadar implements Serializable {
    /**
     * These constants are Strings, so compare them with equals rather than ==. A browType read
     * from parsed text equal to product is equal to type_product but need not be the same
     * reference.
     */
    public static final String type_product = "product";//产品
    public static final String type_case = "case";//案例

    private String id;
    private String puHuiUserId;
    private String puHuiWxUserId;
    private String puHuiWxUserAvatarUrl;
    private String puHuiWxUserNickName;
    private String puHuiWxUserName;
    private String puHuiWxUserTelphone;
    /**
     * browseSeconds is stored on its own and is never computed from browseStartTime and
     * browseEndTime, so the three values can disagree.
     */
    private Integer browseSeconds;//浏览时长
    private String bankUserId;
    private String bankUserName;
    private String browTarget;//浏览目标
    /**
     * The count and the score are nullable Integers, so unboxing either one into an int before it
     * is set throws NullPointerException.
     */
    private Integer browTargetTimes;//浏览目标次数
    private Integer browScore;//浏览分数
    /**
     * Comparing two of these Strings with compareTo orders them character by character. That
     * matches time order only when both use the same fixed-width format.
     */
    private String browseStartTime;//浏览开始时间
    private String browseEndTime;//浏览结束时间
    private String browRemarks;//浏览备注
    private String bankCustomerName;
    private String bankCustomerId;
    private String bankId;
    /**
     * No setter limits this to the two type constants, so any String or null can be stored.
     */
    private String browType;//浏览类型（product-产品, case-案例, 其他...）
    private String browName;//浏览名称

    public String getBankCustomerId() {
        return bankCustomerId;
    }

    public String getBankCustomerName() {
        return bankCustomerName;
    }

    public String getBankId() {
        return bankId;
    }

    public String getBankUserId() {
        return bankUserId;
    }

    public String getBankUserName() {
        return bankUserName;
    }

    public String getBrowName() {
        return browName;
    }

    public String getBrowRemarks() {
        return browRemarks;
    }

    public Integer getBrowScore() {
        return browScore;
    }

    public String getBrowTarget() {
        return browTarget;
    }

    public Integer getBrowTargetTimes() {
        return browTargetTimes;
    }

    public String getBrowType() {
        return browType;
    }

    public String getBrowseEndTime() {
        return browseEndTime;
    }

    public Integer getBrowseSeconds() {
        return browseSeconds;
    }

    public String getBrowseStartTime() {
        return browseStartTime;
    }

    public String getId() {
        return id;
    }

    public String getPuHuiUserId() {
        return puHuiUserId;
    }

    public String getPuHuiWxUserAvatarUrl() {
        return puHuiWxUserAvatarUrl;
    }

    public String getPuHuiWxUserId() {
        return puHuiWxUserId;
    }

    public String getPuHuiWxUserName() {
        return puHuiWxUserName;
    }

    public String getPuHuiWxUserNickName() {
        return puHuiWxUserNickName;
    }

    public String getPuHuiWxUserTelphone() {
        return puHuiWxUserTelphone;
    }

    /**
     * Several setters from here on take underscore-named parameters, but each one still assigns
     * the camelCase field. For example, bank_customer_id goes into bankCustomerId.
     */
    public void setBankCustomerId(String bank_customer_id) {
        this.bankCustomerId = bank_customer_id;
    }

    public void setBankCustomerName(String bank_customer_name) {
        this.bankCustomerName = bank_customer_name;
    }

    public void setBankId(String bankId) {
        this.bankId = bankId;
    }

    public void setBankUserId(String bank_user_id) {
        this.bankUserId = bank_user_id;
    }

    public void setBankUserName(String bank_user_name) {
        this.bankUserName = bank_user_name;
    }

    public void setBrowName(String browName) {
        this.browName = browName;
    }

    public void setBrowRemarks(String brow_remarks) {
        this.browRemarks = brow_remarks;
    }

    public void setBrowScore(Integer brow_score) {
        this.browScore = brow_score;
    }

    public void setBrowTarget(String browTarget) {
        this.browTarget = browTarget;
    }

    public void setBrowTargetTimes(Integer browTargetTimes) {
        this.browTargetTimes = browTargetTimes;
    }

    public void setBrowType(String brow_type) {
        this.browType = brow_type;
    }

    public void setBrowseEndTime(String browse_end_time) {
        this.browseEndTime = browse_end_time;
    }

    public void setBrowseSeconds(Integer browseSeconds) {
        this.browseSeconds = browseSeconds;
    }

    public void setBrowseStartTime(String browse_start_time) {
        this.browseStartTime = browse_start_time;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPuHuiUserId(String puHui_user_id) {
        this.puHuiUserId = puHui_user_id;
    }

    public void setPuHuiWxUserAvatarUrl(String puHui_wx_user_avatar_url) {
        this.puHuiWxUserAvatarUrl = puHui_wx_user_avatar_url;
    }

    public void setPuHuiWxUserId(String puHui_wx_user_id) {
        this.puHuiWxUserId = puHui_wx_user_id;
    }

    public void setPuHuiWxUserName(String puHui_wx_user_name) {
        this.puHuiWxUserName = puHui_wx_user_name;
    }

    public void setPuHuiWxUserNickName(String puHui_wx_user_nickname) {
        this.puHuiWxUserNickName = puHui_wx_user_nickname;
    }

    public void setPuHuiWxUserTelphone(String puHui_wx_user_telphone) {
        this.puHuiWxUserTelphone = puHui_wx_user_telphone;
    }
}
