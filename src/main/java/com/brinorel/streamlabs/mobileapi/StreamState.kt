/*
 * Pairs each stream state with its StreamStateValues integer; fromInt maps an integer back.
 * Unknown is declared first and Reconnecting last, which fixes ordinals, not values.
 */
package com.brinorel.streamlabs.mobileapi

enum class StreamState constructor(val value: Int) {
    Unknown(StreamStateValues.Unknown()),
    Disconnected(StreamStateValues.Disconnected()),
    Connecting(StreamStateValues.Connecting()),
    Connected(StreamStateValues.Connected()),
    Streaming(StreamStateValues.Streaming()),
    Error(StreamStateValues.Error()),
    Reconnecting(StreamStateValues.Reconnecting());

    companion object {
        @JvmStatic
        fun fromInt(value: Int) = StreamState.values().first { it.value == value }
    }
}
