/*
 * Pairs Disabled, UseIfAvailable and Enabled with HardwareAccelerationPreferenceValues integers;
 * fromInt maps an integer back and throws when none matches.
 */
package com.brinorel.streamlabs.mobileapi

enum class HardwareAccelerationPreference constructor(val value: Int) {
    Disabled(HardwareAccelerationPreferenceValues.Disabled()),
    UseIfAvailable(HardwareAccelerationPreferenceValues.UseIfAvailable()),
    Enabled(HardwareAccelerationPreferenceValues.Enabled());

    companion object {
        @JvmStatic
        fun fromInt(value: Int) = HardwareAccelerationPreference.values().first { it.value == value }
    }
}
