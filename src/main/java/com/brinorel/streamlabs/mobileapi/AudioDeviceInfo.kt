/*
 * Describes one audio device, with its supported sample rates, channel counts and encodings held
 * as int arrays.
 */
package com.brinorel.streamlabs.mobileapi

data class AudioDeviceInfo(
  val id: Int,
  val isInput: Boolean,
  val name: String,
  val pdo: String,
  val type: Int,
  val location: Int,
  val sampleRates: IntArray,
  val channels: IntArray,
  val encodings: IntArray,
)
