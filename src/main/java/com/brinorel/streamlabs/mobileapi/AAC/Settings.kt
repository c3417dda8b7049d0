/*
 * Audio encoder settings that default to the AAC-LC profile and the AAC format.
 */
package com.brinorel.streamlabs.mobileapi.AAC

import com.brinorel.streamlabs.mobileapi.EncodedAudioFormat

data class Settings(
        val profile: Profile = Profile.AAC_LC,
        val format: EncodedAudioFormat = EncodedAudioFormat.AAC)
