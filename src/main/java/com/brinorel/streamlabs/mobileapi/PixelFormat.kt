/*
 * Pairs None, RGBA and NV12 with PixelFormatValues integers; fromInt maps an integer back.
 */
package com.brinorel.streamlabs.mobileapi

enum class PixelFormat constructor(val value: Int) {
    None(PixelFormatValues.None()),
    RGBA(PixelFormatValues.RGBA()),
    NV12(PixelFormatValues.NV12());

    companion object {
        @JvmStatic
        fun fromInt(value: Int) = PixelFormat.values().first { it.value == value }
    }
}
