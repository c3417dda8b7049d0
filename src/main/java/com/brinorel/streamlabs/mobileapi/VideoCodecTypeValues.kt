/*
 * Exposes software, hardware and unknown codec type values from native code.
 */
package com.brinorel.streamlabs.mobileapi

object VideoCodecTypeValues {
    external fun Software(): Int
    external fun Hardware(): Int
    external fun Unknown(): Int
}
