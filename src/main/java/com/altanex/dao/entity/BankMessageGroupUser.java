/*
 * Serializable row linking one user to one group, holding copies of group and user details next to
 * the link. It carries the group id, name and type, the bank, the user's id, name and avatar, a
 * second user's id, name and avatar, and a snapshot of the group's latest message. Every field is
 * a String set one by one. Nothing here refreshes the copied group or message fields when the
 * source changes, so they stay as last written.
 */
package com.altanex.dao.entity;

import java.io.Serializable;

/**
 * 用户ID与群ID对应
 */
public class BankMessageGroupUser implements Serializable {
    private static final long serialVersionUID = 1L;
    private String id;
    /**
     * Group id and name are copies; renaming the group elsewhere does not change groupName here.
     */
    private String groupId; // 群ID
    private String groupName; // 群名
    /**
     * Copy of the group's type, with no check against the GroupType constants in BankMessageGroup.
     */
    private String groupType;
    /**
     * Bank id and name are set separately; nothing ties the name to the id.
     */
    private String bankId; // 群使用银行
    private String bankName;
    private String userId; // 用户ID
    private String userName; // 用户名
    private String userHeader; // 用户头像

    /**
     * A second user's id, name and avatar, kept beside the owning user's; the two sets are filled
     * independently.
     */
    private String chatUserId; // 聊天用户ID
    private String chatUserName; // 聊天用户名
    private String chatUserHeader; // 聊天用户头像

    /**
     * Latest-message fields form a snapshot: id, sender id, name and avatar, date and remarks are
     * each set separately. A writer updating the latest message must set all six to keep them
     * consistent.
     */
    private String groupLatestMessageId;
    private String groupLatestMessageSenderName;
    private String groupLatestMessageSenderId;
    private String groupLatestMessageSenderHeader;
    /**
     * Date as a String with no format rule; sorting groups by it as text follows time order only
     * if every writer uses one fixed-width format.
     */
    private String groupLatestMessageDate;
    /**
     * Remarks text of the latest message, copied in, with no length limit applied here.
     */
    private String groupLatestMessageRemarks;


    public String getBankId() {
        return bankId;
    }

    public String getBankName() {
        return bankName;
    }

    public String getChatUserHeader() {
        return chatUserHeader;
    }

    public String getChatUserId() {
        return chatUserId;
    }

    public String getChatUserName() {
        return chatUserName;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getGroupLatestMessageDate() {
        return groupLatestMessageDate;
    }

    public String getGroupLatestMessageId() {
        return groupLatestMessageId;
    }

    public String getGroupLatestMessageRemarks() {
        return groupLatestMessageRemarks;
    }

    public String getGroupLatestMessageSenderHeader() {
        return groupLatestMessageSenderHeader;
    }

    public String getGroupLatestMessageSenderId() {
        return groupLatestMessageSenderId;
    }

    public String getGroupLatestMessageSenderName() {
        return groupLatestMessageSenderName;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getGroupType() {
        return groupType;
    }

    public String getId() {
        return id;
    }

    public String getUserHeader() {
        return userHeader;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setBankId(String bankId) {
        this.bankId = bankId;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setChatUserHeader(String chatUserHeader) {
        this.chatUserHeader = chatUserHeader;
    }

    public void setChatUserId(String chatUserId) {
        this.chatUserId = chatUserId;
    }

    public void setChatUserName(String chatUserName) {
        this.chatUserName = chatUserName;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setGroupLatestMessageDate(String groupLatestMessageDate) {
        this.groupLatestMessageDate = groupLatestMessageDate;
    }

    public void setGroupLatestMessageId(String groupLatestMessageId) {
        this.groupLatestMessageId = groupLatestMessageId;
    }

    public void setGroupLatestMessageRemarks(String groupLatestMessageRemarks) {
        this.groupLatestMessageRemarks = groupLatestMessageRemarks;
    }

    public void setGroupLatestMessageSenderHeader(String groupLatestMessageSenderHeader) {
        this.groupLatestMessageSenderHeader = groupLatestMessageSenderHeader;
    }

    public void setGroupLatestMessageSenderId(String groupLatestMessageSenderId) {
        this.groupLatestMessageSenderId = groupLatestMessageSenderId;
    }

    public void setGroupLatestMessageSenderName(String groupLatestMessageSenderName) {
        this.groupLatestMessageSenderName = groupLatestMessageSenderName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setGroupType(String groupType) {
        this.groupType = groupType;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setUserHeader(String userHeader) {
        this.userHeader = userHeader;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

}
