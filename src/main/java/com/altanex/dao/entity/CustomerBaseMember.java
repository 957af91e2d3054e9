/*
 * Pairs the name of one key person of a customer's company with the position that person holds,
 * both as plain strings with getters and setters.
 */
package com.altanex.dao.entity;

/**
 * 主要人员
 */
public class CustomerBaseMember {

    private String memberName;
    private String position;

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }
}
