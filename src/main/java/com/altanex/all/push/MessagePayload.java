/*
 * Mutable holder for a JSONObject, stored and returned as the same reference.
 */
package com.altanex.all.push;

import org.json.JSONObject;

public class MessagePayload {

    public MessagePayload(JSONObject payload) {

        this.payload = payload;
    }

    private JSONObject payload;

    public JSONObject getPayload() {
        return payload;
    }

    public void setPayload(JSONObject payload) {
        this.payload = payload;
    }
}
