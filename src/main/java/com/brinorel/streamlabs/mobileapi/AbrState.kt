/*
 * Pairs each constant with the integer from its AbrStateValues function; fromInt maps an integer
 * back by scanning the constants.
 */
package com.brinorel.streamlabs.mobileapi

enum class AbrState constructor(val value: Int) {
    Unknown(AbrStateValues.Unknown()),
    LowerBitrate(AbrStateValues.LowerBitrate()),
    LowerFramerate(AbrStateValues.LowerFramerate()),
    TargetQuality(AbrStateValues.TargetQuality());

    companion object {
        @JvmStatic
        fun fromInt(value: Int) = AbrState.values().first { it.value == value }
    }
}
