/*
 * Wraps the text of one reason offered for recycling a customer, with a getter and a setter.
 */
package com.altanex.dao.entity;

/**
 * A reason to recycle a customer.
 */
public class RecycleReason {

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
