/*
 * Enum of three session phases: NONE, CONNECTING and CONNECTED.
 */
package com.valvodor.loyalfanscreator.streaminglib.model

enum class StreamSessionState {
    NONE,
    CONNECTING,
    CONNECTED,
}
