/*
 * Draws a vertical slider: a rounded track centred horizontally, a fill rising from the bottom in
 * proportion to progress between minProgress and maxProgress, and a circular thumb at the top of
 * that fill. Its values come from styled attributes at construction. A touch that lands within the
 * thumb's last-drawn bounds starts a drag. Each down or move then maps the finger's y to progress,
 * with the top giving max and the bottom giving min, and tells the listener. onDraw records the
 * bounds the next ACTION_DOWN tests, so a drag can start only after a draw.
 */
package com.valvodor.loyalfanscreator.createstory.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.valvodor.loyalfanscreator.R
import unnamed.OnProgressChangeListener
import unnamed.StyleableAttrs

class StoryTextSizeSlider(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    /**
     * Default 50; init overwrites it from the attribute, whose fallback is this same 50.
     */
    private var currentProgress: Int = 50
    var progress: Int
        get() = currentProgress
        set(value) {
            // Every assignment, drags included, is kept within the current bounds and then
            // triggers a redraw.
            currentProgress = value.coerceIn(minProgress, maxProgress)
            invalidate()
        }
    /**
     * The range ends; min and max are read after the current value, so init clamps that value
     * again once both are known.
     */
    private var maxProgress: Int = 100
    private var minProgress: Int = 0
    /**
     * Sets both the view's width and how far the track is inset from the top and bottom edges.
     */
    private var thumbRadius: Float = 0f
    private var trackWidth: Float = 0f
    private var trackColor: Int = Color.GRAY
    private var progressColor: Int = Color.BLUE
    private var thumbColor: Int = Color.BLUE

    private val paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
    }
    /**
     * A square around the thumb as last drawn; a down event inside it starts a drag.
     */
    private val thumbBounds = RectF()
    /**
     * Set only by a down on the thumb and cleared on up and cancel; moves are ignored while it is
     * false.
     */
    private var dragging = false
    private var progressListener: OnProgressChangeListener? = null

    init {
        // Attributes are read from StyleableAttrs.attrs. The array is recycled in finally
        // even if a read throws.
        val typedArray = context.theme.obtainStyledAttributes(attrs, StyleableAttrs.attrs, 0, 0)
        try {
            // Written straight to the field, then brought within the bounds once max and min
            // have been read after it.
            currentProgress = typedArray.getInt(R.styleable.StoryTextSizeSlider_sliderCurrent, currentProgress)
            maxProgress = typedArray.getInt(R.styleable.StoryTextSizeSlider_sliderBoundMax, 100)
            minProgress = typedArray.getInt(R.styleable.StoryTextSizeSlider_sliderFloor, minProgress)
            currentProgress = currentProgress.coerceIn(minProgress, maxProgress)
            thumbRadius = typedArray.getDimension(R.styleable.StoryTextSizeSlider_sliderThumbRadius, 20f)
            trackWidth = typedArray.getDimension(R.styleable.StoryTextSizeSlider_sliderTrackWidth, 8f)
            trackColor = typedArray.getColor(R.styleable.StoryTextSizeSlider_sliderTrackColor, Color.GRAY)
            progressColor = typedArray.getColor(R.styleable.StoryTextSizeSlider_sliderProgressColor, Color.BLUE)
            thumbColor = typedArray.getColor(R.styleable.StoryTextSizeSlider_sliderThumbColor, Color.BLUE)
        } finally {
            typedArray.recycle()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Width is the horizontal padding plus the thumb diameter, whatever the spec asks: with no
        // padding and the default 20-pixel radius that is 40. Height is taken from the spec's
        // size.
        setMeasuredDimension(((paddingLeft + paddingRight) + thumbRadius * 2).toInt(), MeasureSpec.getSize(heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // The track runs between the top and bottom thumb centres, so the thumb never leaves the
        // view.
        val centerX = width / 2f
        val topY = paddingTop + thumbRadius
        val bottomY = height - paddingBottom - thumbRadius
        val trackTop = topY
        val trackBottom = bottomY

        // Track
        paint.color = trackColor
        canvas.drawRoundRect(
            centerX - trackWidth / 2f,
            trackTop,
            centerX + trackWidth / 2f,
            trackBottom,
            trackWidth / 2f,
            trackWidth / 2f,
            paint
        )

        // Progress
        val normalizedProgress = (progress - minProgress).toFloat() / (maxProgress - minProgress).toFloat()
        // With min 0, max 100, progress 50 and a track from 20 to 220, the fill is 100 px tall and
        // runs from 120 to 220.
        val progressHeight = normalizedProgress * (trackBottom - trackTop)
        paint.color = progressColor
        canvas.drawRoundRect(
            centerX - trackWidth / 2f,
            trackBottom - progressHeight,
            centerX + trackWidth / 2f,
            trackBottom,
            trackWidth / 2f,
            trackWidth / 2f,
            paint
        )

        // Thumb
        val thumbY = trackBottom - progressHeight
        // Stored here for onTouchEvent; the thumb centre sits at the top of the fill, which is 120
        // in the example above.
        thumbBounds.set(
            centerX - thumbRadius,
            thumbY - thumbRadius,
            centerX + thumbRadius,
            thumbY + thumbRadius
        )
        paint.color = thumbColor
        canvas.drawCircle(centerX, thumbY, thumbRadius, paint)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // Asked on every down, so the parent does not intercept this gesture; a down that
                // misses the thumb falls through to View.onTouchEvent.
                parent?.requestDisallowInterceptTouchEvent(true)
                if (thumbBounds.contains(event.x, event.y)) {
                    dragging = true
                    updateProgressFromY(event.y)
                    return true
                }
            }
            MotionEvent.ACTION_MOVE -> {
                if (dragging) {
                    updateProgressFromY(event.y)
                    return true
                }
            }
            // Up and cancel end any drag and are always consumed.
            MotionEvent.ACTION_UP -> {
                dragging = false
                return true
            }
            MotionEvent.ACTION_CANCEL -> {
                dragging = false
                return true
            }
        }
        return super.onTouchEvent(event)
    }

    /**
     * Maps y to progress with the top at max. With the track from 20 to 220, y 70 gives 0.25, and
     * for a range of 0 to 100 progress is 100 - 25 = 75. A y outside the track is clamped first,
     * and the product is truncated toward zero.
     */
    fun updateProgressFromY(y: Float) {
        val totalHeight = height.toFloat()
        val trackTop = paddingTop + thumbRadius
        val trackBottom = totalHeight - paddingBottom - thumbRadius
        val constrainedY = y.coerceIn(trackTop, trackBottom)
        val normalizedY = (constrainedY - trackTop) / (trackBottom - trackTop)
        progress = maxProgress - (normalizedY * (maxProgress - minProgress)).toInt()
        // Read into a local so the null check and the call use the same listener.
        val listener = progressListener
        if (listener != null) {
            // Apply the new size to the story text of the owning screen
            listener.onProgressChanged(progress)
        }
    }

    /**
     * Replaces any previous listener; only one is kept.
     */
    fun setOnProgressChangeListener(listener: OnProgressChangeListener) {
        progressListener = listener
    }
}
