/*
 * Pairs each codec implementation with its CodecImplementationValues integer; fromInt maps an
 * integer back to one of the nineteen constants.
 */
package com.brinorel.streamlabs.mobileapi.h264

/**
 * Unknown is the fifteenth constant, between VideoToolbox and FFMPEG, so neither ordinal 0 nor the
 * last ordinal means Unknown.
 */
enum class CodecImplementation constructor(val value: Int) {
    AutoSelect(CodecImplementationValues.AutoSelect()),
    PlatformDefault(CodecImplementationValues.PlatformDefault()),
    NVENC(CodecImplementationValues.NVENC()),
    QSV(CodecImplementationValues.QSV()),
    AMF(CodecImplementationValues.AMF()),
    X264(CodecImplementationValues.X264()),
    OpenH264(CodecImplementationValues.OpenH264()),
    MediaCodec(CodecImplementationValues.MediaCodec()),
    MediaFoundation(CodecImplementationValues.MediaFoundation()),
    MediaFoundationNvenc(CodecImplementationValues.MediaFoundationNvenc()),
    MediaFoundationQsv(CodecImplementationValues.MediaFoundationQsv()),
    MediaFoundationAmf(CodecImplementationValues.MediaFoundationAmf()),
    MediaFoundationSw(CodecImplementationValues.MediaFoundationSw()),
    VideoToolbox(CodecImplementationValues.VideoToolbox()),
    Unknown(CodecImplementationValues.Unknown()),
    FFMPEG(CodecImplementationValues.FFMPEG()),
    FFMPEG_NVENC(CodecImplementationValues.FFMPEG_NVENC()),
    FFMPEG_QSV(CodecImplementationValues.FFMPEG_QSV()),
    FFMPEG_AMF(CodecImplementationValues.FFMPEG_AMF());

    companion object {
        /**
         * first walks the constants in declaration order, so an integer none holds costs nineteen
         * comparisons before NoSuchElementException.
         */
        @JvmStatic
        fun fromInt(value: Int) = CodecImplementation.values().first { it.value == value }
    }
}
