/*
 * Bundles encoder settings: bitrate, size, optional H.264 and H.265 settings, bitrate control and
 * hardware acceleration preference. The hand-written equals and hashCode compare and mix every
 * constructor property in declaration order.
 */
package com.brinorel.streamlabs.mobileapi

import com.brinorel.streamlabs.mobileapi.h264.Settings as H264Settings
import com.brinorel.streamlabs.mobileapi.h265.Settings as H265Settings

/**
 * h264Settings defaults to H264Settings.create evaluated with this object's width and height;
 * passing null explicitly leaves it null, and h265Settings is null unless given.
 */
data class VideoCodecSettings(
    val bitrate: Int,
    val width: Int,
    val height: Int,
    val h264Settings: H264Settings? = H264Settings.create(width, height),
    val h265Settings: H265Settings? = null,
    val bitrateControl: BitrateControl = BitrateControl.Variable,
    val hwAccelerationPreference: HardwareAccelerationPreference = HardwareAccelerationPreference.UseIfAvailable
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VideoCodecSettings) return false

        if (bitrate != other.bitrate) return false
        if (width != other.width) return false
        if (height != other.height) return false
        if (h264Settings != other.h264Settings) return false
        if (h265Settings != other.h265Settings) return false
        if (bitrateControl != other.bitrateControl) return false
        if (hwAccelerationPreference != other.hwAccelerationPreference) return false

        return true
    }

    override fun hashCode(): Int {
        // Hash worked example: bitrate 1000, width 2, height 3 gives (1000*31+2)*31+3 = 961065
        // before the remaining fields; Int overflow wraps silently.
        var result = bitrate
        result = 31 * result + width
        result = 31 * result + height
        // A null settings object contributes 0, so equal objects with null fields still hash
        // alike.
        result = 31 * result + (h264Settings?.hashCode() ?: 0)
        result = 31 * result + (h265Settings?.hashCode() ?: 0)
        result = 31 * result + bitrateControl.hashCode()
        result = 31 * result + hwAccelerationPreference.hashCode()
        return result
    }
}
