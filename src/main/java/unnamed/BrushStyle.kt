/*
 * Wraps a shader painter as the brush, reporting Size.Unspecified for size.
 */
package unnamed

data class BrushStyle(
    val value: ShaderPainter,
    override val alpha: Float
) : BrushStyleInterface {
    override val size: Long
        get() = Size.Unspecified

    override val brush: Brush
        get() = value
}
