/*
 * Native-backed microphone device: every member is implemented in native code. It extends
 * NGSHandle, so finalize also calls the external release.
 */
package com.brinorel.streamlabs.mobileapi

import com.brinorel.streamlabs.mobileapi.error.NGSError

class MicrophoneDevice(handle: Long) : NGSHandle(handle), IMicrophoneDevice {
    override external fun getSupportedFormats(): Result<List<MicrophoneOutputFormat>>
    /**
     * Open and close report problems by returning a nullable NGSError rather than by throwing.
     */
    override external fun open(format: MicrophoneOutputFormat): NGSError?
    override external fun close(): NGSError?
    override val deviceType: MediaDeviceType external get
    override val name: String external get
    override external fun release()
    override val isOpen: Boolean external get
}
