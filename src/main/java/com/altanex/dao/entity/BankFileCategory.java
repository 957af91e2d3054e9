/*
 * Serializable bean for a file category: an id, a name, and the bank and bank office it belongs
 * to, all plain Strings with getters and setters and no checks.
 */
package com.altanex.dao.entity;

import java.io.Serializable;

/**
 * 银行文件分类
 */
public class BankFileCategory implements Serializable {

    private static final long serialVersionUID = 1L;

    private String id;
    private String name;// 文档分类名称
    private String bankId;// 文档分类所属银行
    /**
     * Office id sits beside bankId, with no rule here tying the two together.
     */
    private String bankOfficeId;

    public String getBankId() {
        return bankId;
    }

    public String getBankOfficeId() {
        return bankOfficeId;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setBankId(String bankId) {
        this.bankId = bankId;
    }

    public void setBankOfficeId(String bankOfficeId) {
        this.bankOfficeId = bankOfficeId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

}
