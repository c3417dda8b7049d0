/*
 * Pairs each camera timing state with its CameraTimingStateValues integer; fromInt maps an integer
 * back and throws on no match.
 */
package com.brinorel.streamlabs.mobileapi

enum class CameraTimingState constructor(val value: Int) {
    Unknown(CameraTimingStateValues.Unknown()),
    Ok(CameraTimingStateValues.Ok()),
    Lagging(CameraTimingStateValues.Lagging()),
    NoFrame(CameraTimingStateValues.NoFrame());

    companion object {
        @JvmStatic
        fun fromInt(value: Int) = CameraTimingState.values().first { it.value == value }
    }
}
