package unnamed

import android.graphics.Shader

/**
 * Base class for brushes whose shader is created for the size being drawn
 */
abstract class ShaderPainter : Brush() {
    var cachedShader: MultiHandler? = null
    /**
     * The initial value matches the one restored for an unspecified size, so a fresh brush and a
     * reset one compare alike.
     */
    var cachedSize: Long = 9205357640488583168L

    abstract fun createShader(size: Long): Shader

    final override fun applyToPaint(alpha: Float, size: Long, paint: PaintStyle) {
        val intr = paint.paint
        // By default assume we can reuse the same brush
        var shader = cachedShader


        // Check if the existing shader can be used
        if (shader == null || !SizeUtils.sizeEquals(cachedSize, size)) {

            // If the size is unspecified, then we shouldn't keep a reference to the previous
            // size nor the previous shader around
            if (SizeUtils.isUnspecified(size)) {
                shader = null
                cachedShader = shader
                cachedSize = 9205357640488583168L
            } else {

                shader = cachedShader
                if (shader == null) {
                    // The wrapper is created once and reused; only its target shader is replaced
                    // when the size changes.
                    shader = MultiHandler(12)
                    cachedShader = shader
                }

                shader.target = createShader(size)

                // Keep a reference to the size to detect when to invalidate the cache
                cachedSize = size
            }
        }

        val currentColor=ColorConverter.fromArgb(intr.color)

        val targetColor= ColorUtils.defaultColor

        // The color is written only when it differs, to avoid redundant paint updates.
        if(!ColorUtils.equalColors(currentColor, targetColor)){
            paint.setColor(targetColor)
        }

        val targetShader = shader?.target as Shader?
        if (paint.shader != targetShader) {
            paint.setShader(targetShader)
        }

        // Paint alpha is stored as 0–255, so 0.5 compares against 128/255 ≈ 0.502 and is set
        // again.
        if (intr.alpha / 255f != alpha) {
            paint.setAlpha(alpha)
        }

    }

}
