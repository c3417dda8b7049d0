/*
 * Pairs each channel layout constant with the integer from its AudioChannelLayoutValues function;
 * fromInt scans the constants for that integer.
 */
package com.brinorel.streamlabs.mobileapi

enum class AudioChannelLayout constructor(val value: Int) {
    Unknown(AudioChannelLayoutValues.Unknown()),
    Mono(AudioChannelLayoutValues.Mono()),
    Stereo(AudioChannelLayoutValues.Stereo()),
    k2p1(AudioChannelLayoutValues.k2p1()),
    k3p0(AudioChannelLayoutValues.k3p0()),
    k3p1(AudioChannelLayoutValues.k3p1()),
    k4p0(AudioChannelLayoutValues.k4p0()),
    k5p0(AudioChannelLayoutValues.k5p0()),
    k5p1(AudioChannelLayoutValues.k5p1()),
    k7p0(AudioChannelLayoutValues.k7p0()),
    k7p1(AudioChannelLayoutValues.k7p1());

    companion object {
        /**
         * Java calls this as AudioChannelLayout.fromInt(n); an integer no constant holds makes
         * first throw NoSuchElementException.
         */
        @JvmStatic
        fun fromInt(value: Int) = AudioChannelLayout.values().first { it.value == value }
    }
}
