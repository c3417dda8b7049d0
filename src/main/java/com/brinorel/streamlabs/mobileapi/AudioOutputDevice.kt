/*
 * Bridges an audio output device to native code. Route and focus callbacks, open and close, frame
 * playback, echo cancellation and handle release all run natively, and open returns an NGSError or
 * null.
 */
package com.brinorel.streamlabs.mobileapi

import com.brinorel.streamlabs.mobileapi.error.NGSError

class AudioOutputDevice(handle: Long): NGSHandle(handle), IAudioOutputDevice {
    override external fun audioRouteChanged(inputId: Int, outputId: Int)
    override external fun audioFocusLost()
    override external fun audioFocusGained()
    override external fun open(): NGSError?
    override external fun play(frame: AudioFrame)
    override external fun close()
    override external fun release()
    override external fun enableAec(activate: Boolean)
}
