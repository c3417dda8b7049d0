/*
 * Exposes pixel format constants whose integer values come from native code.
 */
package com.brinorel.streamlabs.mobileapi

object PixelFormatValues {
    external fun None(): Int
    external fun RGBA(): Int
    external fun NV12(): Int
}
