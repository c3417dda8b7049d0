/*
 * Sets how span-covered text is painted: a fill style switches the paint to FILL, a stroke style
 * sets STROKE with its width, miter, join and cap. Android passes the TextPaint to updateDrawState
 * before drawing the text; a null paint is left alone.
 */
package unnamed

import android.graphics.Paint
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance

class PaintStyleSpan(
    val style: DrawStyle
) : CharacterStyle(), UpdateAppearance {

    override fun updateDrawState(tp: TextPaint?) {
        tp?.apply {
            when (val drawStyle = this@PaintStyleSpan.style) {
                Fill -> {
                    this.style = Paint.Style.FILL
                }

                is Stroke -> {
                    this.style = Paint.Style.STROKE
                    this.strokeWidth = drawStyle.width
                    this.strokeMiter = drawStyle.miter
                    // Join codes 0, 1, 2 map to miter, round, bevel; any other code falls back to
                    // miter.
                    this.strokeJoin = when (drawStyle.join) {
                        0 -> Paint.Join.MITER
                        1 -> Paint.Join.ROUND
                        2 -> Paint.Join.BEVEL
                        else -> Paint.Join.MITER
                    }

                    // Cap codes likewise: 0 butt, 1 round, 2 square, others butt.
                    this.strokeCap = when (drawStyle.cap) {
                        0 -> Paint.Cap.BUTT
                        1 -> Paint.Cap.ROUND
                        2 -> Paint.Cap.SQUARE
                        else -> Paint.Cap.BUTT
                    }

                    // Any path effect already on the paint is dropped, so strokes draw plain.
                    this.pathEffect = null
                }

                else -> UnreachableBranch.fail()
            }
        }
    }
}
