/*
 * Holds one integer key, set through the constructor or the setter.
 */
package com.altanex.dao.entity;

/**
 * Row of the "TEST" table (see TestDao): only the integer key.
 */
public class Test {

    private int id;

    public Test(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
