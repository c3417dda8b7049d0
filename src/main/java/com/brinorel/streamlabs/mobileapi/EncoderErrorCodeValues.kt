/*
 * Encoder error codes, each returned by a native JNI function rather than held as a Kotlin
 * constant, so the numbers follow the native library and that library must be loaded before the
 * first call.
 */
package com.brinorel.streamlabs.mobileapi

object EncoderErrorCodeValues {
    external fun Ok(): Int
    external fun AlreadyConfigured(): Int
    external fun OpenFailure(): Int
    external fun EncodeFailure(): Int
    external fun InputFailure(): Int
    external fun FullInputQueue(): Int
    external fun Closed(): Int
    external fun Busy(): Int
    external fun EmptyInputQueue(): Int
    external fun FullOutputQueue(): Int
    external fun NoFrameGenerated(): Int
    external fun OutputLockFailure(): Int
    external fun SetParamFailure(): Int
    external fun SWEncoderResolutionLimitFailure(): Int
    external fun ReconfigurationFailure(): Int
    external fun VideoFrameAllocationFailure(): Int
    external fun Uninitialized(): Int
}
