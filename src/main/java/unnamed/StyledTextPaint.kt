package unnamed

import android.graphics.Paint
import android.graphics.Shader
import android.text.TextPaint

/**
 * A [TextPaint] that remembers the decoration, shadow, draw style, blend mode, color and brush it
 * last applied, so that unchanged values are not applied again. At any time either one shader or
 * one solid color is applied to the paint.
 */
class StyledTextPaint(flags: Int) : TextPaint(flags) {
    var backingPaint: PaintWrapper? = null
    var textDecoration: TextDecoration? = null
    var currentBlendMode: Int = 0
    var shadow: Shadow? = null
    var solidColor: Color? = null
    var brush: Brush? = null
    var shaderState: State<Shader?>? = null
    var brushSize: Size? = null
    var drawStyle: DrawStyle? = null

    /**
     * The wrapper is created on first use and reused afterwards.
     */
    fun paint(): PaintWrapper {
        val current = backingPaint
        if (current != null) {
            return current
        }
        return PaintWrapper(this).also { backingPaint = it }
    }

    fun applyBlendMode(blendMode: Int) {
        // currentBlendMode starts at 0, so a first request for 0 is skipped.
        if (blendMode == currentBlendMode) {
            return
        }
        paint().setBlendMode(blendMode)
        currentBlendMode = blendMode
    }

    fun applyBrush(brush: Brush?, size: Size, alpha: Float) {
        // A null brush clears the shader together with the remembered brush and size.
        if (brush == null) {
            shaderState = null
            this.brush = null
            brushSize = null
            setShader(null)
            return
        }
        if (brush is SolidColor) {
            // The brush's alpha is folded into the solid color.
            applyColor(brush.value.modulate(alpha))
            return
        }
        if (brush is ShaderBrush) {
            // The shader is only recreated for a new brush or size, and never for an unspecified size
            if ((this.brush != brush || brushSize != size) && size != Size.Unspecified) {
                this.brush = brush
                brushSize = size
                // The shader is computed when the state is read. With no earlier shader and an
                // unspecified size, shaderState stays null and the shader is cleared.
                shaderState = derivedStateOf { brush.createShader(size) }
            }
            paint().setShader(shaderState?.value)
            // Forgetting the color means a later request for the same color is applied again.
            solidColor = null
            applyAlpha(alpha)
            return
        }
        // Brush types other than SolidColor and ShaderBrush throw.
        throw NoWhenBranchMatchedException()
    }

    fun applyColor(color: Color) {
        // Unspecified colors are ignored. Setting a color drops any shader so only one source is
        // active.
        if (solidColor != color && color != Color.Unspecified) {
            solidColor = color
            setColor(color.toArgb())
            shaderState = null
            brush = null
            brushSize = null
            setShader(null)
        }
    }

    fun applyDrawStyle(drawStyle: DrawStyle?) {
        if (drawStyle != null && this.drawStyle != drawStyle) {
            this.drawStyle = drawStyle
            // Stroke width, join and cap are left as they were.
            if (drawStyle == Fill) {
                setStyle(Paint.Style.FILL)
                return
            }
            if (drawStyle is Stroke) {
                // 1 selects the stroke painting style
                paint().setPaintingStyle(1)
                paint().setStrokeWidth(drawStyle.width)
                paint().nativePaint.setStrokeMiter(drawStyle.miter)
                paint().setStrokeJoin(drawStyle.join)
                paint().setStrokeCap(drawStyle.cap)
                paint().setPathEffect(drawStyle.pathEffect)
                return
            }
            throw NoWhenBranchMatchedException()
        }
    }

    fun applyShadow(shadow: Shadow?) {
        if (shadow != null && this.shadow != shadow) {
            this.shadow = shadow
            if (shadow == Shadow.None) {
                clearShadowLayer()
                return
            }
            val blurRadius = shadow.blurRadius
            // A zero radius would remove the shadow layer, so the smallest positive radius is used
            setShadowLayer(
                if (blurRadius == 0f) Float.MIN_VALUE else blurRadius,
                shadow.offset.x,
                shadow.offset.y,
                shadow.color.toArgb()
            )
        }
    }

    fun applyTextDecoration(textDecoration: TextDecoration?) {
        if (textDecoration != null && this.textDecoration != textDecoration) {
            this.textDecoration = textDecoration
            val mask = textDecoration.mask
            // Bit 1 marks underline, bit 2 strike-through
            isUnderlineText = (mask or 1) == mask
            // For example, mask 3 sets both flags and mask 2 only strike-through.
            isStrikeThruText = (mask or 2) == mask
        }
    }
}
