/*
 * Holds a chat message as a list of body parts and one extension object. setBodies keeps the
 * caller's list itself, so later edits to that list show here.
 */
package com.altanex.dao.entity;

import java.io.Serializable;
import java.util.List;

/**
 * @Description: 即时通讯消息模型
 */
public class Message implements Serializable {
    private List<MessageBody> bodies;
    private MessageExt ext;

    public List<MessageBody> getBodies() {
        return bodies;
    }

    public MessageExt getExt() {
        return ext;
    }

    public void setBodies(List<MessageBody> bodies) {
        this.bodies = bodies;
    }

    public void setExt(MessageExt ext) {
        this.ext = ext;
    }
}
