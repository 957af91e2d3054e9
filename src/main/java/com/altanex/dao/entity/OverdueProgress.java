/*
 * Carries one collection progress entry as plain data: each field is private and is read or
 * written only through its matching getter and setter, with no checks or defaults, so any field
 * stays null until it is set.
 */
package com.altanex.dao.entity;

import java.io.Serializable;

/**
 * 逾期催收进展; overdueImgs holds the files as a JSON array string.
 */
public class OverdueProgress implements Serializable {

    /**
     * Fixed serialization version; the tests pass instances as Intent extras, and Java refuses to
     * read a serialized form whose version number differs from this one.
     */
    private static final long serialVersionUID = 1L;

    private String id;
    private String title;
    private String description;
    /**
     * Boxed, so an entry without an amount stays null rather than 0.
     */
    private Double money;
    /**
     * Held as text; the tests use the yyyy-MM-dd form, such as 2024-03-02.
     */
    private String progressDate;
    private String logUserName;
    private String bankUserId;
    private String overdueImgs;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Double getMoney() {
        return money;
    }

    public void setMoney(Double money) {
        this.money = money;
    }

    public String getProgressDate() {
        return progressDate;
    }

    public void setProgressDate(String progressDate) {
        this.progressDate = progressDate;
    }

    public String getLogUserName() {
        return logUserName;
    }

    public void setLogUserName(String logUserName) {
        this.logUserName = logUserName;
    }

    public String getBankUserId() {
        return bankUserId;
    }

    public void setBankUserId(String bankUserId) {
        this.bankUserId = bankUserId;
    }

    public String getOverdueImgs() {
        return overdueImgs;
    }

    public void setOverdueImgs(String overdueImgs) {
        this.overdueImgs = overdueImgs;
    }
}
