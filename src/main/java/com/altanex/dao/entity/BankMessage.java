/*
 * Plain record of one message: the sender's id and header, the date and type as strings, and a
 * Message body. No field is checked or converted, so the date and type stay exactly as they were
 * set.
 */
package com.altanex.dao.entity;

/**
 * A message in a bank user message group.
 */
public class BankMessage {

    private String senderId;
    private String senderHeader;
    private String messageDate;
    /**
     * A plain string; nothing here ties it to the kind of body held in messageBody.
     */
    private String messageType;
    private Message messageBody;

    public String getSenderId() {
        return senderId;
    }

    public void setSenderId(String senderId) {
        this.senderId = senderId;
    }

    public String getSenderHeader() {
        return senderHeader;
    }

    public void setSenderHeader(String senderHeader) {
        this.senderHeader = senderHeader;
    }

    public String getMessageDate() {
        return messageDate;
    }

    public void setMessageDate(String messageDate) {
        this.messageDate = messageDate;
    }

    public String getMessageType() {
        return messageType;
    }

    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }

    public Message getMessageBody() {
        return messageBody;
    }

    public void setMessageBody(Message messageBody) {
        this.messageBody = messageBody;
    }
}
