/*
 * Pairs Ok and three speed test failures with SpeedTestErrorCodeValues integers; fromInt maps a
 * returned integer back to its constant.
 */
package com.brinorel.streamlabs.mobileapi

enum class SpeedTestErrorCode constructor(val value: Int) {
    Ok(SpeedTestErrorCodeValues.Ok()),
    NetworkError(SpeedTestErrorCodeValues.NetworkError()),
    EmptyPresetList(SpeedTestErrorCodeValues.EmptyPresetList()),
    EmptyServerList(SpeedTestErrorCodeValues.EmptyServerList());

    companion object {
        @JvmStatic
        fun fromInt(value: Int) = SpeedTestErrorCode.values().first { it.value == value }
    }
}
