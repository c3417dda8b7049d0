/*
 * Audio sample format, channel layout and sample rate passed to a microphone's open.
 */
package com.brinorel.streamlabs.mobileapi

data class MicrophoneOutputFormat(
    val format: AudioFormat,
    val layout: AudioChannelLayout,
    val rate: Int
)
