/*
 * Translates the profile and level of an Android MediaCodec AVC profile-level pair into this
 * library's H.264 Profile and Level enums. Each function reads one field of the CodecProfileLevel,
 * matches it against the platform AVC constants, and falls back to Auto for anything it does not
 * list. Because of that fallback, callers always get a non-null value. The h264 Settings.create
 * passes the pair it gets from CodecInfo through both functions.
 */
package com.brinorel.streamlabs.mobileapi.h264

import android.media.MediaCodecInfo

/**
 * Reads only pl.profile and ignores the level field here. Any profile value without a case of its
 * own becomes Profile.Auto.
 */
fun Profile.Companion.fromProfileLevel(pl: MediaCodecInfo.CodecProfileLevel): Profile {
    return when (pl.profile) {
        // Constrained Baseline and Constrained High get their own cases, so they keep separate
        // enum entries instead of folding into Baseline and High.
        MediaCodecInfo.CodecProfileLevel.AVCProfileConstrainedBaseline -> Profile.ConstrainedBaseline
        MediaCodecInfo.CodecProfileLevel.AVCProfileConstrainedHigh -> Profile.ConstrainedHigh
        MediaCodecInfo.CodecProfileLevel.AVCProfileBaseline -> Profile.Baseline
        MediaCodecInfo.CodecProfileLevel.AVCProfileMain -> Profile.Main
        MediaCodecInfo.CodecProfileLevel.AVCProfileExtended -> Profile.Extended
        MediaCodecInfo.CodecProfileLevel.AVCProfileHigh -> Profile.High
        MediaCodecInfo.CodecProfileLevel.AVCProfileHigh10 -> Profile.High10
        MediaCodecInfo.CodecProfileLevel.AVCProfileHigh422 -> Profile.High422
        MediaCodecInfo.CodecProfileLevel.AVCProfileHigh444 -> Profile.High444
        else -> Profile.Auto
    }

}

/**
 * Reads only pl.level. Any value without a case, such as one that is not an AVC level constant,
 * returns Level.Auto.
 */
fun Level.Companion.fromProfileLevel(pl: MediaCodecInfo.CodecProfileLevel): Level {
    return when (pl.level) {
        MediaCodecInfo.CodecProfileLevel.AVCLevel1 -> Level.L1
        // Level 1b has no enum entry of its own, so it is reported as L1, the same as level 1.
        MediaCodecInfo.CodecProfileLevel.AVCLevel1b -> Level.L1
        MediaCodecInfo.CodecProfileLevel.AVCLevel11 -> Level.L11
        MediaCodecInfo.CodecProfileLevel.AVCLevel12 -> Level.L12
        MediaCodecInfo.CodecProfileLevel.AVCLevel13 -> Level.L13
        MediaCodecInfo.CodecProfileLevel.AVCLevel2 -> Level.L2
        MediaCodecInfo.CodecProfileLevel.AVCLevel21 -> Level.L21
        MediaCodecInfo.CodecProfileLevel.AVCLevel22 -> Level.L22
        MediaCodecInfo.CodecProfileLevel.AVCLevel3 -> Level.L3
        MediaCodecInfo.CodecProfileLevel.AVCLevel31 -> Level.L31
        MediaCodecInfo.CodecProfileLevel.AVCLevel32 -> Level.L32
        MediaCodecInfo.CodecProfileLevel.AVCLevel4 -> Level.L4
        MediaCodecInfo.CodecProfileLevel.AVCLevel41 -> Level.L41
        MediaCodecInfo.CodecProfileLevel.AVCLevel42 -> Level.L42
        MediaCodecInfo.CodecProfileLevel.AVCLevel5 -> Level.L5
        MediaCodecInfo.CodecProfileLevel.AVCLevel51 -> Level.L51
        MediaCodecInfo.CodecProfileLevel.AVCLevel52 -> Level.L52
        MediaCodecInfo.CodecProfileLevel.AVCLevel6 -> Level.L6
        MediaCodecInfo.CodecProfileLevel.AVCLevel61 -> Level.L61
        MediaCodecInfo.CodecProfileLevel.AVCLevel62 -> Level.L62
        else -> Level.Auto
    }
}
