/*
 * Native functions, one for each H.264 encoder implementation choice, that return the integer the
 * native layer uses for that choice. Each value is fetched through JNI at call time, so it can be
 * read only once the native library has been loaded.
 */
package com.brinorel.streamlabs.mobileapi.h264

object CodecImplementationValues {
    external fun AutoSelect(): Int
    external fun PlatformDefault(): Int
    external fun NVENC(): Int
    external fun QSV(): Int
    external fun AMF(): Int
    external fun X264(): Int
    external fun OpenH264(): Int
    external fun MediaCodec(): Int
    external fun MediaFoundation(): Int
    external fun MediaFoundationNvenc(): Int
    external fun MediaFoundationQsv(): Int
    external fun MediaFoundationAmf(): Int
    external fun MediaFoundationSw(): Int
    external fun VideoToolbox(): Int
    external fun Unknown(): Int
    external fun FFMPEG(): Int
    external fun FFMPEG_NVENC(): Int
    external fun FFMPEG_QSV(): Int
    external fun FFMPEG_AMF(): Int
}
