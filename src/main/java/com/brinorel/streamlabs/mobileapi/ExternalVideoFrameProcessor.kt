/*
 * Passes zero to NGSHandle and leaves sending frames and release to native code.
 */
package com.brinorel.streamlabs.mobileapi

abstract class ExternalVideoFrameProcessor: NGSHandle(0L), IVideoFrameHandler {
    external fun send(frame: VideoFrame)
    external override fun release()
}
