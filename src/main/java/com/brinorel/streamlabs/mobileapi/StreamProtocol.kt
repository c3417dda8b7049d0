/*
 * Pairs each stream protocol with its StreamProtocolValues integer; fromInt maps an integer back
 * and throws NoSuchElementException when none matches.
 */
package com.brinorel.streamlabs.mobileapi

enum class StreamProtocol constructor(val value: Int) {
    Unknown(StreamProtocolValues.Unknown()),
    RTMP(StreamProtocolValues.RTMP()),
    SRT(StreamProtocolValues.SRT()),
    RTSP(StreamProtocolValues.RTSP()),
    WebRTC(StreamProtocolValues.WebRTC()),
    File(StreamProtocolValues.File());

    companion object {
        @JvmStatic
        fun fromInt(value: Int) = StreamProtocol.values().first { it.value == value }
    }
}
