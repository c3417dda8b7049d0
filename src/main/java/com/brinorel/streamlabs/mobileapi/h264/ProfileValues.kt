/*
 * Native functions that return the integer the native layer assigns to Auto and to each H.264
 * profile.
 */
package com.brinorel.streamlabs.mobileapi.h264

object ProfileValues {
    external fun Auto(): Int
    external fun ConstrainedBaseline(): Int
    external fun Baseline(): Int
    external fun Main(): Int
    external fun ConstrainedHigh(): Int
    external fun Extended(): Int
    external fun High(): Int
    external fun High10(): Int
    external fun High422(): Int
    external fun High444(): Int
}
