/*
 * Draws a thermometer-shaped vertical fill: a gradient is masked by the alpha of a thermometer
 * image and revealed from the bottom up to a height computed from the goal steps. The constructor
 * turns the drawable into the mask bitmap and builds the shaders. setProgress recomputes the
 * height, rebuilds the gradient to span only the filled part and requests a redraw. All drawing
 * uses the mask bitmap's pixel coordinates, not the view's measured size.
 */
package com.valvodor.loyalfanscreator.ui.view.live

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.ComposeShader
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.VectorDrawable
import android.util.AttributeSet
import android.view.View
import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.goliveskeleton.model.LiveGoalStep
import androidx.core.content.ContextCompat
import unnamed.AppLogger

class GoLiveGoalProgressView(
    context: Context,
    attrs: AttributeSet?,
) : View(context, attrs, 0) {
    private val paint = Paint()
    private val gradientColors = context.resources.getIntArray(R.array.go_live_gradient)
    /**
     * Set only if the constructor produced a bitmap; setProgress and onDraw read it, so they throw
     * if it was never set.
     */
    private lateinit var maskBitmap: Bitmap
    private var gradientTop = 0f
    private lateinit var gradientShader: LinearGradient
    private lateinit var maskShader: BitmapShader

    private var progressHeight: Float = 0f

    init {
        // The thermometer drawable serves as the mask for the gradient
        val drawable = ContextCompat.getDrawable(context, R.drawable.thermometer__2)
        // A vector drawable is rendered into a bitmap 6 px wider and 4 px taller than its
        // intrinsic size, with bounds from (4, 6) to the corner, so it is drawn 2 px wider and 2
        // px shorter. Any other drawable type is logged and raises IllegalStateException.
        val bitmap: Bitmap? = when (drawable) {
            is BitmapDrawable -> BitmapFactory.decodeResource(
                context.resources,
                R.drawable.thermometer__2
            )
            is VectorDrawable -> {
                Bitmap.createBitmap(
                    drawable.intrinsicWidth + 6,
                    drawable.intrinsicHeight + 4,
                    Bitmap.Config.ARGB_8888
                ).apply {
                    val canvas = Canvas(this)
                    drawable.setBounds(0 + 4, 0 + 6, canvas.width, canvas.height)
                    drawable.draw(canvas)
                }
            }
            else -> {
                AppLogger.instance.error("unsupported drawable type")
                error("unsupported drawable type")
            }
        }
        if (bitmap != null) {
            maskBitmap = bitmap
            // The top 20% of the mask is left out of the initial gradient; a 200 px mask starts it
            // at 40.
            gradientTop = (maskBitmap.height * 0.2).toFloat()
            gradientShader = LinearGradient(
                0f,
                gradientTop,
                0f,
                maskBitmap.height.toFloat(),
                gradientColors,
                null,
                Shader.TileMode.CLAMP
            )
            maskShader = BitmapShader(
                maskBitmap,
                Shader.TileMode.CLAMP,
                Shader.TileMode.CLAMP
            )
            // DST_IN keeps the gradient only where the mask is opaque, scaled by the mask's alpha,
            // so color shows only inside the thermometer shape.
            paint.shader = ComposeShader(gradientShader, maskShader, PorterDuff.Mode.DST_IN)
        }
    }

    fun setProgress(steps: List<LiveGoalStep>?, currentAmount: Int, targetAmount: Int) {
        // Reaching the target fills the whole mask height, including the top 20% that the step
        // layout never reaches. A zero amount or missing steps leaves it empty.
        val height = when{
            currentAmount >= targetAmount -> maskBitmap.height.toFloat()
            currentAmount == 0 -> 0f
            steps.isNullOrEmpty() -> 0f
            else -> heightForSteps(steps, currentAmount)
        }

        progressHeight = height
        // Rebuilt so the gradient's full color range spans only the filled part, from its top edge
        // down to the bottom.
        gradientShader = LinearGradient(
            0f,
            maskBitmap.height - progressHeight,
            0f,
            maskBitmap.height.toFloat(),
            gradientColors,
            null,
            Shader.TileMode.CLAMP
        )
        val colorFilterShader = ComposeShader(gradientShader, maskShader, PorterDuff.Mode.DST_IN)
        paint.shader = colorFilterShader
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        // Fills from the mask's bottom edge up by progressHeight across the full mask width; the
        // paint's mask clips it to the thermometer shape.
        canvas.drawRect(
            0f,
            maskBitmap.height.toFloat(),
            maskBitmap.width.toFloat(),
            maskBitmap.height - progressHeight,
            paint
        )
    }

    private fun heightForSteps(steps: List<LiveGoalStep>, currentAmount: Int): Float {
        var progressHeight = 0f
        // Steps share the lower 80% of the mask equally. A 200 px mask with 4 steps gives 40 each,
        // and amount 150 with prices of 100 each yields 40 + 40 × 50/100 = 60.
        val height = maskBitmap.height - gradientTop
        val perStepHeight = height / steps.size

        var tempAmount = currentAmount.toDouble()

        for (i in steps.indices) {
            val stepAmount = steps[i].stepPrice
            if (tempAmount >= stepAmount) {
                progressHeight += perStepHeight
                tempAmount -= stepAmount
            } else {
                progressHeight += perStepHeight / (stepAmount / tempAmount).toFloat()
                break
            }
        }

        return progressHeight
    }
}
