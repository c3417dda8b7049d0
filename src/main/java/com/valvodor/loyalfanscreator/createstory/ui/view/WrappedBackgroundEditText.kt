/*
 * Draws a rounded rectangle behind the text of this EditText, or behind the hint when the text is
 * empty. Each rectangle is painted with backgroundPaint before super.onDraw, so the glyphs render
 * on top of it. Its horizontal position follows the view's horizontal gravity.
 * setInternalBackgroundColor, onTextChanged and onSelectionChanged each call invalidate, so onDraw
 * recomputes the rectangles for the current text and color.
 */
package com.valvodor.loyalfanscreator.createstory.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import androidx.appcompat.widget.AppCompatEditText
import com.valvodor.loyalfanscreator.R
import androidx.core.content.ContextCompat

/**
 * A custom EditText that draws a rounded background around each
 * individual line of text.
 *
 * When the text is empty and a hint exists, the background is drawn
 * around the hint text instead.
 */
class WrappedBackgroundEditText(
    context: Context,
    attrs: AttributeSet?,
) : AppCompatEditText(context, attrs, android.R.attr.editTextStyle) {

    /**
     * Starts with the transparent color resource, so no visible background appears until
     * setInternalBackgroundColor supplies another color.
     */
    private val backgroundPaint = Paint().apply {
        color = ContextCompat.getColor(context, R.color.transparent)
        isAntiAlias = true
    }

    // Corner radius of each line's background
    private val cornerRadius = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        6f,
        resources.displayMetrics,
    )

    // Padding inside each line's background
    private val horizontalPadding = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        8f,
        resources.displayMetrics,
    )

    /** Small horizontal inset keeping the background slightly off text edges. */
    private val edgeInset = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        4f,
        resources.displayMetrics,
    )

    var lastText: String? = null

    val internalBackgroundColor: Int
        get() = backgroundPaint.color

    fun setInternalBackgroundColor(value: Int) {
        backgroundPaint.color = value
        // Requests a redraw so the new color shows right away instead of at the next unrelated
        // draw.
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val currentText = text?.toString()
        if (currentText != lastText) {
            lastText = currentText
        }

        // Without a layout there are no line positions to measure, so only the default drawing
        // runs.
        val layout = layout ?: run {
            super.onDraw(canvas)
            return
        }

        val editableText = text

        val hintText = hint

        // If text is blank but hint exists, draw background around the hint instead
        if (editableText.isNullOrEmpty() && !hintText.isNullOrEmpty()) {
            val hintString = hint.toString()
            val hintBounds = Rect()
            val paint = this.paint ?: run {
                super.onDraw(canvas)
                return
            }
            paint.getTextBounds(hintString, 0, hintString.length, hintBounds)

            val availableWidth = width - paddingLeft - paddingRight
            // The measured hint width is capped at the width inside the paddings, so a long hint
            // cannot push the rectangle past the view.
            val textWidth = if (hintBounds.width() > availableWidth) {
                availableWidth
            } else {
                hintBounds.width()
            }

            val top = paddingTop.toFloat()
            // The full layout height is used as the rectangle height, so the hint background spans
            // the layout's height rather than the glyph height.
            val lineHeight = layout.height.toFloat()

            // For example, with a 100px hint, 8dp padding and a 4dp inset at density 2, the width
            // is 100 + 32 + 16 = 148px, then capped at the available width.
            val hintRoundedWidth = textWidth + horizontalPadding * 2f + edgeInset * 2f
            val maxCanvasWidth = availableWidth.toFloat()
            val drawWidth = if (hintRoundedWidth > maxCanvasWidth) maxCanvasWidth else hintRoundedWidth

            // Centered gravity centers on the full view width and ignores padding. Right gravity
            // sits inside paddingRight and the inset. Every other horizontal gravity aligns to
            // paddingLeft plus the inset.
            val left: Float = when {
                (gravity and Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.CENTER_HORIZONTAL -> {
                    (width - drawWidth) / 2f
                }
                (gravity and Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.RIGHT -> {
                    width - drawWidth - paddingRight - edgeInset
                }
                else -> {
                    paddingLeft + edgeInset
                }
            }

            canvas.drawRoundRect(
                left,
                top,
                left + drawWidth,
                top + lineHeight,
                cornerRadius,
                cornerRadius,
                backgroundPaint,
            )

            // The hint is drawn after the rectangle so it appears on top of it.
            super.onDraw(canvas)
            return
        }

        val lineCount = layout.lineCount

        for (i in 0 until lineCount) {
            val lineStart = layout.getLineStart(i)
            val lineEnd = layout.getLineEnd(i)

            // The line's text is taken from the layout's start and end offsets and then measured
            // with the view's paint.
            val lineText = text?.subSequence(lineStart, lineEnd) ?: continue

            // Measure the width of the text on this line
            val lineBounds = Rect()
            // If the paint is missing, the loop stops and no further line backgrounds are drawn,
            // but super.onDraw still runs.
            val textPaint = paint ?: break
            textPaint.getTextBounds(lineText.toString(), 0, lineText.length, lineBounds)

            // Available drawable width (inside padding and edge insets)
            val availableWidth = (width - paddingLeft - paddingRight) - (edgeInset * 2f)
            // The limit is truncated to Int before the comparison, so fractional pixels of
            // available width are dropped.
            val lineWidth = if (lineBounds.width() > availableWidth.toInt()) {
                availableWidth.toInt()
            } else {
                lineBounds.width()
            }

            // Layout coordinates do not include the view's padding, so paddingTop is added to
            // place the rectangle over the drawn line.
            val lineTop = layout.getLineTop(i).toFloat() + paddingTop
            val lineBottom = layout.getLineBottom(i).toFloat() + paddingTop
            val lineHeight = lineBottom - lineTop

            val fontMetrics = textPaint.fontMetrics
            val textHeight = fontMetrics.descent - fontMetrics.ascent

            // Shrink the background vertically so it's only slightly
            // taller than the ascent-to-descent glyph height.
            val verticalPad = horizontalPadding / 2f
            // For example, ascent -28 and descent 8 give a textHeight of 36. With a 16px
            // horizontalPadding, verticalPad is 8 and bgHeight is 52.
            val bgHeight = textHeight + verticalPad * 2f
            // This centers the glyph box within the line. With lineTop 10, lineHeight 40 and
            // textHeight 36, it gives 12, so the rectangle spans from 4 to 56.
            val verticalCenter = lineTop + (lineHeight - textHeight) / 2f
            val rectTop = verticalCenter - verticalPad
            val rectBottom = rectTop + bgHeight

            val rectWidth = lineWidth + horizontalPadding * 2f
            // The padded width is capped at the available width, so a very long line still keeps
            // its rectangle inside the edge insets.
            val clampedWidth = if (rectWidth > availableWidth) availableWidth else rectWidth

            val rectLeft = when {
                (gravity and Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.CENTER_HORIZONTAL -> {
                    (width - clampedWidth) / 2f
                }
                (gravity and Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.RIGHT -> {
                    width - clampedWidth - paddingRight - edgeInset
                }
                else -> {
                    paddingLeft.toFloat() + edgeInset
                }
            }

            val rectRight = rectLeft + clampedWidth

            canvas.drawRoundRect(
                rectLeft,
                rectTop,
                rectRight,
                rectBottom,
                cornerRadius,
                cornerRadius,
                backgroundPaint,
            )
        }

        // The text is drawn last so it stays above every line's rectangle.
        super.onDraw(canvas)
    }

    override fun onSelectionChanged(selStart: Int, selEnd: Int) {
        super.onSelectionChanged(selStart, selEnd)
        // Redraws after selection changes so the backgrounds stay in step with the current text.
        invalidate()
    }

    override fun onTextChanged(
        text: CharSequence?,
        start: Int,
        lengthBefore: Int,
        lengthAfter: Int,
    ) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter)
        // The line breaks can change with each edit, so the backgrounds are recomputed on the next
        // draw.
        invalidate()
    }
}
