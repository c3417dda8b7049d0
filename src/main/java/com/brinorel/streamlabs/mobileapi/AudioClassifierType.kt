/*
 * Pairs Unknown and Yamnet with integers from AudioClassifierTypeValues; fromInt returns the first
 * constant whose value equals its argument.
 */
package com.brinorel.streamlabs.mobileapi

enum class AudioClassifierType constructor(val value: Int) {
    Unknown(AudioClassifierTypeValues.Unknown()),
    Yamnet(AudioClassifierTypeValues.Yamnet());

    companion object {
        @JvmStatic
        fun fromInt(value: Int) = AudioClassifierType.values().first { it.value == value }
    }
}
