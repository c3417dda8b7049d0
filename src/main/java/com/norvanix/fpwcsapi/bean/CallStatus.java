package com.norvanix.fpwcsapi.bean;

/**
 * Call state as reported by the server.
 */
public enum CallStatus {
    NEW,
    TRYING,
    RING,
    BUSY,
    ESTABLISHED,
    HOLD,
    FINISH,
    FAILED
}
