/*
 * Fits a single line of text to the view's inner box by binary-searching a pixel text size against
 * a private TextPaint that mirrors the view's typeface, colour and alignment. Sizing runs from
 * onMeasure when the measured size changes and from onTextChanged. The result is applied through
 * super.setTextSize, because both public setTextSize overloads are overridden to do nothing. An
 * isResizing flag stops a resize from starting while another is under way.
 */
package com.valvodor.loyalfanscreator.createstory.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.os.Build
import android.text.TextPaint
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatTextView

class EmojiAutoResizeTextView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs, 0) {

    /**
     * Inside apply, textSize and typeface name the paint's own properties; the view's typeface,
     * colour and alignment are copied in by updatePaint, which init calls.
     */
    private val textPaint: TextPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
        textSize = this.textSize
        typeface = this.typeface
        color = currentTextColor
    }

    /**
     * Guards against re-entering resizeText; it is cleared in finally, so an early return or an
     * exception never leaves it set.
     */
    private var isResizing = false
    /**
     * The last spec sizes seen by onMeasure, so an unchanged size skips a resize.
     */
    private var lastWidth = 0
    private var lastHeight = 0

    /**
     * Built-in auto-size is turned off and both font padding and view padding are zeroed, so the
     * search below measures against the whole view.
     */
    init {
        // Disable built-in auto-sizing and font padding
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            setAutoSizeTextTypeWithDefaults(AUTO_SIZE_TEXT_TYPE_NONE)
        } else {
            setAutoSizeTextTypeWithDefaults(AUTO_SIZE_TEXT_TYPE_NONE)
        }
        includeFontPadding = false
        setPadding(0, 0, 0, 0)
        updatePaint()
    }

    /**
     * Alignment becomes CENTER only when the current layout is centred; with no layout yet, or any
     * other alignment, it is LEFT.
     */
    fun updatePaint() {
        textPaint.apply {
            typeface = this@EmojiAutoResizeTextView.typeface
            color = this@EmojiAutoResizeTextView.currentTextColor
            // Ensure the text alignment matches the TextView
            textAlign = when (layout?.alignment) {
                android.text.Layout.Alignment.ALIGN_CENTER -> Paint.Align.CENTER
                else -> Paint.Align.LEFT
            }
        }
    }

    /**
     * Searches sizes from 1 to twice the inner height in 1-pixel steps. A size too wide or too
     * tall lowers max, one that fits raises min and is kept, and one that exactly fills the width
     * or the height ends the search. With an inner height of 100, max starts at 200 and the first
     * probe is 100.5; if its ascent-to-descent height exceeds 100, max drops to 99.5 and the next
     * probe is 50.25. If no probe fits, the size stays 10.
     */
    fun resizeText() {
        if (isResizing || width <= 0 || height <= 0) return

        isResizing = true

        try {
            val availableWidth = width - paddingLeft - paddingRight
            val availableHeight = height - paddingTop - paddingBottom

            // Padding is zeroed in init, but a later setPadding can leave no room; in that case no
            // size is applied.
            if (availableWidth <= 0 || availableHeight <= 0) {
                return
            }

            // Initialize text size
            var textSize = 10f
            textPaint.textSize = textSize
            updatePaint()

            // Binary search for the optimal text size
            var min = 1f
            var max = availableHeight * 2f
            var oldSize = textSize

            while (min <= max) {
                val mid = (min + max) / 2
                textPaint.textSize = mid

                // Get the bounds of the text
                val textWidth = textPaint.measureText(text, 0, text.length)
                val textHeight = textPaint.fontMetrics.descent - textPaint.fontMetrics.ascent

                when {
                    textWidth > availableWidth || textHeight > availableHeight -> {
                        max = mid - 1
                    }
                    textWidth < availableWidth && textHeight < availableHeight -> {
                        oldSize = mid
                        min = mid + 1
                    }
                    else -> {
                        oldSize = mid
                        break
                    }
                }
            }

            // Apply the calculated text size
            super.setTextSize(TypedValue.COMPLEX_UNIT_PX, oldSize)
            // Update our paint with the new size
            textPaint.textSize = oldSize
        } finally {
            isResizing = false
        }
    }

    override fun onDraw(canvas: Canvas) {
        // Ensure our paint is up to date before drawing
        updatePaint()
        super.onDraw(canvas)
    }

    /**
     * this.width and this.height come from the previous layout, so a measure pass before any
     * layout never resizes; lastWidth and lastHeight change only when a resize is attempted.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val height = MeasureSpec.getSize(heightMeasureSpec)

        if ((width != lastWidth || height != lastHeight) && this.width > 0 && this.height > 0) {
            lastWidth = width
            lastHeight = height
            resizeText()
        }
    }

    /**
     * Resizes on every text change; before the first layout the width is 0 and resizeText returns
     * at once.
     */
    override fun onTextChanged(text: CharSequence, start: Int, lengthBefore: Int, lengthAfter: Int) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter)
        resizeText()
    }

    /**
     * Requests a layout on attach so that onMeasure runs again with real dimensions.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        requestLayout()
    }

    // Override all size-related methods to prevent manual size changes
    override fun setTextSize(size: Float) {}
    /**
     * Both overloads ignore their callers; the only size change is resizeText's call to
     * super.setTextSize.
     */
    override fun setTextSize(unit: Int, size: Float) {}
    /**
     * New layout params trigger a fresh measure, which resizes the text if the size changed.
     */
    override fun setLayoutParams(params: android.view.ViewGroup.LayoutParams) {
        super.setLayoutParams(params)
        requestLayout()
    }

    // Override setTextColor to update our paint
    override fun setTextColor(color: Int) {
        // Keeps the private paint's colour in step with the view without waiting for the next
        // updatePaint.
        super.setTextColor(color)
        textPaint.color = color
    }
}
