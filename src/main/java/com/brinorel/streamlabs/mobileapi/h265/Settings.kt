/*
 * Groups an HEVC profile and level, defaulting to the Main profile and automatic level.
 */
package com.brinorel.streamlabs.mobileapi.h265

class Settings(
    val profile: Profile = Profile.Main,
    val level: Level = Level.Auto,
)
