/*
 * Holds one change record of a company's registration: which item changed, when it changed, and
 * the value before and after. Each is a plain string with a getter and a setter.
 */
package com.altanex.dao.entity;

/**
 * 工商变更记录
 */
public class CustomerBaseChangeRecord {

    private String changeItem;
    /**
     * The date stays as the text it was set with; nothing here parses or checks it.
     */
    private String changeDate;
    private String changeBefore;
    private String changeAfter;

    public String getChangeItem() {
        return changeItem;
    }

    public void setChangeItem(String changeItem) {
        this.changeItem = changeItem;
    }

    public String getChangeDate() {
        return changeDate;
    }

    public void setChangeDate(String changeDate) {
        this.changeDate = changeDate;
    }

    public String getChangeBefore() {
        return changeBefore;
    }

    public void setChangeBefore(String changeBefore) {
        this.changeBefore = changeBefore;
    }

    public String getChangeAfter() {
        return changeAfter;
    }

    public void setChangeAfter(String changeAfter) {
        this.changeAfter = changeAfter;
    }
}
