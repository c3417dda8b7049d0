package com.brinorel.streamlabs.mobileapi

/**
 * Stream preset.
 */
data class StreamPreset(
  /** Width. */
  val width: Int,
  /** Height. */
  val height: Int,
  /** Audio bitrate. */
  val audioBitrate: Int,
  /** Video bitrate. */
  val videoBitrate: Int,
)
