/*
 * Pairs each encoded audio format with its EncodedAudioFormatValues integer; Unknown and None are
 * distinct constants with their own values, and fromInt can return either.
 */
package com.brinorel.streamlabs.mobileapi

enum class EncodedAudioFormat constructor(val value: Int) {
    Unknown(EncodedAudioFormatValues.Unknown()),
    None(EncodedAudioFormatValues.None()),
    AAC(EncodedAudioFormatValues.AAC()),
    Opus(EncodedAudioFormatValues.Opus()),
    ADTS(EncodedAudioFormatValues.ADTS());

    companion object {
        @JvmStatic
        fun fromInt(value: Int) = EncodedAudioFormat.values().first { it.value == value }
    }
}
