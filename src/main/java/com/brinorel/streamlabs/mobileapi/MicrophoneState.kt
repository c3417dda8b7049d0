/*
 * Pairs Closed, Running, Interrupted and Muted with MicrophoneStateValues integers; fromInt turns
 * a reported integer into the constant.
 */
package com.brinorel.streamlabs.mobileapi

enum class MicrophoneState constructor(val value: Int) {
    Closed(MicrophoneStateValues.Closed()),
    Running(MicrophoneStateValues.Running()),
    Interrupted(MicrophoneStateValues.Interrupted()),
    Muted(MicrophoneStateValues.Muted());

    companion object {
        @JvmStatic
        fun fromInt(value: Int) = MicrophoneState.values().first { it.value == value }
    }
}
