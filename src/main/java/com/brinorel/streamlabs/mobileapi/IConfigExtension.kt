/*
 * Adds a native setter for the audio input preset to any IConfig receiver.
 */
package com.brinorel.streamlabs.mobileapi

external fun IConfig.setAudioInputPreset(audioInputPreset: AudioInputPreset)
