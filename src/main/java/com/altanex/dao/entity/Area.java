/*
 * Serializable holder of an area's id and name, with plain getters and setters.
 */
package com.altanex.dao.entity;

import java.io.Serializable;

/**
 * 省/市/区
 */
public class Area implements Serializable {

    /**
     * A fixed version id keeps stored forms readable as long as the fields stay compatible.
     */
    private static final long serialVersionUID = 1L;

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
