/*
 * Serializable customer type record with an id, a name and a type string.
 */
package com.altanex.dao.entity;

import java.io.Serializable;

/**
 * 银行客户类型
 */
public class BankCustomerType implements Serializable {

    private static final long serialVersionUID = 1L;

    private String id;
    private String name;
    /**
     * Free text; no set of values is checked here.
     */
    private String type;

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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
