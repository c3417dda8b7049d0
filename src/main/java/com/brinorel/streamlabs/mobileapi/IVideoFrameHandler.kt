/*
 * Sink for video frames, with failures reported as integer error codes.
 */
package com.brinorel.streamlabs.mobileapi

interface IVideoFrameHandler {
    fun onFrame(frame: VideoFrame)
    fun onError(errorCode: Int)
}
