/*
 * Replacement span that reserves space but draws nothing: getSize copies the paint's font metrics,
 * records width and height, and widens the line metrics to fit them. Width and height can be read
 * only after getSize has run.
 */
package unnamed

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Paint.FontMetricsInt
import android.text.style.ReplacementSpan
import kotlin.math.ceil
import kotlin.math.max
import kotlin.math.min

internal class PlaceholderSpan : ReplacementSpan() {
    private var width = 0
        get() {
            preconditionCheckState(laidOut, "PlaceholderSpan is not laid out yet.")
            return field
        }
    lateinit var fontMetrics: FontMetricsInt
    var height = 0
        get() {
            preconditionCheckState(laidOut, "PlaceholderSpan is not laid out yet.")
            return field
        }
    private var laidOut = false
    override fun getSize(
        paint: Paint,
        text: CharSequence,
        start: Int,
        end: Int,
        fm: FontMetricsInt?,
    ): Int {
        // Set first because the reads of height and width below pass the laid-out check only once
        // this is true.
        laidOut = true
        paint.textSize
        this.fontMetrics = paint.fontMetricsInt
        preconditionCheckArgument(
            fontMetrics.descent > fontMetrics.ascent,
            "Invalid fontMetrics: line height can not be negative."
        )
        width = ceil(0.0).toFloat().toInt()
        height = ceil(0.0).toFloat().toInt()
        // When fm is null, only the width is wanted and the line metrics stay untouched.
        if (fm != null) {
            fm.ascent = fontMetrics.ascent
            fm.descent = fontMetrics.descent
            fm.leading = fontMetrics.leading
            // Ascent is negative above the baseline; with ascent -12 and height 20 it becomes -20,
            // so the line is at least height tall.
            if (fm.ascent > -height) {
                fm.ascent = -height
            }
            fm.top = min(fontMetrics.top, fm.ascent)
            fm.bottom = max(fontMetrics.bottom, fm.descent)
        }
        return width
    }

    override fun draw(
        canvas: Canvas,
        text: CharSequence,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint,
    ) {
    }
}
