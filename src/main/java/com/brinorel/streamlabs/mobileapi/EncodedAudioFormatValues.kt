/*
 * Audio format codes, each supplied by native code through JNI when called.
 */
package com.brinorel.streamlabs.mobileapi

object EncodedAudioFormatValues {
    external fun Unknown(): Int
    external fun None(): Int
    external fun AAC(): Int
    external fun Opus(): Int
    external fun ADTS(): Int
}
