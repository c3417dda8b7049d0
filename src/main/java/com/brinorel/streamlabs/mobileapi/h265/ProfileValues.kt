/*
 * Provides native JNI getters that return the integer for Auto and each listed HEVC profile.
 */
package com.brinorel.streamlabs.mobileapi.h265

internal object ProfileValues {
    external fun Auto(): Int

    external fun Main(): Int

    external fun Main10(): Int

    external fun MainStill(): Int

    external fun Main10Hdr10(): Int

    external fun Main10Hdr10Plus(): Int
}
