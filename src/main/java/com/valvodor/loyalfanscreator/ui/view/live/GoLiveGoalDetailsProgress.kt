/*
 * Draws a horizontal gradient bar whose filled width shows how much of a stepped live goal has
 * been reached. The width is recomputed only during measurement, from steps, targetAmount and
 * currentAmount, and is reported through onWidthChanged before onDraw fills it. Changing these
 * plain properties does not itself start a new measure pass.
 */
package com.valvodor.loyalfanscreator.ui.view.live

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.goliveskeleton.model.LiveGoalStep

class GoLiveGoalDetailsProgress(
    context: Context,
    attrs: AttributeSet?,
) : View(context, attrs, 0) {
    var onWidthChanged: ((Float) -> Unit)? = null
    var steps: List<LiveGoalStep>? = null
    var targetAmount = 0
    var currentAmount = 0
    private val gradientColors = context.resources.getIntArray(R.array.go_live_gradient)
    private val fillPaint = Paint()
    private var progressWidth = 0f
    private var viewWidth = 0

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        viewWidth = MeasureSpec.getSize(widthMeasureSpec)
        // The target check comes first, so a target of 0 fills the full width even when the amount
        // is 0.
        progressWidth = when {
            currentAmount >= targetAmount -> viewWidth.toFloat()
            currentAmount == 0 -> 0f
            steps.isNullOrEmpty() -> 0f
            else -> widthForSteps(steps.orEmpty())
        }
        // The gradient runs from the fill's right edge back to x 0, so the first color sits at the
        // leading edge.
        fillPaint.shader =
            LinearGradient(progressWidth, 0f, 0f, 0f, gradientColors, null, Shader.TileMode.CLAMP)
        onWidthChanged?.invoke(progressWidth)
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onDraw(canvas: Canvas) {
        canvas.drawRect(0f, height.toFloat(), progressWidth, 0f, fillPaint)
    }

    private fun widthForSteps(steps: List<LiveGoalStep>): Float {
        var progressWidth = 0f
        val width = viewWidth.toFloat()
        // Each step gets an equal share of the width whatever its price. With width 300, prices
        // 100, 200, 300 and amount 250, the result is 100 for the first step plus 100 × 150/200 =
        // 75, so 175.
        val perStepWidth = width / steps.size

        var tempAmount = currentAmount.toDouble()

        for (i in steps.indices) {
            val stepAmount = steps[i].stepPrice
            if (tempAmount >= stepAmount) {
                progressWidth += perStepWidth
                tempAmount -= stepAmount
            } else {
                // A partial step adds its share scaled by the leftover amount over the step price;
                // a leftover of 0 adds nothing.
                progressWidth += perStepWidth / (stepAmount / tempAmount).toFloat()
                break
            }
        }

        return progressWidth
    }
}
