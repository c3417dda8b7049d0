/*
 * Pairs each quality level with its StreamQualityLevelValues integer; compareTo follows
 * declaration order: Critical, High, Low, Reduced, then Unknown.
 */
package com.brinorel.streamlabs.mobileapi

enum class StreamQualityLevel constructor(val value: Int) {
    Critical(StreamQualityLevelValues.Critical()),
    High(StreamQualityLevelValues.High()),
    Low(StreamQualityLevelValues.Low()),
    Reduced(StreamQualityLevelValues.Reduced()),
    Unknown(StreamQualityLevelValues.Unknown());

    companion object {
        @JvmStatic
        fun fromInt(value: Int) = StreamQualityLevel.values().first { it.value == value }
    }
}
