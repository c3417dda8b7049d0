/*
 * Wraps a native frame handle with per-plane sizes and buffers, and a crop region converted
 * between Roi and IntArray.
 */
package com.brinorel.streamlabs.mobileapi

import java.nio.ByteBuffer

class VideoFrame(handle: Long) : NGSHandle(handle) {

    fun isValid(): Boolean {
        // A zero handle means the frame is not valid.
        return handle != 0L
    }

    val width: Int external get

    /**
     * Height is the height of plane 0, read through the native per-plane getter.
     */
    val height: Int get() {
        return getPlaneHeight(0)
    }

    override external fun release()

    var crop: Roi
        get() = Roi.fromIntArray(extGetCrop())
        set(crop) {
            extSetCrop(Roi.toIntArray(crop))
        }

    private external fun extGetCrop(): IntArray

    private external fun extSetCrop(crop: IntArray)

    external fun getPlaneLineWidth(planeId: Int): Int

    external fun getPlaneHeight(planeId: Int): Int

    external fun getBytesPerPixel(planeId: Int): Int

    external fun getPlaneBuffer(planeId: Int): ByteBuffer
    external fun lock()
    external fun unlock()
}
