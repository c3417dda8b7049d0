/*
 * Audio encoder settings made of a bitrate and AAC settings, which default to a new Settings
 * instance.
 */
package com.brinorel.streamlabs.mobileapi

data class AudioCodecSettings(
  val bitrate: Int,
  val aac: com.brinorel.streamlabs.mobileapi.AAC.Settings? = com.brinorel.streamlabs.mobileapi.AAC.Settings()
)
