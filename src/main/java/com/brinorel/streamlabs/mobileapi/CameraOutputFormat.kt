/*
 * Requested camera output: width, height, pixel format and frame rate, with stereoscopic output
 * defaulting to false.
 */
package com.brinorel.streamlabs.mobileapi

data class CameraOutputFormat
constructor(
        public val width: Int,
        public val height: Int,
        public val format: PixelFormat,
        public val fps: Int,
        public val isStereoscopic: Boolean = false,
)
