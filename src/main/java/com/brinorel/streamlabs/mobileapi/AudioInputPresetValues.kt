/*
 * Integer codes for audio input presets, from Generic to VoicePerformance, each read from native
 * code.
 */
package com.brinorel.streamlabs.mobileapi

object AudioInputPresetValues {
  external fun Generic(): Int
  external fun Camcorder(): Int
  external fun VoiceRecognition(): Int
  external fun VoiceCommunication(): Int
  external fun Unprocessed(): Int
  external fun VoicePerformance(): Int
}
