/*
 * Pairs Unknown and WebRTC with ComfortNoiseTypeValues integers; fromInt looks an integer up among
 * them.
 */
package com.brinorel.streamlabs.mobileapi

enum class ComfortNoiseType constructor(val value: Int) {
    Unknown(ComfortNoiseTypeValues.Unknown()),
    WebRTC(ComfortNoiseTypeValues.WebRTC());

    companion object {
        @JvmStatic
        fun fromInt(value: Int) = ComfortNoiseType.values().first { it.value == value }
    }
}
