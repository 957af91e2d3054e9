/*
 * Holds one reply as four Strings: the answerer's id and name, the reply text and the reply's id.
 * Each is stored and returned as given with no checks, so any of them may be null.
 */
package com.altanex.dao.entity;

import java.io.Serializable;

public class ReplysBean implements Serializable {
    private String answerId;
    private String answerName;
    private String replyContent;
    private String replyId;

    public String getAnswerId() {
        return answerId;
    }

    public String getAnswerName() {
        return answerName;
    }

    public String getReplyContent() {
        return replyContent;
    }

    public String getReplyId() {
        return replyId;
    }

    public void setAnswerId(String answerId) {
        this.answerId = answerId;
    }

    public void setAnswerName(String answerName) {
        this.answerName = answerName;
    }

    public void setReplyContent(String replyContent) {
        this.replyContent = replyContent;
    }

    public void setReplyId(String replyId) {
        this.replyId = replyId;
    }
}
