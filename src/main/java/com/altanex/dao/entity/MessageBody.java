/*
 * Carries one message body as a serializable bean: an id, a type string that says how to read the
 * id, and the message text.
 */
package com.altanex.dao.entity;

import java.io.Serializable;

/**
 * One body of a message; for "customerVisit" and "customerMessage" the id is the customer id.
 */
public class MessageBody implements Serializable {

    private static final long serialVersionUID = 1L;

    private String id;
    /**
     * Free text; nothing here restricts it to known type names.
     */
    private String type;
    private String msg;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
