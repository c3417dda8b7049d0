/*
 * Wraps a native audio frame handle. Its properties and per-plane buffers come from native code,
 * and the Kotlin helpers derive the plane count, the total size and a contiguous copy from them.
 * make builds a frame from a buffer and returns a Result. Plane buffers are read between lock and
 * unlock, which is how AudioPreviewHandler handles them around its callback.
 */
package com.brinorel.streamlabs.mobileapi

import java.nio.ByteBuffer

class AudioFrame internal constructor(handle: Long) : NGSHandle(handle) {
  companion object {
    @JvmStatic
    external fun make(buffer: ByteBuffer, sampleRate: Int, sampleCount: Int, layout: AudioChannelLayout, format: AudioFormat): Result<AudioFrame>
  }

  // ******* Property getters *******
  external fun getTimestamp(): Long
  external fun getSampleRate(): Int
  external fun getNumberOfSamples(): Int
  external fun getNumberOfChannels(): Int
  external fun getChannelLayout(): AudioChannelLayout
  external fun getFormat(): AudioFormat
  external fun getPlaneLineWidth(planeId: Int): Int
  external fun isMuted(): Boolean

  // ******* Buffer handling *******
  external fun lock()
  external fun unlock()
  external fun getPlaneBuffer(planeId: Int): ByteBuffer

  // ******* End buffer handling *******

  override external fun release()

  // ******* Utility methods that derive properties from existing ones *******

  fun getNumberOfPlanes(): Int {
    // TODO depends on format
    // One plane per channel, so a stereo frame gives 2 planes.
    return getNumberOfChannels()
  }

  /**
   * Sums each plane's line width, so a stereo frame with two 1024-byte planes gives 2048;
   * copyBuffers uses this total to size its buffer.
   */
  fun getTotalSizeInBytes(): Int {
    val planes = getNumberOfPlanes()
    var totalSize = 0
    for (i in 0 until planes) {
      totalSize += getPlaneLineWidth(i)
    }
    return totalSize
  }

  fun copyBuffers(): ByteBuffer {
    // The direct buffer holds exactly the summed width, so a plane with more remaining bytes than
    // counted makes put throw BufferOverflowException.
    val buffer = ByteBuffer.allocateDirect(getTotalSizeInBytes())
    val planes = getNumberOfPlanes()
    for (i in 0 until planes) {
      val plane = getPlaneBuffer(i)
      // Appends the plane's remaining bytes after the earlier planes, so the planes end up back to
      // back in index order.
      buffer.put(plane)
    }
    // Sets the limit to the bytes written and the position to zero so the caller reads from the
    // start; without it the buffer would look empty.
    buffer.flip()
    return buffer
  }
}
