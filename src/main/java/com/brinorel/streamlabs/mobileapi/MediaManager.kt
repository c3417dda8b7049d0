/*
 * Native-backed media manager: it keeps the native handle as a private Long, and every query is an
 * external function implemented in native code.
 */
package com.brinorel.streamlabs.mobileapi

class MediaManager(private val handle: Long) : IMediaManager {
    override external fun getAudioOutputDevices(): Result<List<IAudioOutputDevice>>
    override external fun getDefaultAudioOutputDevice(): Result<IAudioOutputDevice>
    override external fun getMicrophoneDevices(): Result<List<IMicrophoneDevice>>

    override external fun isVirtualCameraAvailable(uuid: String): Result<Boolean>
    override external fun getCameraDevices(): Result<List<ICameraDevice>>
    /**
     * Release is a no-op here, so calling using on a MediaManager only runs the block and frees
     * nothing.
     */
    override fun release() {}
}
