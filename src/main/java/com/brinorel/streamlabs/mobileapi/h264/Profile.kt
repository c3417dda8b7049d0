/*
 * Pairs Auto and each profile with its ProfileValues integer; fromInt maps an integer back.
 */
package com.brinorel.streamlabs.mobileapi.h264

/**
 * Declaration order, with ConstrainedBaseline before Baseline, sets ordinals only; the integer
 * passed on is value.
 */
enum class Profile constructor(val value: Int) {
    Auto(ProfileValues.Auto()),
    ConstrainedBaseline(ProfileValues.ConstrainedBaseline()),
    Baseline(ProfileValues.Baseline()),
    Main(ProfileValues.Main()),
    ConstrainedHigh(ProfileValues.ConstrainedHigh()),
    Extended(ProfileValues.Extended()),
    High(ProfileValues.High()),
    High10(ProfileValues.High10()),
    High422(ProfileValues.High422()),
    High444(ProfileValues.High444());

    companion object {
        @JvmStatic
        fun fromInt(value: Int) = Profile.values().first { it.value == value }
    }
}
