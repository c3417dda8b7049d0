/*
 * Exposes H264, H265 and unknown codec values from native code.
 */
package com.brinorel.streamlabs.mobileapi

object VideoCodecValues {
    external fun H264(): Int
    external fun H265(): Int
    external fun Unknown(): Int
}
