/*
 * Passes zero to NGSHandle and leaves sending frames and release to native code.
 */
package com.brinorel.streamlabs.mobileapi

abstract class ExternalAudioFrameProcessor: NGSHandle(0L), IAudioFrameHandler {
    external fun send(audioFrame: AudioFrame)
    external override fun release()
}
