/*
 * Pairs the id of one loan type with its display name, both as strings.
 */
package com.altanex.dao.entity;

/**
 * 贷款类型
 */
public class TypeLoan {

    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
