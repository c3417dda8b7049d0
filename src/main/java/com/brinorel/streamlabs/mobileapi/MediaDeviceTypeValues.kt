/*
 * Integer codes for media device kinds, each fetched from native code.
 */
package com.brinorel.streamlabs.mobileapi

object MediaDeviceTypeValues {
    external fun Unknown(): Int
    external fun Microphone(): Int
    external fun AudioOutput(): Int
    external fun Camera(): Int
}
