/*
 * Pairs each audio event with its AudioEventValues integer; fromInt turns an integer back into the
 * constant, throwing when none matches.
 */
package com.brinorel.streamlabs.mobileapi

enum class AudioEvent constructor(val value: Int) {
    RouteChanged(AudioEventValues.RouteChanged()),
    FocusLost(AudioEventValues.FocusLost()),
    FocusGained(AudioEventValues.FocusGained());

    companion object {
        @JvmStatic
        fun fromInt(value: Int) = AudioEvent.values().first { it.value == value }
    }
}
