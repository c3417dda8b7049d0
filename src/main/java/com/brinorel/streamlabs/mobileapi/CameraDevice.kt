package com.brinorel.streamlabs.mobileapi

import com.brinorel.streamlabs.mobileapi.error.NGSError

/**
 * Every member except the constructor is native and acts on the handle id passed to NGSHandle.
 */
class CameraDevice : NGSHandle, ICameraDevice {
    internal constructor(id: Long) : super(id) {}

    external override fun open(outputFormat: CameraOutputFormat): NGSError?

    public external override fun close(): NGSError?

    public external override fun getDeviceType(): MediaDeviceType

    public external override fun getName(): String

    public external override fun getCameraLocation(): CameraLocation

    /**
     * Nullable, so callers must handle a device that returns no camera control.
     */
    public override val cameraControl: ICameraControl? external get

    public external override fun isVrCapable(): Boolean

    public external override fun getSupportedControlProperties():
            Map<CameraControlProperty, CameraPropertyInfo>

    public external override fun getSupportedPostProcessProperties():
            Map<CameraPostProcessProperty, CameraPropertyInfo>

    public external override fun getSupportedFormats(): Result<List<CameraOutputFormat>>

    public external override fun isOpen(): Boolean

    public external override fun release()
}
