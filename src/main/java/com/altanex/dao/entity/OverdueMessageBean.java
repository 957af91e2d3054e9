/*
 * Holds one message on an overdue record: the author's name, the creation time, the text and the
 * list of replies.
 */
package com.altanex.dao.entity;

import java.util.List;

/**
 * A message on an overdue record with its replies; createDate is in milliseconds.
 */
public class OverdueMessageBean {

    private String messagerName;
    /**
     * TimeUtil.timeHao2Date takes this value directly; it is boxed, so a missing time is null and
     * must be checked before it is unboxed.
     */
    private Long createDate;
    private String content;
    /**
     * Null until set; nothing here replaces it with an empty list.
     */
    private List<ReplysBean> replys;

    public String getMessagerName() {
        return messagerName;
    }

    public void setMessagerName(String messagerName) {
        this.messagerName = messagerName;
    }

    public Long getCreateDate() {
        return createDate;
    }

    public void setCreateDate(Long createDate) {
        this.createDate = createDate;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<ReplysBean> getReplys() {
        return replys;
    }

    public void setReplys(List<ReplysBean> replys) {
        this.replys = replys;
    }
}
