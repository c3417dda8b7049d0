/*
 * Holds whether a camera property is supported and can be automatic, plus its range, step and
 * default.
 */
package com.brinorel.streamlabs.mobileapi

data class CameraPropertyInfo(
    val supported: Boolean,
    val autoSupported: Boolean,
    val minValue: Int,
    val maxValue: Int,
    val step: Int,
    val defaultValue: Int
)
