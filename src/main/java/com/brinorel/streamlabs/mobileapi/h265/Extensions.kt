/*
 * Converts the HEVC profile and level that Android's MediaCodec reports in a CodecProfileLevel
 * into this package's Profile and Level values. The two functions are independent: one reads only
 * the level field and the other only the profile field of the same object. A value with no
 * matching branch falls back to Auto instead of throwing.
 */
package com.brinorel.streamlabs.mobileapi.h265

import android.media.MediaCodecInfo

/**
 * Each HEVC level has one main-tier and one high-tier constant, and each maps to its own entry, so
 * the tier is kept. For example, HEVCHighTierLevel41 yields Level.HighTierLevel41 and
 * HEVCMainTierLevel41 yields Level.MainTierLevel41. The profile field is ignored here.
 */
fun Level.Companion.fromProfileLevel(pl: MediaCodecInfo.CodecProfileLevel): Level {
    // The when compares exact values only, so a level that matches none of the listed constants
    // lands in else and becomes Level.Auto.
    return when (pl.level) {
        MediaCodecInfo.CodecProfileLevel.HEVCMainTierLevel1 -> Level.MainTierLevel1
        MediaCodecInfo.CodecProfileLevel.HEVCHighTierLevel1 -> Level.HighTierLevel1
        MediaCodecInfo.CodecProfileLevel.HEVCMainTierLevel2 -> Level.MainTierLevel2
        MediaCodecInfo.CodecProfileLevel.HEVCHighTierLevel2 -> Level.HighTierLevel2
        MediaCodecInfo.CodecProfileLevel.HEVCMainTierLevel21 -> Level.MainTierLevel21
        MediaCodecInfo.CodecProfileLevel.HEVCHighTierLevel21 -> Level.HighTierLevel21
        MediaCodecInfo.CodecProfileLevel.HEVCMainTierLevel3 -> Level.MainTierLevel3
        MediaCodecInfo.CodecProfileLevel.HEVCHighTierLevel3 -> Level.HighTierLevel3
        MediaCodecInfo.CodecProfileLevel.HEVCMainTierLevel31 -> Level.MainTierLevel31
        MediaCodecInfo.CodecProfileLevel.HEVCHighTierLevel31 -> Level.HighTierLevel31
        MediaCodecInfo.CodecProfileLevel.HEVCMainTierLevel4 -> Level.MainTierLevel4
        MediaCodecInfo.CodecProfileLevel.HEVCHighTierLevel4 -> Level.HighTierLevel4
        MediaCodecInfo.CodecProfileLevel.HEVCMainTierLevel41 -> Level.MainTierLevel41
        MediaCodecInfo.CodecProfileLevel.HEVCHighTierLevel41 -> Level.HighTierLevel41
        MediaCodecInfo.CodecProfileLevel.HEVCMainTierLevel5 -> Level.MainTierLevel5
        MediaCodecInfo.CodecProfileLevel.HEVCHighTierLevel5 -> Level.HighTierLevel5
        MediaCodecInfo.CodecProfileLevel.HEVCMainTierLevel51 -> Level.MainTierLevel51
        MediaCodecInfo.CodecProfileLevel.HEVCHighTierLevel51 -> Level.HighTierLevel51
        MediaCodecInfo.CodecProfileLevel.HEVCMainTierLevel52 -> Level.MainTierLevel52
        MediaCodecInfo.CodecProfileLevel.HEVCHighTierLevel52 -> Level.HighTierLevel52
        MediaCodecInfo.CodecProfileLevel.HEVCMainTierLevel6 -> Level.MainTierLevel6
        MediaCodecInfo.CodecProfileLevel.HEVCHighTierLevel6 -> Level.HighTierLevel6
        MediaCodecInfo.CodecProfileLevel.HEVCMainTierLevel61 -> Level.MainTierLevel61
        MediaCodecInfo.CodecProfileLevel.HEVCHighTierLevel61 -> Level.HighTierLevel61
        MediaCodecInfo.CodecProfileLevel.HEVCMainTierLevel62 -> Level.MainTierLevel62
        MediaCodecInfo.CodecProfileLevel.HEVCHighTierLevel62 -> Level.HighTierLevel62
        else -> Level.Auto
    }
}

/**
 * Uses the same scheme as the level mapping, but reads only pl.profile. Only the five listed HEVC
 * profiles map to named entries. Any other profile value gives Profile.Auto, and pl.level has no
 * effect on the result.
 */
fun Profile.Companion.fromProfileLevel(pl: MediaCodecInfo.CodecProfileLevel): Profile {
    return when (pl.profile) {
        MediaCodecInfo.CodecProfileLevel.HEVCProfileMain -> Profile.Main
        MediaCodecInfo.CodecProfileLevel.HEVCProfileMain10 -> Profile.Main10
        MediaCodecInfo.CodecProfileLevel.HEVCProfileMainStill -> Profile.MainStill
        MediaCodecInfo.CodecProfileLevel.HEVCProfileMain10HDR10 -> Profile.Main10Hdr10
        MediaCodecInfo.CodecProfileLevel.HEVCProfileMain10HDR10Plus -> Profile.Main10Hdr10Plus
        else -> Profile.Auto
    }
}
