/*
 * Pairs each post-process property with its CameraPostProcessPropertyValues integer; fromInt maps
 * an integer back by a linear scan.
 */
package com.brinorel.streamlabs.mobileapi

/**
 * Guard_ is the sixth of thirteen constants, ordinal 5; code that needs the integer must read
 * value, not ordinal.
 */
enum class CameraPostProcessProperty constructor(val value: Int) {
    Unknown(CameraPostProcessPropertyValues.Unknown()),
    Brightness(CameraPostProcessPropertyValues.Brightness()),
    Contrast(CameraPostProcessPropertyValues.Contrast()),
    Hue(CameraPostProcessPropertyValues.Hue()),
    Saturation(CameraPostProcessPropertyValues.Saturation()),
    Guard_(CameraPostProcessPropertyValues.Guard_()),
    Sharpness(CameraPostProcessPropertyValues.Sharpness()),
    Gamma(CameraPostProcessPropertyValues.Gamma()),
    WhiteBalance(CameraPostProcessPropertyValues.WhiteBalance()),
    BacklightCompensation(CameraPostProcessPropertyValues.BacklightCompensation()),
    Gain(CameraPostProcessPropertyValues.Gain()),
    Blur(CameraPostProcessPropertyValues.Blur()),
    DigitalZoom(CameraPostProcessPropertyValues.DigitalZoom());

    companion object {
        /**
         * values() returns a new array on each call, so every fromInt call allocates before it
         * scans.
         */
        @JvmStatic
        fun fromInt(value: Int) = CameraPostProcessProperty.values().first { it.value == value }
    }
}
