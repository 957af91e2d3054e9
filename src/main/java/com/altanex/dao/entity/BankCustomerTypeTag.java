/*
 * Customer type tag that doubles as a CheckBoxEntity item: name is its title, the integer type is
 * its value, and selected holds its tick state. getTitle and getValue read straight from name and
 * type. The setters below therefore cannot make the checkbox show anything else.
 */
package com.altanex.dao.entity;

import java.io.Serializable;

/**
 * 银行客户类型标签
 */
@SuppressWarnings("serial")
public class BankCustomerTypeTag extends CheckBoxEntity implements Serializable {
    private String id;
    private String name;
    private Integer sort;
    private Integer type;
    private Boolean selected;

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

    public Integer getSort() {
        return sort;
    }

    public void setSort(Integer sort) {
        this.sort = sort;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }


    @Override
    public Boolean getSelected() {
        return selected;
    }

    @Override
    public void setSelected(Boolean selected) {
        this.selected = selected;
    }

    @Override
    public String getTitle() {
        return getName();
    }

    @Override
    public Object getValue() {
        return getType();
    }

    /**
     * Ignores the argument and passes the current name to the superclass, so a caller cannot set a
     * title that differs from name.
     */
    @Override
    public void setTitle(String s) {
        super.setTitle(getName());
    }

    /**
     * Likewise ignores the argument and passes the current type as the value.
     */
    @Override
    public void setValue(Object o) {
        super.setValue(getType());
    }

}
