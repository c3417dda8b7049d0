/*
 * CameraControl wraps a native camera-control handle. Each public getProperty, getPropertyInfo and
 * setProperty overload forwards to a private external function. There are two property families,
 * hardware control properties and post-process properties, and Kotlin overload resolution picks
 * the family from the argument's type. Getters return a Result, while setters return an NGSError?
 * from native code. Focus, reset and release go directly to native code.
 */
package com.brinorel.streamlabs.mobileapi

import com.brinorel.streamlabs.mobileapi.error.NGSError

class CameraControl : NGSHandle, ICameraControl {
    internal constructor(id: Long) : super(id) {}

    public override fun getProperty(
        controlProperty: CameraControlProperty
    ): Result<CameraPropertyValue> {
        return getControlProperty(controlProperty)
    }

    public override fun getPropertyInfo(
        controlProperty: CameraControlProperty
    ): Result<CameraPropertyInfo> {
        return getControlPropertyInfo(controlProperty)
    }

    /**
     * Both the value and the control method reach native code unchanged.
     */
    public override fun setProperty(
        controlProperty: CameraControlProperty,
        value: Int,
        method: CameraPropertyControlMethod
    ): NGSError? {
        return setControlProperty(controlProperty, value, method)
    }

    /**
     * A CameraPostProcessProperty argument selects this overload, so the call goes to the
     * post-process natives instead of the control ones.
     */
    public override fun getProperty(
        postProcessProperty: CameraPostProcessProperty
    ): Result<CameraPropertyValue> {
        return getPostProcessProperty(postProcessProperty)
    }

    public override fun getPropertyInfo(
        postProcessProperty: CameraPostProcessProperty
    ): Result<CameraPropertyInfo> {
        return getPostProcessPropertyInfo(postProcessProperty)
    }

    public override fun setProperty(
            postProcessProperty: CameraPostProcessProperty,
            value: Int,
            method: CameraPropertyControlMethod): NGSError? {
        return setPostProcessProperty(postProcessProperty, value, method)
    }

    /**
     * These private natives are reached only through the public overloads above, one for each
     * family and operation.
     */
    private external fun getControlProperty(
        controlProperty: CameraControlProperty
    ): Result<CameraPropertyValue>

    private external fun getControlPropertyInfo(
        controlProperty: CameraControlProperty
    ): Result<CameraPropertyInfo>

    private external fun getPostProcessProperty(
        postProcessProperty: CameraPostProcessProperty
    ): Result<CameraPropertyValue>

    private external fun getPostProcessPropertyInfo(
        postProcessProperty: CameraPostProcessProperty
    ): Result<CameraPropertyInfo>

    private external fun setControlProperty(
        controlProperty: CameraControlProperty,
        value: Int,
        method: CameraPropertyControlMethod
    ): NGSError?

    private external fun setPostProcessProperty(
        postProcessProperty: CameraPostProcessProperty,
        value: Int,
        method: CameraPropertyControlMethod
    ): NGSError?

    public external override fun setFocusPointOfInterest(x: Float, y: Float): NGSError?

    public external override fun focus(): NGSError?

    public external override fun resetProperties(): NGSError?

    public external override fun release()
}
