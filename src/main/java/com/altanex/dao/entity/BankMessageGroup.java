/*
 * Serializable bean for a conversation or group: id, type, name, owning bank and the id of its
 * latest message. The GroupType constants name the type values. The setter accepts any String, so
 * compare against the constants with equals.
 */
package com.altanex.dao.entity;

import java.io.Serializable;

/**
 * 对话与群表
 */
public class BankMessageGroup implements Serializable {
    private static final long serialVersionUID = 1L;
    private String id;
    private String groupType; // 类型
    private String name; // 群名
    private String bankId; // 银行
    private String bankName;
    /**
     * Holds only an id, not the message itself; moving it to a newer message is left to the
     * caller.
     */
    private String latestMessageId; // 最新消息ID

    // 群类型
    public static final String GroupType_room = "room";//房间/直播
    public static final String GroupType_group = "group";// 群
    public static final String GroupType_chat = "chat";// 对话

    public String getBankId() {
        return bankId;
    }

    public void setBankId(String bankId) {
        this.bankId = bankId;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getGroupType() {
        return groupType;
    }

    public void setGroupType(String groupType) {
        this.groupType = groupType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLatestMessageId() {
        return latestMessageId;
    }

    public void setLatestMessageId(String latestMessageId) {
        this.latestMessageId = latestMessageId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
