package com.norvanix.fpwcsapi.ws;

/**
 * Callbacks of {@link WebSocketChannelClient}, all run on its executor.
 */
public interface WebSocketChannelEvents {
    void onWebSocketOpen();

    /** A frame that could not be parsed arrives as null. */
    void onWebSocketMessage(WSMessage message);

    /** code is -1 when the channel failed with an exception. */
    void onWebSocketClose(int code);

    void onWebSocketError(String description);
}
