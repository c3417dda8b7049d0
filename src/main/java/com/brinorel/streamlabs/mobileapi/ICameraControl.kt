/*
 * Camera control contract with two parallel sets of calls, one keyed by CameraControlProperty and
 * one by CameraPostProcessProperty. Setters and actions return a nullable NGSError, while getters
 * wrap their value in a Kotlin Result.
 */
package com.brinorel.streamlabs.mobileapi

import com.brinorel.streamlabs.mobileapi.error.NGSError

interface ICameraControl: INativeHandle {
    /**
     * Overloads resolve by the static type of the property argument, so each property kind reaches
     * its own implementation.
     */
    fun setProperty(controlProperty: CameraControlProperty, value: Int, method: CameraPropertyControlMethod): NGSError?
    fun getProperty(controlProperty: CameraControlProperty): Result<CameraPropertyValue>
    fun getPropertyInfo(controlProperty: CameraControlProperty): Result<CameraPropertyInfo>
    fun setProperty(postProcessProperty: CameraPostProcessProperty, value: Int, method: CameraPropertyControlMethod): NGSError?
    fun getProperty(postProcessProperty: CameraPostProcessProperty): Result<CameraPropertyValue>
    fun getPropertyInfo(postProcessProperty: CameraPostProcessProperty): Result<CameraPropertyInfo>
    fun resetProperties(): NGSError?
    fun focus(): NGSError?
    fun setFocusPointOfInterest(x: Float, y: Float): NGSError?
}
