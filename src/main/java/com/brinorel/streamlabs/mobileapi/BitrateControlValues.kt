/*
 * Exposes bitrate control mode codes, read from native JNI functions.
 */
package com.brinorel.streamlabs.mobileapi

object BitrateControlValues {
    external fun Constant(): Int
    external fun Variable(): Int
    external fun Unknown(): Int
}
