/*
 * Rotation values, clockwise and counterclockwise, read as integers from native code. Kotlin never
 * hardcodes them, so they match whatever the native library defines.
 */
package com.brinorel.streamlabs.mobileapi

object ImageRotationValues {
    external fun k270DegreesClockwise(): Int
    external fun k90DegreesClockwise(): Int
    external fun k180DegreesClockwise(): Int
    external fun k0DegreesClockwise(): Int
    external fun k270DegreesCounterClockwise(): Int
    external fun k90DegreesCounterClockwise(): Int
    external fun k180DegreesCounterClockwise(): Int
    external fun k0DegreesCounterClockwise(): Int
}
