/*
 * Serializable holder for a message's extra data, with no fields of its own.
 */
package com.altanex.dao.entity;

import java.io.Serializable;

/**
 * Extra data of a message.
 */
public class MessageExt implements Serializable {

    private static final long serialVersionUID = 1L;
}
