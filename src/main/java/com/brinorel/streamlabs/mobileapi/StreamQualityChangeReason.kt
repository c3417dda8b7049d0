/*
 * Pairs Unknown, Network, Device and System with StreamQualityChangeReasonValues integers; fromInt
 * returns the first constant whose value equals the argument.
 */
package com.brinorel.streamlabs.mobileapi

enum class StreamQualityChangeReason constructor(val value: Int) {
    Unknown(StreamQualityChangeReasonValues.Unknown()),
    Network(StreamQualityChangeReasonValues.Network()),
    Device(StreamQualityChangeReasonValues.Device()),
    System(StreamQualityChangeReasonValues.System());

    companion object {
        @JvmStatic
        fun fromInt(value: Int) = StreamQualityChangeReason.values().first { it.value == value }
    }
}
