/*
 * Turns a function into a frame handler that sees each frame while its buffers are locked.
 */
package com.brinorel.streamlabs.mobileapi

class AudioPreviewHandler(private val fn: (frame: AudioFrame) -> Unit): IAudioFrameHandler {
  override fun onFrame(frame: AudioFrame) {
    // Locks first so fn can read the plane buffers; afterwards the frame is unlocked and released,
    // so fn must not keep it.
    frame.lock()
    fn(frame)
    frame.unlock()
    frame.release()
  }

  /**
   * Error codes are dropped.
   */
  override fun onError(errorCode: Int) {
    // no-op
  }
}
