/*
 * Pairs Unknown, Microphone, AudioOutput and Camera with MediaDeviceTypeValues integers; fromInt
 * maps an integer back and throws on no match.
 */
package com.brinorel.streamlabs.mobileapi

enum class MediaDeviceType constructor(val value: Int) {
    Unknown(MediaDeviceTypeValues.Unknown()),
    Microphone(MediaDeviceTypeValues.Microphone()),
    AudioOutput(MediaDeviceTypeValues.AudioOutput()),
    Camera(MediaDeviceTypeValues.Camera());

    companion object {
        @JvmStatic
        fun fromInt(value: Int) = MediaDeviceType.values().first { it.value == value }
    }
}
