/*
 * Queries Android's MediaCodec registry to describe the video codecs on the device and to pick an
 * H.264 profile and level for an encoder. getVideoCodecInfo walks every codec and MIME type and
 * converts profile levels through the h264 or h265 mappers into ProfileLevel values.
 * getProfileLevel reads an encoder's capabilities and picks a level by frame width. It then goes
 * through preferMainThenBaseline and findProfileLevel, which favour Main over Baseline and the
 * lowest level at or above a target. The class keeps no state, so its methods can be called in any
 * order.
 */
package com.brinorel.streamlabs.mobileapi

import android.media.MediaCodec
import android.media.MediaCodecInfo
import android.media.MediaCodecInfo.CodecProfileLevel
import android.media.MediaCodecList
import android.media.MediaFormat
import android.os.Build

import com.brinorel.streamlabs.mobileapi.h264.fromProfileLevel
import com.brinorel.streamlabs.mobileapi.h265.fromProfileLevel as fromProfileLevelH265

class CodecInfo {
    /**
     * Returns the entry with the given profile whose level is the lowest at or above the requested
     * one, or null when none qualifies. Level constants are compared numerically. Example: with
     * Main levels 3.0, 4.0 and 5.1 and a request for 3.1, entries 4.0 and 5.1 pass the filter and
     * 4.0 is returned.
     */
    private fun findProfileLevel(
        source: List<CodecProfileLevel>,
        profile: Int,
        level: Int
    ): CodecProfileLevel? {
        val candidates = source
            .filter { pl -> pl.profile == profile }
            .filter { pl -> pl.level >= level }
        // Guards the [0] below, which would throw on an empty list.
        if (candidates.isEmpty()) {
            return null
        }
        return candidates.sortedBy { it.level }[0]
    }

    /**
     * Creates an encoder, not a decoder, for the MIME type, which is AVC by default.
     * MediaCodec.createEncoderByType throws when no encoder for the type can be created.
     */
    fun getDefaultCodec(mime: String = MediaFormat.MIMETYPE_VIDEO_AVC): MediaCodec {
        return MediaCodec.createEncoderByType(mime)
    }

    /**
     * Converts each Android profile/level pair to the h264 Profile and Level values, keeping the
     * same order and count.
     */
    private fun mapH264ProfileLevels(levels: Array<CodecProfileLevel>): List<ProfileLevel> {
        return levels.map {
            ProfileLevel(com.brinorel.streamlabs.mobileapi.h264.Profile.fromProfileLevel(it).value,
                com.brinorel.streamlabs.mobileapi.h264.Level.fromProfileLevel(it).value)
        }
    }

    private fun mapH265ProfileLevels(levels: Array<CodecProfileLevel>): List<ProfileLevel> {
        return levels.map {
            ProfileLevel(com.brinorel.streamlabs.mobileapi.h265.Profile.fromProfileLevelH265(it).value,
                com.brinorel.streamlabs.mobileapi.h265.Level.fromProfileLevelH265(it).value)
        }
    }

    /**
     * Returns 1 for hardware-accelerated and 0 for software. Below Android Q (API 29) it returns
     * -1, since isHardwareAccelerated exists only from Q on.
     */
    private fun mapHwAccel(codec: MediaCodecInfo): Int {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (codec.isHardwareAccelerated) 1 else 0
        } else -1
    }

    private fun mapProfileLevels(
        mime: String,
        levels: Array<CodecProfileLevel>
    ): List<ProfileLevel> {
        // Prefix match, so any MIME type starting with the AVC type counts as H.264.
        if (mime.startsWith(MediaFormat.MIMETYPE_VIDEO_AVC)) {
            return mapH264ProfileLevels(levels)
        }
        if (mime.startsWith(MediaFormat.MIMETYPE_VIDEO_HEVC)) {
            return mapH265ProfileLevels(levels)
        }
        // Other video types, which appear only when listAll is true, get an empty list rather than
        // null.
        return listOf()
    }

    /**
     * Tries Main first, then Baseline, each at the same minimum level; null means neither profile
     * reaches that level.
     */
    private fun preferMainThenBaseline(
        source: List<CodecProfileLevel>,
        level: Int
    ): CodecProfileLevel? {
        val mainHD = findProfileLevel(source, MediaCodecInfo.CodecProfileLevel.AVCProfileMain, level)
        if (mainHD != null) return mainHD

        val baselineHD = findProfileLevel(source, MediaCodecInfo.CodecProfileLevel.AVCProfileBaseline, level)

        if (baselineHD != null) return baselineHD
        return null
    }

    private fun trySelectBelow1080p(source: List<CodecProfileLevel>): CodecProfileLevel? {
        // Search for main profile level 3.1
        // If not found -> search for base profile level 3.1
        return preferMainThenBaseline(source, MediaCodecInfo.CodecProfileLevel.AVCLevel31)
    }

    private fun trySelectFor1080p(source: List<CodecProfileLevel>): CodecProfileLevel? {
        // Search for main profile level 4.0
        // If not found -> search for base profile level 4.0
        return preferMainThenBaseline(source, MediaCodecInfo.CodecProfileLevel.AVCLevel4)
    }

    /**
     * Picks an AVC profile and level for encoding at the given width; height is not consulted.
     * Example: width 1280 asks for level 3.1, while width 1920 or 3840 asks for level 4.
     */
    fun getProfileLevel(
        codec: MediaCodec,
        mime: String,
        width: Int,
        height: Int
    ): CodecProfileLevel? {
        // getCapabilitiesForType throws IllegalArgumentException if the codec does not support the
        // MIME type.
        val caps = codec.codecInfo.getCapabilitiesForType(mime)
        val profileLevels = caps.profileLevels.toList()

        if (width <= 1280) {
            return trySelectBelow1080p(profileLevels)
        }
        if (width <= 1920) {
            return trySelectFor1080p(profileLevels)
        }
        // Widths above 1920 fall back to the same level 4 search as 1080p.
        return trySelectFor1080p(profileLevels)
    }

    /**
     * Lists one VideoCodecInfo per codec and supported non-audio MIME type, covering encoders and
     * decoders alike. With listAll false, only AVC and HEVC types are kept.
     */
    fun getVideoCodecInfo(listAll: Boolean = false): List<VideoCodecInfo> {
        // ALL_CODECS also includes codecs that REGULAR_CODECS would leave out.
        val infos = MediaCodecList(MediaCodecList.ALL_CODECS).codecInfos
        val out = ArrayList<VideoCodecInfo>()
        for (info in infos) {
            val types: Array<String> = info.supportedTypes
            for (type in types) {
                if (type.startsWith("audio/")) continue
                if (!listAll) {
                    if (!type.startsWith(MediaFormat.MIMETYPE_VIDEO_AVC) &&
                        !type.startsWith(MediaFormat.MIMETYPE_VIDEO_HEVC)
                    ) continue
                }
                // The capabilities supply both the color formats and the raw profile levels passed
                // to mapProfileLevels.
                val capabilities = info.getCapabilitiesForType(type)
                out.add(
                    VideoCodecInfo(
                        isEncoder = info.isEncoder,
                        codecName = info.name,
                        mimeType = type,
                        hwAccel = mapHwAccel(info),
                        colorFormats = capabilities.colorFormats,
                        profileLevel = mapProfileLevels(type, capabilities.profileLevels)
                    )
                )
            }
        }
        return out
    }
}
