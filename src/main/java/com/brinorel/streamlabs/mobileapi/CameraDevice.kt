/*
 * CameraDevice wraps a native camera handle whose state and capabilities are read from native code
 * on every property access. A device is opened with a chosen CameraOutputFormat, and
 * getSupportedFormats lists the formats it offers, wrapped in a Result.
 */
package com.brinorel.streamlabs.mobileapi

import com.brinorel.streamlabs.mobileapi.error.NGSError

class CameraDevice : NGSHandle, ICameraDevice {
    internal constructor(id: Long) : super(id) {}

    external override fun open(outputFormat: CameraOutputFormat): NGSError?

    public external override fun close(): NGSError?

    public override val deviceType: MediaDeviceType external get

    public override val name: String external get

    public override val cameraLocation: CameraLocation external get

    /**
     * Nullable, so callers must handle a device that provides no control object.
     */
    public override val cameraControl: ICameraControl? external get

    public override val isVrCapable: Boolean external get

    /**
     * Maps each supported property to its info; the post-process map below follows the same shape.
     */
    public override val supportedControlProperties:
            Map<CameraControlProperty, CameraPropertyInfo> external get

    public override val supportedPostProcessProperties:
            Map<CameraPostProcessProperty, CameraPropertyInfo> external get

    public external override fun getSupportedFormats(): Result<List<CameraOutputFormat>>

    public override val isOpen: Boolean external get

    public external override fun release()
}
