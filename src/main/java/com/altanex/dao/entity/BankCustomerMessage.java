/*
 * Serializable bean describing one pushed message: which customer and bank it concerns, who sent
 * it and when, a type string, and a Message body object. Sender and bank are each held both as an
 * id and as a display name, with the sender's avatar beside them. Nothing here keeps each id and
 * name pair in step; that rests with whoever fills the bean.
 */
package com.altanex.dao.entity;

import java.io.Serializable;

/**
 * 推送给客户经理的客户信息（预警消息、巡查任务、客户数据导入成功等）的实体
 */
public class BankCustomerMessage implements Serializable {
    /**
     * Fixed serial version, so earlier serialized messages still deserialize after compatible
     * field changes.
     */
    private static final long serialVersionUID = 1L;
    private String id;
    private String bankCustomerId;// 客户ID
    private String senderId;// 发布人（用户或系统消息发布者为analyst）
    private String senderName; // 发布人名称（用户姓名或analyst）
    private String senderHeader; // 发布人的头像
    /**
     * Date kept as a plain String with no format enforced, so ordering by it depends on the format
     * the writer uses.
     */
    private String messageDate;
    private String bankId;// 发布时银行
    private String bankName;


    /**
     * Free-form string; the setter accepts any value, with no check against a fixed set.
     */
    private String messageType; // 消息类型,如 预警消息,验证通知等
    /**
     * Payload object, stored by reference exactly as passed to setMessageBody.
     */
    private Message messageBody;

    public String getBankCustomerId() {
        return bankCustomerId;
    }

    public void setBankCustomerId(String bankCustomerId) {
        this.bankCustomerId = bankCustomerId;
    }

    public String getBankId() {
        return bankId;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankId(String bankId) {
        this.bankId = bankId;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMessageType() {
        return messageType;
    }

    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }

    public String getMessageDate() {
        return messageDate;
    }

    public void setMessageDate(String messageDate) {
        this.messageDate = messageDate;
    }

    public String getSenderId() {
        return senderId;
    }

    public void setSenderId(String senderId) {
        this.senderId = senderId;
    }

    public String getSenderName() {
        return senderName;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    public String getSenderHeader() {
        return senderHeader;
    }

    public void setSenderHeader(String senderHeader) {
        this.senderHeader = senderHeader;
    }

    public Message getMessageBody() {
        return messageBody;
    }

    public void setMessageBody(Message messageBody) {
        this.messageBody = messageBody;
    }
}
