package com.brinorel.streamlabs.mobileapi

import android.app.Application
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.SegmentationMask
import java.nio.ByteBuffer
import java.util.concurrent.LinkedBlockingQueue

/**
 * The segmenter that feeds the broadcaster's background blur: frames go through the segmentation
 * model on its own looper thread, and each mask comes back with the frame's rotation.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SegmenterTest {
    private val results = LinkedBlockingQueue<Triple<Int, Int, Int>>()
    private val listener = object : SegmentationListener {
        override fun onSegmentationAvailable(mask: SegmentationMask, rotationDegrees: Int) {
            results += Triple(mask.width, mask.height, rotationDegrees)
        }
    }

    private fun nv21(width: Int, height: Int) = ByteBuffer.allocateDirect(width * height * 3 / 2)

    /**
     * Sends the frame until a mask comes back: frames are dropped until the looper thread is up
     * and while another one is in flight.
     */
    private fun segmentUntilResult(segmenter: Segmenter, width: Int, height: Int, rotation: Int): Triple<Int, Int, Int>? {
        repeat(100) {
            segmenter.segmentFrame(nv21(width, height), width, height, rotation)
            Thread.sleep(50)
            // Task results are delivered on the main looper.
            shadowOf(Looper.getMainLooper()).idle()
            results.poll()?.let { return it }
        }
        return null
    }

    @Test
    fun masksComeBackForFramesOfAtLeast32PixelsOnly() {
        val segmenter = Segmenter(listener)
        assertEquals(Triple(64, 48, 90), segmentUntilResult(segmenter, 64, 48, 90))

        // A frame under 32 pixels fails without a mask, and the next frame is segmented again.
        segmenter.segmentFrame(nv21(16, 16), 16, 16, 0)
        assertEquals(Triple(32, 32, 180), segmentUntilResult(segmenter, 32, 32, 180))
        segmenter.close()
    }
}
