/*
 * Camera device contract: open takes a CameraOutputFormat, getSupportedFormats returns the formats
 * inside a Result, and close returns a nullable NGSError.
 */
package com.brinorel.streamlabs.mobileapi

import com.brinorel.streamlabs.mobileapi.error.NGSError

interface ICameraDevice: IMediaDevice {
    fun open(format: CameraOutputFormat): NGSError?
    fun close(): NGSError?
    fun getSupportedFormats(): Result<List<CameraOutputFormat>>
    val cameraLocation: CameraLocation
    /**
     * This property is nullable, so code that uses it must check for null first.
     */
    val cameraControl: ICameraControl?
    val supportedControlProperties : Map<CameraControlProperty, CameraPropertyInfo>
    val supportedPostProcessProperties : Map<CameraPostProcessProperty, CameraPropertyInfo>
    val isVrCapable: Boolean
}
