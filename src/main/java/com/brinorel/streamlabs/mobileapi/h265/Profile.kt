/*
 * Pairs Auto, Main, Main10, MainStill, Main10Hdr10 and Main10Hdr10Plus with ProfileValues
 * integers; fromInt maps an integer back.
 */
package com.brinorel.streamlabs.mobileapi.h265

enum class Profile constructor(val value: Int) {
    Auto(ProfileValues.Auto()),
    Main(ProfileValues.Main()),
    Main10(ProfileValues.Main10()),
    MainStill(ProfileValues.MainStill()),
    Main10Hdr10(ProfileValues.Main10Hdr10()),
    Main10Hdr10Plus(ProfileValues.Main10Hdr10Plus());

    companion object {
        @JvmStatic
        fun fromInt(value: Int) = Profile.values().first { it.value == value }
    }
}
