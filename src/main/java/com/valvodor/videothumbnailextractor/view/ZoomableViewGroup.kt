package com.valvodor.videothumbnailextractor.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.widget.FrameLayout

/**
 * Holds the video and lets the user pinch to zoom it and drag it under the crop window.
 * [maxX] and [maxY] are the point of the content, in unzoomed content pixels, shown at this
 * group's top-left corner; [currentZoom] runs from 1 to [MAX_ZOOM].
 */
class ZoomableViewGroup @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    var currentZoom = 1f
        private set
    var maxX = 0f
        private set
    var maxY = 0f
        private set

    private var contentWidth = 0
    private var contentHeight = 0
    private var lastX = 0f
    private var lastY = 0f

    private val scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            val zoom = (currentZoom * detector.scaleFactor).coerceIn(1f, MAX_ZOOM)
            // The content point under the focus stays under it.
            maxX += detector.focusX / currentZoom - detector.focusX / zoom
            maxY += detector.focusY / currentZoom - detector.focusY / zoom
            currentZoom = zoom
            applyTransform()
            return true
        }
    })

    /** The size the video is laid out at; zoom and pan start over. */
    fun setContentSize(width: Int, height: Int) {
        contentWidth = width
        contentHeight = height
        currentZoom = 1f
        maxX = 0f
        maxY = 0f
        applyTransform()
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean = true

    override fun onTouchEvent(event: MotionEvent): Boolean {
        scaleDetector.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_POINTER_DOWN, MotionEvent.ACTION_POINTER_UP -> {
                val index = if (event.actionMasked == MotionEvent.ACTION_POINTER_UP && event.actionIndex == 0) 1 else 0
                lastX = event.getX(index)
                lastY = event.getY(index)
            }
            MotionEvent.ACTION_MOVE -> if (!scaleDetector.isInProgress) {
                maxX -= (event.getX(0) - lastX) / currentZoom
                maxY -= (event.getY(0) - lastY) / currentZoom
                lastX = event.getX(0)
                lastY = event.getY(0)
                applyTransform()
            }
        }
        return true
    }

    private fun applyTransform() {
        val width = if (contentWidth > 0) contentWidth else width
        val height = if (contentHeight > 0) contentHeight else this.height
        // The shown part never leaves the content.
        maxX = maxX.coerceIn(0f, (width - width / currentZoom).coerceAtLeast(0f))
        maxY = maxY.coerceIn(0f, (height - height / currentZoom).coerceAtLeast(0f))
        for (i in 0 until childCount) {
            getChildAt(i).apply {
                pivotX = 0f
                pivotY = 0f
                scaleX = currentZoom
                scaleY = currentZoom
                translationX = -maxX * currentZoom
                translationY = -maxY * currentZoom
            }
        }
    }

    companion object {
        const val MAX_ZOOM = 4f
    }
}
