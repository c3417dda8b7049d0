/*
 * Pairs None, Int16Planar and FloatPlanar with AudioFormatValues integers; fromInt looks the
 * integer up and throws NoSuchElementException on no match.
 */
package com.brinorel.streamlabs.mobileapi

enum class AudioFormat constructor(val value: Int) {
    None(AudioFormatValues.None()),
    Int16Planar(AudioFormatValues.Int16Planar()),
    FloatPlanar(AudioFormatValues.FloatPlanar());

    companion object {
        @JvmStatic
        fun fromInt(value: Int) = AudioFormat.values().first { it.value == value }
    }
}
