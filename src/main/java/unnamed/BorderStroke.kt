/*
 * Pairs a border's width in Dp with the brush that paints it.
 */
package unnamed

data class BorderStroke(
    val width: Dp,
    val brush: BorderBrush,
)
