/*
 * Hardware acceleration preference codes, each returned by native code through JNI.
 */
package com.brinorel.streamlabs.mobileapi

object HardwareAccelerationPreferenceValues {
    external fun Disabled(): Int
    external fun UseIfAvailable(): Int
    external fun Enabled(): Int
}
