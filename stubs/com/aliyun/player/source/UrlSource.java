/*
 * Stand-in for the Aliyun player SDK (url play source): keeps the uri it is given.
 */
package com.aliyun.player.source;

public class UrlSource {
    private String uri;

    public void setUri(String uri) {
        this.uri = uri;
    }

    public String getUri() {
        return uri;
    }
}
