/*
 * Pairs the display name of an overdue state with its integer code.
 */
package com.altanex.dao.entity;

/**
 * A state an overdue record can be set to.
 */
public class OverdueState {

    private String name;
    /**
     * Boxed, so an unset code is null, and unboxing it into an int would throw.
     */
    private Integer state;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getState() {
        return state;
    }

    public void setState(Integer state) {
        this.state = state;
    }
}
