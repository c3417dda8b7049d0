/*
 * Plain bean holding an app key, a session id and a width and height, each with an unchecked
 * getter and setter.
 */
package com.norvanix.fpwcsapi.bean;

/**
 * Connection parameters sent when a session opens, and the session id the server sends back.
 */
public class Connection extends CustomObject {
    /**
     * Until a setter runs, the strings stay null and the sizes 0.
     */
    private String appKey;
    private String sessionId;
    private int width;
    private int height;

    public String getAppKey() {
        return appKey;
    }

    public int getHeight() {
        return height;
    }

    public String getSessionId() {
        return sessionId;
    }

    public int getWidth() {
        return width;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setWidth(int width) {
        this.width = width;
    }
}
