/*
 * Pairs each input preset with its AudioInputPresetValues integer; fromInt scans values() for it.
 */
package com.brinorel.streamlabs.mobileapi

/**
 * The stored integer is the value property, not ordinal, so reordering these constants leaves each
 * value unchanged.
 */
enum class AudioInputPreset constructor(val value: Int) {
    Generic(AudioInputPresetValues.Generic()),
    Camcorder(AudioInputPresetValues.Camcorder()),
    VoiceRecognition(AudioInputPresetValues.VoiceRecognition()),
    VoiceCommunication(AudioInputPresetValues.VoiceCommunication()),
    Unprocessed(AudioInputPresetValues.Unprocessed()),
    VoicePerformance(AudioInputPresetValues.VoicePerformance());

    companion object {
        @JvmStatic
        fun fromInt(value: Int) = AudioInputPreset.values().first { it.value == value }
    }
}
