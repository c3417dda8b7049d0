/*
 * Serves as the base for drawable objects. draw forwards alpha, colour filter and layout direction
 * to the subclass hooks only when they differ from the previous call. It then adjusts the draw
 * transform by the difference between the scope's size and the given size, calls onDraw only when
 * alpha, width and height are all positive, and undoes the adjustment in finally, even if onDraw
 * throws.
 */
package unnamed

abstract class Painter2 {

    abstract val intrinsicSize: Long

    /**
     * Because this starts at 1.0f, null and Ltr, a first draw that uses those values calls no
     * hook.
     */
    private var alpha: Float = 1.0f
    private var colorFilter: BrushHolder? = null
    private var layoutDirection: LayoutDirection =
        LayoutDirection.Ltr

    var painter: DrawScope? = null

    abstract fun applyAlpha(alpha: Float)
    abstract fun applyColorFilter(colorFilter: BrushHolder?)
    open fun onLayoutDirectionChanged(layoutDirection: LayoutDirection) {}

    abstract fun onDraw(drawScope: DrawScope3)

    fun draw(
        draw: DrawScope3,
        size: Long,
        alpha: Float,
        colorFilter: BrushHolder?
    ) {
        if (this.alpha != alpha) {
            applyAlpha(alpha)
            this.alpha = alpha
        }

        if (this.colorFilter != colorFilter) {
            applyColorFilter(colorFilter)
            this.colorFilter = colorFilter
        }

        val layoutDirection = draw.layoutDirection
        if (this.layoutDirection != layoutDirection) {
            onLayoutDirectionChanged(layoutDirection)
            this.layoutDirection = layoutDirection
        }

        // Each size packs width float bits in the high 32 bits and height in the low 32. For
        // example, a 100×80 scope with a 60×40 size gives 40 and 40.
        val translateWidth = Float.fromBits((draw.size shr 32).toInt()) -
                Float.fromBits((size shr 32).toInt())
        val translateHeight = Float.fromBits((draw.size and 0xffffffffL).toInt()) -
                Float.fromBits((size and 0xffffffffL).toInt())
        (draw.drawContext.transform as DrawTransform).resizeBounds(0f, 0f, translateWidth, translateHeight)
        try {
            if (alpha > 0.0f &&
                Float.fromBits((size shr 32).toInt()) > 0.0f &&
                Float.fromBits((size and 0xffffffffL).toInt()) > 0.0f
            ) {
                onDraw(draw)
            }
        } finally {
            (draw.drawContext.transform as DrawTransform).resizeBounds(
                -0f,
                -0f,
                -translateWidth,
                -translateHeight
            )
        }
    }
}
