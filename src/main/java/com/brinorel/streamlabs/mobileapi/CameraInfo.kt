/*
 * Immutable camera description holding the name, sensor size, location, sensor orientation and
 * available resolutions.
 */
package com.brinorel.streamlabs.mobileapi

data class CameraInfo
constructor(
        public val name: String,
        public val sensorSize: Int2,
        public val cameraLocation: CameraLocation,
        public val sensorOrientation: Int,
        public val resolutions: List<Int2>,
)
