/*
 * Groups the video codec, audio codec and egress settings of one broadcast.
 */
package com.brinorel.streamlabs.mobileapi

data class BroadcastSettings(
    val videoCodecSettings: VideoCodecSettings,
    val audioCodecSettings: AudioCodecSettings,
    val egressSettings: EgressSettings,
)
