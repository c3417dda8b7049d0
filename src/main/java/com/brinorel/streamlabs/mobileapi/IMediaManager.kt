/*
 * Contract for listing audio outputs, microphones and cameras, and for checking a virtual camera
 * by uuid; each query returns a Result.
 */
package com.brinorel.streamlabs.mobileapi

interface IMediaManager : INativeHandle {
    fun getAudioOutputDevices(): Result<List<IAudioOutputDevice>>
    fun getDefaultAudioOutputDevice(): Result<IAudioOutputDevice>
    fun getMicrophoneDevices(): Result<List<IMicrophoneDevice>>

    fun isVirtualCameraAvailable(uuid: String): Result<Boolean>

    fun getCameraDevices(): Result<List<ICameraDevice>>
}
