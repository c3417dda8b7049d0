/*
 * H.264 encoder settings whose defaults are the Main profile, the Auto level and the platform
 * default codec. The create function derives the profile and level from the device's default AVC
 * codec for a given frame size.
 */
package com.brinorel.streamlabs.mobileapi.h264

import android.media.MediaFormat
import com.brinorel.streamlabs.mobileapi.CodecInfo

data class Settings(
        val profile: Profile = Profile.Main,
        val level: Level = Level.Auto,
        val codec: CodecImplementation = CodecImplementation.PlatformDefault)
{
    companion object {
        private const val MIME = MediaFormat.MIMETYPE_VIDEO_AVC

        /**
         * Builds a new CodecInfo on every call and passes width and height to getProfileLevel. A
         * null result sets both fields to Auto, and codec always stays PlatformDefault.
         */
        fun create(width: Int, height: Int): Settings
        {
            val codecInfo = CodecInfo()
            val defaultCodec = codecInfo.getDefaultCodec(MIME)
            val profileLevel = codecInfo.getProfileLevel(defaultCodec, MIME, width, height)

            return Settings(
                    profile = if (profileLevel != null) Profile.fromProfileLevel(profileLevel) else Profile.Auto,
                    level = if (profileLevel != null) Level.fromProfileLevel(profileLevel) else Level.Auto
            )
        }
    }
}
