/*
 * Wraps the raw extra JSON string that MyReceiver posts before it parses it.
 */
package com.altanex.all.push;

public class ExtraJsonEvent {
    public ExtraJsonEvent(String json) {
        this.json = json;
    }

    private String json;

    public String getJson() {
        return json;
    }

    public void setJson(String json) {
        this.json = json;
    }
}
