/*
 * Video format codes, each fetched from the native library through JNI when called.
 */
package com.brinorel.streamlabs.mobileapi

object EncodedVideoFormatValues {
    external fun Unknown(): Int
    external fun None(): Int
    external fun H264(): Int
}
