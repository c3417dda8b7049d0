/*
 * Audio output device contract; calling enableAec with no argument passes true, and open returns a
 * nullable NGSError.
 */
package com.brinorel.streamlabs.mobileapi

import com.brinorel.streamlabs.mobileapi.error.NGSError

interface IAudioOutputDevice: INativeHandle, AudioDeviceChangeListener {
    fun enableAec (activate : Boolean = true)
    fun play(frame: AudioFrame)
    fun open(): NGSError?
    fun close()
}
