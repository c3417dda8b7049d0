package com.norvanix.fpwcsapi.bean;

/**
 * Stream state as reported by the server.
 */
public enum StreamStatus {
    NEW,
    PENDING,
    PUBLISHING,
    PLAYING,
    UNPUBLISHED,
    STOPPED,
    FAILED
}
