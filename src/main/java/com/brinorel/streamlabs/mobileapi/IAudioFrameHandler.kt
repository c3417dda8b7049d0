/*
 * Callback contract that receives audio frames or an integer error code.
 */
package com.brinorel.streamlabs.mobileapi

interface IAudioFrameHandler {
    fun onFrame(frame: AudioFrame)
    fun onError(errorCode : Int)
}
